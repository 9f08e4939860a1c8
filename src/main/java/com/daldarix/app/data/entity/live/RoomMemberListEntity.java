/*
 * Wraps a room's member list as simple user records.
 */
package com.daldarix.app.data.entity.live;

import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;

import java.util.List;

public class RoomMemberListEntity {
    public List<UserSimpleInfoEntity> members;
}
