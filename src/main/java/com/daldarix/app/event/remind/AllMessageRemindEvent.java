/*
 * Empty marker type; its constructor only calls Object's constructor.
 */
package com.daldarix.app.event.remind;

/**
 * 获取所有的消息的红点通知
 */
public class AllMessageRemindEvent {
    public AllMessageRemindEvent() {
        super();
    }
}
