/*
 * Wraps a single room id as one response object.
 */
package com.daldarix.app.data.entity.live;

public class RoomIdEntity {
    public long roomId; ///回传解散的房间
}
