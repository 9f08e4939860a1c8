/*
 * Holds the state behind a voice live room screen: the room info read from the launching Intent,
 * the host volume, two line indexes and a fixed set of eight deputy seat slots. When no room info
 * is loaded, the getters return defaults (0, null, an empty string, or the dispatch room type).
 * The message handlers patch fields of the held room info in place rather than replacing it. Seat
 * changes update both the room info and the matching slot in deputies, so the two stay in step.
 * initIntentData is meant to run first, because most other methods do nothing useful until
 * roomInfo is set.
 */
package com.daldarix.app.live.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.daldarix.app.data.entity.live.LiveDeputyEntity;
import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.data.entity.user.UserSimpleInfoEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.live.message.entity.LiveActStatusMsg;
import com.daldarix.app.live.message.entity.LiveUpdateMsg;
import com.daldarix.app.live.ui.vo.LiveDeputyInfoVO;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音直播间数据持有类
 */
public class LiveVoiceDataHolder {
    private static final String LOG_TAG = "[LiveVoiceDataHolder] ";
    /**
     * 直播间数据
     */
    public LiveVoiceRoomInfoVO roomInfo;
    /**
     * 主持人音量
     */
    public int hostVoiceVolume = 0;
    /**
     * Set to 0 by clearLive together with tryLineIndex and hostVoiceVolume; no other method here
     * reads or changes it.
     */
    public int bossLineIndex = 0;
    public int tryLineIndex = 0;
    /**
     * 副主持坑位数据
     */
    public List<LiveDeputyInfoVO> deputies = new ArrayList<>();

    /**
     * Fixed seat count: the constructor fills deputies with this many slots, so seat positions run
     * from 0 to 7, and no method in this class adds or removes slots afterwards.
     */
    private static final int DEPUTY_MAX = 8;

    /**
     * Supplies the launching Intent and the local uid used by isHost.
     */
    private LiveVoiceActivity mActivity;

    /**
     * Pre-fills empty slots so a seat can be reached by index at once; later code resets slots in
     * place instead of replacing them.
     */
    public LiveVoiceDataHolder(LiveVoiceActivity activity) {
        mActivity = activity;
        for (int i = 0; i < DEPUTY_MAX; i++) {
            deputies.add(new LiveDeputyInfoVO());
        }
    }

    /**
     * 是否有初始化直播间数据
     */
    public boolean initIntentData() {
        // With no Intent, roomInfo keeps its previous value, which is null on the first call. The
        // method returns true only when both the room info and its subConfig are present.
        Intent intent = mActivity.getIntent();
        if (intent != null) {
            roomInfo = (LiveVoiceRoomInfoVO) intent.getSerializableExtra("extra_live_voice_room_info");
        }
        if (roomInfo == null) {
            LogUtil.d2(LOG_TAG, "===========>[initIntentData] no room info!!");
            return false;
        }
        if (roomInfo.subConfig == null) {
            LogUtil.d2(LOG_TAG, "===========>[initIntentData] no room subscription info!!");
            return false;
        }
        LogUtil.d2(LOG_TAG, "===========>[initIntentData] roomInfo=" + roomInfo);
        return true;
    }

    /**
     * Clears each slot in place, so the list keeps its eight entries.
     */
    public void resetAllDeputyInfos() {
        for (int i = 0; i < deputies.size(); i++) {
            deputies.get(i).reset();
        }
    }

    public boolean isOnlineUser() {
        // Uses the user logic's local uid, whereas isHost asks the activity for it. The scan
        // returns true on the first online user whose uid matches.
        long currentUid = LogicFactory.getUserLogic(mActivity).getLocalUid();
        List<UserSimpleInfoEntity> onlineUsers = getOnlineUsers();
        for (UserSimpleInfoEntity userSimpleInfoEntity : onlineUsers) {
            if (userSimpleInfoEntity.uid == currentUid) return true;
        }
        return false;
    }


    public boolean isDeputy(long uid) {
        LiveDeputyInfoVO deputy = getDeputyInfoByUid(uid);
        return deputy != null;
    }

    /**
     * Linear scan that returns the first slot whose uid equals the argument, or null.
     */
    public LiveDeputyInfoVO getDeputyInfoByUid(long uid) {
        for (LiveDeputyInfoVO deputy : deputies) {
            if (deputy.uid == uid) {
                return deputy;
            }
        }
        return null;
    }

    public LiveDeputyInfoVO getDeputyInfoByPos(int position) {
        // Out-of-range positions give null instead of throwing; for example, -1 or 8 both return
        // null.
        if (position < 0 || position >= deputies.size()) {
            return null;
        }
        return deputies.get(position);
    }

    public boolean isReturn() {
        // Only the value 1 counts as a return; any other value, or a missing roomInfo, gives
        // false.
        return (roomInfo != null) && (roomInfo.isReturn == 1);
    }

    public long getRoomOwnerUid() {
        if (roomInfo != null && roomInfo.getRoom() != null) {
            return roomInfo.getRoom().uid;
        }
        // 0 stands for "no room", so isRoomOwner(0) is true while no room is loaded.
        return 0;
    }

    public boolean isRoomOwner(long uid) {
        return getRoomOwnerUid() == uid;
    }

    public long getRoomId() {
        return roomInfo != null ? roomInfo.getRoomId() : 0;
    }

    public long getLiveId() {
        return roomInfo != null ? roomInfo.getLiveId() : 0;
    }

    public String getChannel() {
        return roomInfo != null ? roomInfo.getChannel() : null;
    }

    public LiveEntity getLiveInfo() {
        return roomInfo != null ? roomInfo.live : null;
    }

    public long getHostUid() {
        // Reads the uid of the current live, while isHost goes through roomInfo.getHostUid(); this
        // returns 0 when no live is in progress.
        return roomInfo != null && roomInfo.live != null ? roomInfo.live.uid : 0;
    }

    public List<UserSimpleInfoEntity> getOnlineUsers() {
        return roomInfo == null ? null : roomInfo.getOnlineUsers();
    }

    public String getRoomAgreement() {
        return roomInfo != null ? roomInfo.getRoomAgreement() : "";
    }

    public String getRoomNotice() {
        return roomInfo != null ? roomInfo.getRoomNotice() : "";
    }

    public boolean isHost() {
        long uid = mActivity.getLocalUid();
        return (roomInfo != null) && (roomInfo.getHostUid() == uid);
    }

    public boolean isEncrypt() {
        return roomInfo != null && roomInfo.live != null ? roomInfo.live.encrypt : false;
    }

    public RoomEntity getRoomOnlyInfo() {
        return roomInfo != null ? roomInfo.getRoom() : null;
    }

    public long getCreateTime() {
        return roomInfo != null && roomInfo.live != null ? roomInfo.live.createTime : 0;
    }

    public long getJoinRoomTime() {
        return roomInfo != null ? roomInfo.joinRoomTime : 0;
    }

    public long getRoomType() {
        // Falls back to the dispatch type, so isDispatchRoom is true before any room info is
        // loaded.
        return roomInfo != null ? roomInfo.getRoomType() : LiveConstant.ROOM_TYPE_DISPATCH;
    }

    public boolean isDispatchRoom() {
        return getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH;
    }

    public void setLiveRole(int role) {
        if (roomInfo != null) {
            roomInfo.role = role;
        }
    }

    public void changeRoleToAudience() {
        if (roomInfo != null) {
            roomInfo.role = LiveVoiceRoomInfoVO.ROLE_AUDIENCE;
        }
    }

    public void clearLive() {
        // Ends the current live. The live gets an end time and is kept as the room's recentlyLive,
        // but only if a room exists; otherwise it is simply dropped. Income and identity are then
        // zeroed. The seats, volume and line indexes are cleared even when there is no roomInfo.
        if (roomInfo != null && roomInfo.live != null) {
            RoomEntity room = roomInfo.getRoom();
            if (room != null) {
                roomInfo.live.endTime = System.currentTimeMillis();
                room.recentlyLive = roomInfo.live;
            }
            roomInfo.live = null;
            roomInfo.hostIncome = 0;
            roomInfo.relativeIdentity = 0;
        }
        resetAllDeputyInfos();
        hostVoiceVolume = 0;
        bossLineIndex = 0;
        tryLineIndex = 0;
    }

    public void loadLocalRoomInfo() {
    }

    public void clearRoom() {
    }

    public void addDeputyHost(LiveDeputyEntity deputyEntity) {
        // Records the deputy in the room info first, then fills the slot at the deputy's own
        // position. A position outside 0..7 only reaches the room info. deputyEntity must not be
        // null, since its position is read directly.
        if (roomInfo != null) {
            roomInfo.addDeputyHost(deputyEntity);
        }
        LiveDeputyInfoVO deputyInfo = getDeputyInfoByPos(deputyEntity.position);
        if (deputyInfo != null) {
            deputyInfo.attachActualDeputy(deputyEntity);
        }
    }

    public boolean containDeputyHostUid(long deputyUid) {
        return roomInfo != null && roomInfo.containDeputyHostUid(deputyUid);
    }

    public void clearDeputyHost(long deputyUid) {
        // Mirrors addDeputyHost. The slot is found by uid, not by position, so a uid that holds no
        // slot only changes the room info.
        if (roomInfo != null) {
            roomInfo.clearDeputyHost(deputyUid);
        }
        LiveDeputyInfoVO deputyInfo = getDeputyInfoByUid(deputyUid);
        if (deputyInfo != null) {
            deputyInfo.reset();
        }
    }

    public int findDeputyInfo(long deputyUid) {
        // Index form of getDeputyInfoByUid; returns -1 when no slot holds the uid.
        for (int i = 0; i < deputies.size(); i++) {
            LiveDeputyInfoVO liveDeputyInfoVO = deputies.get(i);
            if (liveDeputyInfoVO.uid == deputyUid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 是否允许该用户上到指定坑位
     */
    public boolean allowDeputyUp(long uid, int position) {
        // The position range is enforced only outside dispatch rooms. In a dispatch room, a
        // position such as 9 passes this check, getDeputyInfoByPos gives null, and the result
        // depends only on the uid check.
        if (!isDispatchRoom()) {
            if (position < 0 || position >= DEPUTY_MAX) {
                LogUtil.d2(LOG_TAG, "[allowDeputyUp] position is not valid! position=" + position);
                return false;
            }
        }
        // A user may hold just one seat, so a uid already seated anywhere in the room info is
        // refused.
        if (containDeputyHostUid(uid)) {
            LogUtil.d2(LOG_TAG, "[allowDeputyUp] has already deputy in pos=" + position);
            return false;
        }
        LiveDeputyInfoVO deputyInfo = getDeputyInfoByPos(position);
        // A slot counts as taken when its uid is positive.
        if (deputyInfo != null && deputyInfo.uid > 0) {
            LogUtil.d2(LOG_TAG, "[allowDeputyUp] has already deputy in pos=" + position);
            return false;
        }
        return true;
    }

    /**
     * 判断房间管理员权限
     */
    public boolean hasRoomMgrPermission() {
        return roomInfo != null ? roomInfo.hasRoomMgrPermission() : false;
    }

    /**
     * 判断房间拥有者权限
     */
    public boolean hasRoomHostPermission() {
        return roomInfo != null ? roomInfo.hasRoomHostPermission() : false;
    }

    /**
     * 根据直播开启消息更新直播间信息
     */
    public void updateRoomInfoByLiveStartMsg(@NonNull LiveVoiceRoomInfoVO roomInfo) {
        // Keeps the held roomInfo object and copies over the live, identity and income from the
        // message. The local user becomes an audience member and the return flag is cleared. A
        // message without a live changes nothing.
        if (this.roomInfo == null || roomInfo == null) return;
        LiveEntity live = roomInfo.live;
        if (live == null) return;
        this.roomInfo.role = LiveVoiceRoomInfoVO.ROLE_AUDIENCE;
        this.roomInfo.isReturn = 0;
        this.roomInfo.live = live;
        this.roomInfo.relativeIdentity = roomInfo.relativeIdentity;
        this.roomInfo.hostIncome = roomInfo.hostIncome;
    }

    /**
     * 根据创建直播成功回包更新直播间信息
     */
    public void updateRoomInfoByCreateLiveSuccess(@NonNull LiveVoiceRoomInfoVO roomInfo) {
        // Like the live-start update, except that the local user becomes host and the room title
        // and announcement are copied too. The held room is then used directly for these writes.
        if (this.roomInfo == null || roomInfo == null || roomInfo.live == null) return;
        RoomEntity room = roomInfo.getRoom();
        if (room != null) {
            this.roomInfo.getRoom().title = room.title;
            this.roomInfo.getRoom().announcement = room.announcement;
        }
        this.roomInfo.role = LiveVoiceRoomInfoVO.ROLE_HOST;
        this.roomInfo.isReturn = 0;
        this.roomInfo.live = roomInfo.live;
        this.roomInfo.relativeIdentity = roomInfo.relativeIdentity;
        this.roomInfo.hostIncome = roomInfo.hostIncome;
    }

    /**
     * 根据直播更新消息更新直播间信息
     */
    public void updateRoomInfo(@NonNull LiveUpdateMsg liveUpdateMsg) {
        if (this.roomInfo == null || liveUpdateMsg == null) return;
        RoomEntity room = this.roomInfo.getRoom();
        LiveEntity live = this.roomInfo.live;
        // Title and cover go to the current live, or to the room's recent live when none is in progress.
        if (live != null || (room != null && room.recentlyLive != null)) {
            LiveEntity msgLive = liveUpdateMsg.live;
            if (msgLive != null) {
                if (live != null) {
                    live.title = msgLive.title;
                    live.coverUrl = msgLive.coverUrl;
                } else if (room != null && room.recentlyLive != null) {
                    room.recentlyLive.title = msgLive.title;
                    room.recentlyLive.coverUrl = msgLive.coverUrl;
                }
            }
        }
        // These room fields are overwritten exactly as they arrive, so a null in the message
        // clears the stored value.
        if (room != null && liveUpdateMsg.room != null) {
            room.title = liveUpdateMsg.room.title;
            room.announcement = liveUpdateMsg.room.announcement;
            room.voiceNotice = liveUpdateMsg.room.voiceNotice;
            room.voiceNoticeDuration = liveUpdateMsg.room.voiceNoticeDuration;
            room.voiceNoticePlayMode = liveUpdateMsg.room.voiceNoticePlayMode;
        }
    }

    /**
     * 根据活动状态消息更新直播间信息
     */
    public void updateRoomInfo(@NonNull LiveActStatusMsg liveActStatusMsg) {
        // Requires a loaded room, because the result of getRoomOnlyInfo is dereferenced without a
        // check.
        RoomEntity room = getRoomOnlyInfo();
        room.actId = liveActStatusMsg.actId;
        room.actStatus = liveActStatusMsg.actStatus;
    }

    /**
     * 根据直播信息回包更新直播间信息
     */
    public void updateFromLive(LiveResultEntity liveResultEntity, int isReturn) {
        // Delegates the merge to the room info, then stores the caller's return flag; it does
        // nothing when no roomInfo is loaded.
        if (roomInfo != null) {
            roomInfo.updateFromLive(liveResultEntity);
            roomInfo.isReturn = isReturn;
        }
    }

}
