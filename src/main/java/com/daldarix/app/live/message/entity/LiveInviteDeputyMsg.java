/*
 * Live message inviting a user, identified by uid with avatar and nickname, to act as deputy;
 * toString adds liveId and pushTime.
 */
package com.daldarix.app.live.message.entity;

public class LiveInviteDeputyMsg extends LiveBaseMsg {
    public long uid;

    public String avatarUrl;

    public String nickName;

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
