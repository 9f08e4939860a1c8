/*
 * The no-arg constructor leaves the public count at 0, so any other value has to be assigned after
 * construction.
 */
package com.daldarix.app.event;

/**
 * 互动消息未读消息数量
 */
public class RefreshInteractMsgUnreadCountEvent {
    public int count;

    public RefreshInteractMsgUnreadCountEvent() {
        super();
    }
}
