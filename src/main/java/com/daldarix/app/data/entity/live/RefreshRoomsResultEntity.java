/*
 * Rooms from a refresh plus newestLiveId, with no paging fields.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

/**
 * 房间信息界面：刷新房间列表
 */
public class RefreshRoomsResultEntity {

    public List<RoomEntity> list;
    public long newestLiveId;
}
