/*
 * Holds the details needed to rejoin a call: the call id and type, the other party's id, nickname
 * and avatar, and the remaining time. toString prints all six fields.
 */
package com.daldarix.app.message.entity;

/**
 * 通话重新加入提示消息
 */
public class ChatJoinMsg {

    public long callId; // 通话 id
    public String callType; // 通话类型
    public long otherUid; // 对方用户 id
    public String otherNickName; // 对方用户昵称
    public String otherAvatarUrl; // 对方用户头像
    public long remainTime; // 剩余可通话时间

    @Override
    public String toString() {
        return "ChatJoinMsg{" +
                "callId=" + callId +
                ", callType='" + callType + '\'' +
                ", otherUid=" + otherUid +
                ", otherNickName='" + otherNickName + '\'' +
                ", otherAvatarUrl='" + otherAvatarUrl + '\'' +
                ", remainTime=" + remainTime +
                '}';
    }
}
