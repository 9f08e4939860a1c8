/*
 * Event object wrapping a list of RoomEntity. The reference is stored as given, so later changes
 * to that list show through the event.
 */
package com.daldarix.app.live.event;

import com.daldarix.app.data.entity.live.RoomEntity;

import java.util.List;

public class RoomListRefreshEvent {
    public List<RoomEntity> list;

    public RoomListRefreshEvent(List<RoomEntity> list) {
        this.list = list;
    }
}
