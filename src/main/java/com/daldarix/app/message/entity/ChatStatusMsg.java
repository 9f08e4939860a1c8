/*
 * Reports a call's current status and reason, with the remaining time and last update time.
 * toString prints all five fields and quotes the two strings.
 */
package com.daldarix.app.message.entity;

/**
 * 聊天状态消息
 */
public class ChatStatusMsg {

    public long callId; // 通话 id
    public String status; // 目前状态
    public String reason; // 原因
    public long remainTime; // 剩余可通话时间
    public long lastUpdateTime; // 最后一次更新时间

    @Override
    public String toString() {
        return "ChatStatusMsg{" +
                "callId=" + callId +
                ", status='" + status + '\'' +
                ", reason='" + reason + '\'' +
                ", remainTime=" + remainTime +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }
}
