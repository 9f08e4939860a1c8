/*
 * Empty marker type; AppKeepAliveChecker receives it through EventBus and calls stop.
 */
package com.daldarix.app.event;

/**
 * 登出事件
 */
public class LogoutEvent {
    public LogoutEvent() {
        super();
    }
}
