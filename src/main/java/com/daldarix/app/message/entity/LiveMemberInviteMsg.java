/*
 * Carries a live room invite: the inviter's id, nickname and avatar, the room id and the push
 * time. It is Java-serializable, and toString prints all five fields.
 */
package com.daldarix.app.message.entity;

import java.io.Serializable;

/**
 * 直播邀请消息
 */
public class LiveMemberInviteMsg implements Serializable {

    public long uid; // 邀请者用户 id
    public String nickName; // 邀请者昵称
    public String avatarUrl; // 邀请者头像
    public long roomId; // 房间 id
    public long pushTime; // 推送时间

    @Override
    public String toString() {
        return "LiveMemberInviteMsg{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", roomId=" + roomId +
                ", pushTime=" + pushTime +
                '}';
    }
}
