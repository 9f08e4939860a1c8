/*
 * Collects the integer and string codes used by the live-room code: room types and a default cover
 * image per type, gift biz types, deputy-host application states, deputy operation strings, deputy
 * types and voice play modes. They are plain constants with nothing tying them together, so
 * callers compare or send them as raw values and a change here changes what they send or match.
 */
package com.daldarix.app.live;

public class LiveConstant {

    /* 房间类型：1:普通房间，2:调度房间 */
    public static final int ROOM_TYPE_NORMAL = 1;
    public static final int ROOM_TYPE_DISPATCH = 2;

    /**
     * 直播间封面默认图（普通）
     */
    public static final String ROOM_COVER_COMMON = "https://res.example/app/live_room_bg.png";
    /**
     * 直播间封面默认图（调度）
     */
    public static final String ROOM_COVER_DISPATCH = "https://res.example/app/live_room_bg2.png";

    /* ================ 直播间礼物biz type ================== */
    public static final int GIFT_BIZTYPE_LIVE =1;
    /**
     * LiveLogic.getGiftList requests its gift list with this value (2), not with
     * GIFT_BIZTYPE_LIVE.
     */
    public static final int GIFT_BIZTYPE_LIVE_2 =2;

    /* ================ 副播操作 ================== */
    //副播申请状态 1:申请 2:上任 3:下任 4:申请取消
    public static final int DEPUTY_APPLY_STATUS_APPLY = 1;
    public static final int DEPUTY_APPLY_STATUS_UP = 2;
    public static final int DEPUTY_APPLY_STATUS_DOWN = 3;
    public static final int DEPUTY_APPLY_STATUS_CANCEL = 4;

    //副播操作类型 up:替补 down:下任
    public static final String DEPUTY_OP_TYPE_UP = "up";
    public static final String DEPUTY_OP_TYPE_DOWN = "down";

    /* ================== 特殊角色类型 ================== */
    //副播类型：1促熟副播 2代理副播 3试用副播
    public static final int DEPUTY_TYPE_COMMON = 1;
    public static final int DEPUTY_TYPE_BOSS = 2;
    public static final int DEPUTY_TYPE_TRY = 3;

    /* ================== 语音播放模式 ================== */
    public static final int VOICE_PLAY_MODE_ONCE = 1;// 单次
    public static final int VOICE_PLAY_MODE_RECYCLE = 2;// 循环
    public static final int VOICE_PLAY_MODE_NONE = 3;// 不播放
}
