/*
 * Carries one int count, which the only constructor sets.
 */
package com.daldarix.app.event;

/**
 * 未读系统消息
 */
public class RefreshSysMsgUnreadCountEvent {

    public int count;

    public RefreshSysMsgUnreadCountEvent(int count) {
        this.count = count;
    }

}
