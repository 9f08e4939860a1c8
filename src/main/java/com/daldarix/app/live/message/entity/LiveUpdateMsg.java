/*
 * Live message bundling an updated RoomEntity and LiveEntity; toString prints both with pushTime
 * but omits the inherited ids.
 */
package com.daldarix.app.live.message.entity;

import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.RoomEntity;

public class LiveUpdateMsg extends LiveBaseMsg {
    public RoomEntity room;

    public LiveEntity live;

    @Override
    public String toString() {
        return "LiveUpdateMsg{" +
                "room=" + room +
                ", live=" + live +
                ", pushTime=" + pushTime +
                '}';
    }
}
