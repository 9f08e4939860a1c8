/*
 * Data record of one deputy host application, tied to a room and a live session. It carries the
 * applicant's id and profile, a position, rank, status and creation time.
 */
package com.daldarix.app.data.entity.live;

public class DeputyHostApplyEntity {

    public int type;
    public long uid;
    public int position;
    public String avatarUrl;
    public String nickName;
    public long roomId;
    public long liveId;
    public int rank;
    public int status;
    public long createTime;

    /**
     * Lists every field in declaration order and quotes the two strings. A null nickName therefore
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "DeputyHostApplyEntity{" +
                "type=" + type +
                ", uid=" + uid +
                ", position=" + position +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", nickName='" + nickName + '\'' +
                ", roomId=" + roomId +
                ", liveId=" + liveId +
                ", rank=" + rank +
                ", status=" + status +
                ", createTime=" + createTime +
                '}';
    }
}
