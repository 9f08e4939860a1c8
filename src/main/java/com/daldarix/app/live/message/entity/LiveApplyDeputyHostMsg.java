/*
 * Live message describing a deputy host application: the applicant's uid, nickname, avatar, queue
 * position, type and rank, plus the host's uid and a status code.
 */
package com.daldarix.app.live.message.entity;

public class LiveApplyDeputyHostMsg extends LiveBaseMsg {
    public long deputyHost;

    public String deputyHostNickName;

    public String deputyHostAvatarUrl;

    // 副播在代播队列中的位置
    public int deputyHostPosition;

    public int deputyHostType;

    public int deputyHostRank;

    public long host;

    public int status;

    /**
     * Prints every field declared here but none of the inherited base fields such as roomId or
     * pushTime.
     */
    @Override
    public String toString() {
        return "LiveApplyDeputyHostMsg{" +
                "deputyHost=" + deputyHost +
                ", deputyHostNickName='" + deputyHostNickName + '\'' +
                ", deputyHostAvatarUrl='" + deputyHostAvatarUrl + '\'' +
                ", deputyHostPosition=" + deputyHostPosition +
                ", deputyHostType=" + deputyHostType +
                ", deputyHostRank=" + deputyHostRank +
                ", host=" + host +
                ", status=" + status +
                '}';
    }
}
