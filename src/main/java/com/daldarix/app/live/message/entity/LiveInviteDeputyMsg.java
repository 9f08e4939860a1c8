package com.daldarix.app.live.message.entity;

public class LiveInviteDeputyMsg extends LiveBaseMsg {
    public long uid;

    public String avatarUrl;

    public String nickName;

    /**
     * Hides LiveBaseMsg.pushTime; toString prints this field and the inherited liveId.
     */
    public long pushTime;

    @Override
    public String toString() {
        return "LiveInviteDeputyMsg{" +
                "uid=" + uid +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", liveId=" + liveId +
                ", pushTime=" + pushTime +
                '}';
    }
}
