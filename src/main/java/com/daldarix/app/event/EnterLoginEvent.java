/*
 * Empty marker type; its constructor does nothing beyond calling Object's constructor.
 */
package com.daldarix.app.event;

/**
 * 强制进去登录页面
 */
public class EnterLoginEvent {
    public EnterLoginEvent() {
        super();
    }
}
