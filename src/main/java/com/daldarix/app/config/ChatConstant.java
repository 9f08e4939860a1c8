/*
 * Static call, match, gift, report and private-chat codes with no state or logic; several string
 * values repeat across groups, so a value alone does not tell which group it came from.
 */
package com.daldarix.app.config;

public class ChatConstant {
    public static final int ACTION_SUCCESS = 0;
    /**
     * 3 * 24 * 3600 = 259,200 and times 1000l gives 259,200,000, three days in milliseconds; the
     * long literal makes the last multiplication long.
     */
    public static final long CALLBACK_EXPIRE_TIME = 3 * 24 * 3600 * 1000l;
    /**
     * The call, match and matchCode strings are equal to GIFT_BIZTYPE_CALL, GIFT_BIZTYPE_MATCH and
     * GIFT_BIZTYPE_MATCHCODE below.
     */
    public static final String CALL_TYPE_CALL = "call";
    public static final String CALL_TYPE_MATCH = "match";
    public static final String CALL_TYPE_MATCHCODE = "matchCode";
    public static final String CALL_SUBTYPE_free30sCallTicket = "free30sCallTicket";
    public static final String CALL_MEDIA_TYPE_VOICE = "voice";
    public static final String CALL_MEDIA_TYPE_VIDEO = "video";
    public static final String CALL_REASON_TIMEOUT = "timeout";//对方接通超时
    /**
     * Same string as CALL_OPTYPE_REFUSE, so a reason and an operation code can only be told apart
     * by the field they are read from.
     */
    public static final String CALL_REASON_REFUSE = "refuse"; //用户拒绝
    public static final String CALL_REASON_BUSY = "busy";//用户忙碌
    public static final String CALL_REASON_EXPIRE = "expire";//呼叫过期
    public static final String CALL_REASON_ROBBED = "robbed";//通话被抢
    public static final String CALL_REASON_CUTOFF = "cutoff";//被动中断
    public static final int RESULT_CODE_MATCH_UNABLE = -10002;
    public static final String CALL_STATUS_WAIT = "wait";// 等待接通
    public static final String CALL_STATUS_ING = "ing"; //通话中
    public static final String CALL_STATUS_OVER = "over"; //通话结束
    public static final String CALL_OPTYPE_ANSWER = "answer"; //接听
    public static final String CALL_OPTYPE_REFUSE = "refuse"; //拒绝
    public static final String CALL_OPTYPE_DELAY = "delay"; //延时
    public static final String CALL_MATCH_SHOW_MODE_NORMAL = "normal";
    public static final String CALL_MATCH_SHOW_MODE_HOT = "hot";
    public static final String CALL_MATCH_SHOW_MODE_COLD = "cold";
    public static final String CALL_MATCH_SHOW_MODE_VIP = "vip";
    public static final int CALL_MATCH_RANK_THRESHOLD = 100; //高排名阈值


    /**
     * Callback reasons run from 1 to 4, and no value is defined for zero.
     */
    public static final int CALLBACK_REASON_BACKGROUND = 1;//退到后台超时
    public static final int CALLBACK_REASON_CHATTING = 2;// IM聊天 --> 音视频聊天
    public static final int CALLBACK_REASON_CUTOFF = 3;//中断
    public static final int CALLBACK_REASON_TIMEOUT = 4;//对方接听超时



    public static final int CHAT_END_TIME_DELAY = 10;
    /**
     * Same value, 30, as PERSONAL_CHAT_CONNECT_WAIT_TIME, whose comment marks it as seconds.
     */
    public static final int CHAT_CONNECT_WAIT_TIME = 30;

    /**
     * Auth error codes run from -7000 down to -7002, and NONE is -7000 rather than zero.
     */
    public static final int  CALL_AUTH_ERROR_CODE_NONE = -7000;
    public static final int  CALL_AUTH_ERROR_CODE_JUST_FOLLOWER = -7001; //自己是别人的粉丝，只可以跟自己的（自己关注的）主播聊
    public static final int  CALL_AUTH_ERROR_CODE_JUST_ANGEL = -7002;//对方是天使，自己不是天使不能跟天使聊
    /**
     * Evaluates to 30,000 as an int, unlike CALLBACK_EXPIRE_TIME, which is a long.
     */
    public static final int  IN_CALL_MSG_EXPIRE_TIEM = 30 * 1000;

    public static final String GIFT_BIZTYPE_CALL = "call";
    public static final String GIFT_BIZTYPE_MATCH = "match";
    public static final String GIFT_BIZTYPE_LIVE = "live";
    public static final String GIFT_BIZTYPE_MESSAGE = "message";
    public static final String GIFT_BIZTYPE_MATCHCODE = "matchCode";
    /**
     * Report type codes are spread over this block: EVENT is 1, PERSON is 2 and VIDEO is 3.
     */
    public static final int REPORT_REASON_DEFAULT = 0;
    public static final int REPORT_TYPE_PERSON = 2;
    public static final String REPORT_CONTENT_FROM_POST ="动态";  //动态举报
    public static final String REPORT_CONTENT_FROM_LIVE ="直播";  //直播举报
    public static final String REPORT_CONTENT_FROM_USER_PAGE ="个人主页";  //详情页面
    public static final String REPORT_CONTENT_CHAT_END = "视频通话结束举报";
    public static final int REPORT_TYPE_EVENT = 1;  //事件举报（动态，直播，）
    public static final int REPORT_TYPE_VIDEO = 3;  //视频通话举报


    /**
     * Result types run from 1 to 4 in the order normal end, refuse, cancel, timeout.
     */
    public static final int  PRIVATE_CHAT_VIDEO_RES_TYPE_NORMAL_END = 1;
    public static final int  PRIVATE_CHAT_VIDEO_RES_TYPE_REFUSE = 2;
    public static final int PRIVATE_CHAT_VIDEO_RES_TYPE_CANCEL = 3;
    public static final int  PRIVATE_CHAT_VIDEO_RES_TYPE_TIMEOUT = 4;
    
    public static final int PERSONAL_CHAT_CONNECT_WAIT_TIME = 30; //30s
    public static final int PERSONAL_CHAT_CONNECT_JOIN_TIME = 10;
    public static final int PERSONAL_CHAT_CONNECT_ROB_TIME = 10;

    public static final int LISTEN_UNABLE = 0;
    public static final int LISTEN_ABLE = 1;

    /**
     * The system UID marker and the conversation ID marker share the value -1.
     */
    public static final int RPIVATE_CHAT_GROUP_MESSAGE_UID_SYSTEM = -1;
    public static final int RPIVATE_CHAT_GROUP_MESSAGE_CONVERSATION_ID = -1;

    /**
     * Send status is 0 for sent, 1 for not sent and -1 for failed, so a non-zero value alone does
     * not mean failure.
     */
    public static final int PRIVATE_CHAT_MESSAGE_STATUS_HAS_SEND = 0;
    public static final int PRIVATE_CHAT_MESSAGE_STATUS_NOT_SEND = 1;
    public static final int PRIVATE_CHAT_MESSAGE_STATUS_FAIL_SEND = -1;

    /**
     * Match flag: 1 when started, 0 when ended.
     */
    public static final int MATCH_START = 1;
    public static final int MATCH_END = 0;

    public static final int PRIVATE_CHAT_RANDOM_MESSAGE_COUNT = 1;
    public static final int PRIVATE_CHAT_UNLOCK_PRICE_DEFAULT = -1;


}
