/*
 * Event object holding only a room id, set by the constructor.
 */
package com.daldarix.app.live.event;

public class GotoRoomEvent {
    public long roomId;
    public GotoRoomEvent(long roomId) {
        this.roomId = roomId;
    }
}
