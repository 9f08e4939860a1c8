/*
 * Carries one public boolean, isPayed, which is set by the only constructor.
 */
package com.daldarix.app.event;

public class PayCallbackEvent {
    public boolean isPayed;

    public PayCallbackEvent(boolean isPayed) {
        this.isPayed = isPayed;
    }
}
