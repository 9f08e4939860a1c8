/*
 * Response wrapper holding a list of related rooms.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

public class RelatedRoomResultEntity {

    public List<RoomEntity> list;
}
