/*
 * One page of room audience members, with a context string for the next page and a hasMore flag.
 */
package com.daldarix.app.data.entity.live;

import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;

import java.util.List;

public class RoomAudiencesResultEntity {
    public List<UserSimpleInfoEntity> list;
    public String context;
    public boolean hasMore;
}
