/*
 * Besides the rooms and the paging fields, the response carries newestLiveId.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

/**
 * 首页直播页：返回直播间列表
 * list：直播间（房间）列表 context：标识翻页 hasMore：是否有更多
 */

public class LivingsResultEntity {

	public List<RoomEntity> list;
	public long newestLiveId;
	public String context;
    public boolean hasMore;
}
