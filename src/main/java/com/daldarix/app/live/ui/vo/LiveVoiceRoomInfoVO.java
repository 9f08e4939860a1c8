/*
 * Holds one user's view of a voice room: the room and its current live session from server
 * results, the user's role and permission bits, and the income counted over the visit.
 * updateFromRoom and updateFromLive fill room and live, and nearly every query then reads through
 * live, returning 0, an empty list or null while it is null. Deputy hosts sit in
 * live.deputyHostList, which the add, find and clear methods edit in place, so their changes show
 * in the shared LiveEntity.
 */
package com.daldarix.app.live.ui.vo;

import com.daldarix.app.data.entity.live.LiveDeputyEntity;
import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.log.LogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveVoiceRoomInfoVO implements Serializable {

    /**
     * 主播本人
     */
    public static final int ROLE_HOST = 1;
    /**
     * 主播助手
     */
    public static final int ROLE_DEPUTY_HOST = 2;
    /**
     * 主播及助手以外的所有房间在线用户
     */
    public static final int ROLE_AUDIENCE = 3;

    public static final int PERMISSION_HOST = 1;
    /**
     * Bit value 2; combined with the host bit 1, a permission of 3 passes both checks.
     */
    public static final int PERMISSION_MGR = 1 << 1;

    /**
     * 首次进入房间
     */
    public static final int JOIN_TYPE_NORMAL = 1;
    /**
     * 平台重连进入房间
     */
    public static final int JOIN_TYPE_RETURN = 2;
    /**
     * 分享进入房间
     */
    public static final int JOIN_TYPE_SHARE = 3;

    private static final String LOG_TAG = "[" + LiveVoiceRoomInfoVO.class.getSimpleName() + "] ";

    /**
     * 在哪个角色
     */
    public int role = ROLE_AUDIENCE;
    public int isReturn = 0;

    /**
     * 权限的位或值（PERMISSION_HOST、PERMISSION_MGR）
     */
    public int permission = 0;

    public long joinRoomTime = 0;
    public long liveIdFromShare = 0;
    public LiveEntity live;
    public RoomEntity room;
    public MqConfigEntity subConfig;

    /**
     * 期间的主播收益
     */
    public long hostIncome;

    public long relativeIdentity = 0;

    @Override
    public String toString() {
        // Leaves out permission, the join fields and relativeIdentity.
        return "LiveVoiceRoomInfoVO{" +
                "role=" + role +
                ", live=" + live +
                ", room=" + room +
                ", subConfig=" + subConfig +
                ", hostIncome=" + hostIncome +
                '}';
    }

    public void updateFromRoom(RoomResultEntity entity) {
        LogUtil.d2(LOG_TAG, "entity=" + entity);
        // entity.room must be non-null, because room.recentlyLive is read right after.
        this.room = entity.room;
        this.subConfig = entity.subConfig;
        this.relativeIdentity = entity.relativeIdentity;

        LiveEntity recentlyLive = room.recentlyLive;
        // A missing or ended live leaves any earlier live in place rather than clearing it.
        if (null != recentlyLive && !recentlyLive.isEnd()) {
            // 只取在播状态的 live
            this.live = recentlyLive;
        }

        this.permission = entity.permission;
        this.joinRoomTime = entity.timeStamp;
    }

    public void updateFromLive(LiveResultEntity entity) {
        // Replaces live unconditionally, even with null or an ended live, unlike updateFromRoom.
        this.live = entity.live;
    }

    public long getRoomId() {
        // Prefers the live's room id, then the room's, then 0: live.roomId 0 with room.id 8 gives
        // 8.
        return  null == live || live.roomId <= 0 ? (null == room || room.id <= 0 ? 0 : room.id) : live.roomId;
    }

    public String getChannel() {
        // The channel is the room id as text and, unlike getRoomId, ignores live.
        return null == room ? null : String.valueOf(room.id);
    }

    public boolean hasRoomHostPermission() {
        return (permission & PERMISSION_HOST) != 0;
    }

    public boolean hasRoomMgrPermission() {
        return (permission & PERMISSION_MGR) != 0;
    }

    public List<UserSimpleInfoEntity> getOnlineUsers() {
        // A new list on each call, host first, then deputies in list order; it is empty when there
        // is no live.
        List<UserSimpleInfoEntity> users = new ArrayList<>();
        if(null != live) {
            if(live.uid > 0) {
                UserSimpleInfoEntity host = new UserSimpleInfoEntity();
                host.uid = live.uid;
                host.nickName = live.nickName;
                host.avatarUrl = live.avatarUrl;
                users.add(host);
            }
            List<LiveDeputyEntity> deputyHostList = live.deputyHostList;
            if (deputyHostList != null && deputyHostList.size() > 0) {
                for (LiveDeputyEntity deputyHostInfo : deputyHostList) {
                    UserSimpleInfoEntity deputy = new UserSimpleInfoEntity();
                    deputy.uid = deputyHostInfo.uid;
                    deputy.nickName = deputyHostInfo.nickName;
                    deputy.avatarUrl = deputyHostInfo.avatarUrl;
                    users.add(deputy);
                }
            }
        }
        return users;
    }

    public boolean isOnlineUser(long uid) {
        if(null != live && live.uid == uid) {
            return true;
        }
        // Only the host and deputy hosts count; other audience members are never matched.
        if(containDeputyHostUid(uid)) {
            return true;
        }
        return false;
    }

    public boolean containDeputyHostUid(long uid) {
        if(null != live) {
            List<LiveDeputyEntity> deputyHostList = live.deputyHostList;
            if (deputyHostList != null && deputyHostList.size() != 0) {
                for (LiveDeputyEntity deputyHostInfo : deputyHostList) {
                    if (deputyHostInfo.uid == uid) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    public void addDeputyHost(LiveDeputyEntity hostInfo) {
        if (live == null || hostInfo == null) {
            return;
        }
        if (live.deputyHostList == null) {
            live.deputyHostList = new ArrayList<>();
        }

        // No duplicate check is made, so with a repeated uid, find and clear act on the first
        // match.
        live.deputyHostList.add(hostInfo);
    }

    public LiveDeputyEntity clearDeputyHost(long uid) {
        if(null != live) {
            List<LiveDeputyEntity> deputyHostList = live.deputyHostList;
            if (deputyHostList == null || deputyHostList.size() == 0) {
                return null;
            }

            LiveDeputyEntity foundInfo = null;
            for (LiveDeputyEntity hostInfo : deputyHostList) {
                if (hostInfo.uid == uid) {
                    foundInfo = hostInfo;
                    break;
                }
            }

            if (foundInfo != null) {
                // Removes only the first entry with that uid and returns it, or null when none
                // matches.
                live.deputyHostList.remove(foundInfo);
            }
            return foundInfo;
        }
        return null;
    }

    public void addHostIncome(long income) {
        // Added as given with no bound, so a negative income lowers the total.
        this.hostIncome += income;
    }

    public LiveDeputyEntity findDeputyHostInfo(long uid) {
        if(null != live) {
            List<LiveDeputyEntity> deputyHostList = live.deputyHostList;
            if (deputyHostList == null || deputyHostList.size() == 0) {
                return null;
            }

            LiveDeputyEntity foundInfo = null;
            for (LiveDeputyEntity hostInfo : deputyHostList) {
                if (hostInfo.uid == uid) {
                    foundInfo = hostInfo;
                    break;
                }
            }
            return foundInfo;
        }
        return null;
    }

    public long getLiveId() {
        return live == null ? 0 : live.id;
    }

    /**
     * The deputy role is never assigned here; any uid other than the live's host becomes audience.
     */
    public void decideRole(long uid) {
        if (live != null && live.uid == uid) {
            role = ROLE_HOST;
        } else {
            role = ROLE_AUDIENCE;
        }
    }

    public long getHostUid() {
        return live != null ? live.uid : 0;
    }

    public String getRoomAgreement() {
        // Empty strings, not null, are returned when no room is loaded.
        return room == null ? "" : room.agreement;
    }

    public String getRoomNotice() {
        return room == null ? "" : room.announcement;
    }

    public int getRoomType() {
        // With no room, the type falls back to the dispatch constant.
        return room == null ? LiveConstant.ROOM_TYPE_DISPATCH : room.type;
    }

    public RoomEntity getRoom() {
        return room;
    }

    /**
     * Returns the first deputy in list order, which is the earliest received or added.
     */
    public long getFirstDeputyHostUid() {
        if(null != live) {
            List<LiveDeputyEntity> deputyHostList = live.deputyHostList;
            if (deputyHostList == null || deputyHostList.size() == 0) {
                return 0;
            }

            return deputyHostList.get(0).uid;
        }
        return 0;
    }

    public LiveDeputyEntity getFirstDeputyHostInfo() {
        if(null != live) {
            List<LiveDeputyEntity> deputyHostList = live.deputyHostList;
            if (deputyHostList == null || deputyHostList.size() == 0) {
                return null;
            }

            return deputyHostList.get(0);
        }
        return null;
    }
}
