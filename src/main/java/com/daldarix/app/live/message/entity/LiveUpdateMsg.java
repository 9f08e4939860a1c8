package com.daldarix.app.live.message.entity;

import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.RoomEntity;

public class LiveUpdateMsg extends LiveBaseMsg {
    public RoomEntity room;

    public LiveEntity live;

    /**
     * Hides LiveBaseMsg.pushTime; toString prints this one, not the base field.
     */
    public long pushTime;

    @Override
    public String toString() {
        return "LiveUpdateMsg{" +
                "room=" + room +
                ", live=" + live +
                ", pushTime=" + pushTime +
                '}';
    }
}
