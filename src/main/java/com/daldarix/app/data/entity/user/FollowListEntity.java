/*
 * One page of users with a paging cursor and a hasMore flag.
 */
package com.daldarix.app.data.entity.user;

import java.util.List;

public class FollowListEntity {
    public boolean hasMore;
    public String context; // 保存当前游标，下一次查询的时候将此游标带上，以支持翻页
    public List<UserInfoEntity> users;
}
