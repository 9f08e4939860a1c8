/*
 * Event object carrying only a room id, set by the constructor.
 */
package com.daldarix.app.live.event;

public class RoomMemberListChangedEvent {

    public long roomId;

    public RoomMemberListChangedEvent(long roomId) {
        this.roomId = roomId;
    }

}
