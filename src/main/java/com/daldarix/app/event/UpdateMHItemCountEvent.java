/*
 * Empty marker type that carries no count, only the signal to update.
 */
package com.daldarix.app.event;

/**
 * 更新MessageHome的未读消息数
 */
public class UpdateMHItemCountEvent {
    public UpdateMHItemCountEvent() {
        super();
    }
}
