/*
 * One page of FollowLivingEntity items; the paging cursor is kept as an opaque string.
 */
package com.daldarix.app.data.entity.live;

import java.util.List;

/**
 * 首页直播页：获取关注者列表的回执: 包括翻页context和是否有更多的标识
 */
public class FollowLivingsResultEntity {

    public String context;
    public boolean hasMore;
    public List<FollowLivingEntity> list;
}
