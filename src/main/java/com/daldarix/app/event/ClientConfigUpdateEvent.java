/*
 * Empty marker type; its no-arg constructor only calls Object's constructor.
 */
package com.daldarix.app.event;

/**
 * 客户端配置更新
 */
public class ClientConfigUpdateEvent {
    public ClientConfigUpdateEvent() {
        super();
    }
}
