/*
 * Unlike LivingsResultEntity, this has no paging context, only the rooms and a hasNew flag.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

/**
 * 首页直播页：刷新直播间列表的回执entity: 房间列表; 是否有新的
 */
public class RefreshLivingsResultEntity {

    public List<RoomEntity> list;
    public boolean hasNew;

}
