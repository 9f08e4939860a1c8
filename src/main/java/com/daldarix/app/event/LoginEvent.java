/*
 * Empty marker type; AppKeepAliveChecker receives it through EventBus and calls start.
 */
package com.daldarix.app.event;

/**
 * 登陆成功事件
 */
public class LoginEvent {
    public LoginEvent() {
        super();
    }
}
