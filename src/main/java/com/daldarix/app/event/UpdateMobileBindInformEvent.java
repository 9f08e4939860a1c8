/*
 * Empty marker type with only a no-arg constructor and no fields.
 */
package com.daldarix.app.event;

public class UpdateMobileBindInformEvent {
    public UpdateMobileBindInformEvent() {
        super();
    }
}
