/*
 * Event object carrying a single double value, mp, set by the constructor.
 */
package com.daldarix.app.live.event;

public class RefreshMpCountEvent {
    public double mp;
    public RefreshMpCountEvent(double mp) {
        this.mp = mp;
    }
}
