/*
 * Empty marker with no count field, so the new total does not travel in the event.
 */
package com.daldarix.app.event;

/**
 * 未查看的聊天消息总数量变化
 */
public class RefreshChatUnreadCountEvent {
    public RefreshChatUnreadCountEvent() {
        super();
    }
}
