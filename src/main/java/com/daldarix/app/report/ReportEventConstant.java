/*
 * Holds fixed string values for reporting: event names, parameter keys and source labels, each a
 * public static final String that the class itself never reads. Because every field is a
 * compile-time constant, javac copies the literal into each class that reads it, so a changed
 * value reaches callers only once they are recompiled as well. There is no method, no mutable
 * state and no required call order. Several fields share one literal, and Java interns equal
 * literals, so those fields hold the very same String object.
 */
package com.daldarix.app.report;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance would carry
 * nothing, since every member is static and reached through the class name.
 */
public class ReportEventConstant {
    /**
     * Field names and literals follow no single scheme: this name adds CLICK while the literal is
     * landing_page, so anything that matches reports must go by the string value rather than the
     * field name.
     */
    public static final String EVENT_CLICK_LANDING_PAGE = "landing_page";
    /**
     * Landing and register variants come in pairs per sign-in channel: WeChat and phone here, and
     * EVENT_LANDING_QQ_CLICK with EVENT_REGISTER_QQ_CLICK further down; each of the six literals
     * is distinct.
     */
    public static final String EVENT_LANDING_WECHAT_CLICK = "landing_wechat_click";
    public static final String EVENT_LANDING_PHONE_CLICK = "landing_phone_click";
    public static final String EVENT_REGISTER_WECHAT_CLICK = "register_wechat_click";
    public static final String EVENT_REGISTER_PHONE_CLICK = "register_phone_click";
    public static final String EVENT_CLICK_REGISTER_SHOW = "register_show";
    public static final String EVENT_CLICK_REGISTER_SUCCESS = "register_success";
    public static final String EVENT_CLICK_USER_COUNTS = "user_counts";
    /**
     * The literal writes randommessage as one word while the field name splits it, so a text
     * search for random_message finds neither this value nor the video one after it.
     */
    public static final String EVENT_RANDOM_MESSAGE_PIC_OPEN = "randommessage_pic_open";
    public static final String EVENT_RANDOM_MESSAGE_VIDEO_OPEN = "randommessage_video_open";
    public static final String EVENT_CLICK_LANDING_COUNTS = "landing_counts";
    /**
     * The four navigation_ literals differ only in their last word, so a prefix match on
     * navigation_ selects exactly these four; playbar_navigation_ values contain the word but do
     * not start with it.
     */
    public static final String EVENT_NAVIGATION_HOME = "navigation_home";
    public static final String EVENT_NAVIGATION_CHANNEL = "navigation_channel";
    public static final String EVENT_NAVIGATION_MESSAGE = "navigation_message";
    public static final String EVENT_NAVIGATION_MINE = "navigation_mine";
    public static final String EVENT_LANDING_QQ_CLICK = "landing_qq_click";
    public static final String EVENT_REGISTER_QQ_CLICK = "register_qq_click";
    /**
     * The five literals from here on start with mhc_, matching the field names letter for letter.
     * mhc_unuse_skin does not start with mhc_use, so a prefix match on mhc_use catches the
     * skin-use event but not its reverse.
     */
    public static final String EVENT_MHC_PAGE_SHOW = "mhc_page_show";
    public static final String EVENT_MHC_HELP_CLICK = "mhc_help_click";
    public static final String EVENT_MHC_BUY_ITEM = "mhc_buy_item";
    public static final String EVENT_MHC_USE_SKIN = "mhc_use_skin";
    public static final String EVENT_MHC_UNUSE_SKIN = "mhc_unuse_skin";
    public static final String EVENT_ACCOUNT_PAGE_SHOW = "account_page_show";
    public static final String EVENT_ACCOUNT_LOGOFF_ACTION = "account_logoff_action";
    public static final String EVENT_ACCOUNT_UNBIND_ACTION = "account_unbind_action";
    /**
     * Four earphone literals cover on and off at home and detail; on or off sits in the middle of
     * the string, so earphone_on_ as a prefix picks out exactly the two on events.
     */
    public static final String EVENT_EARPHONE_ON_HOME_CLICK = "earphone_on_home_click";
    public static final String EVENT_EARPHONE_ON_DETAIL_CLICK = "earphone_on_detail_click";
    public static final String EVENT_EARPHONE_OFF_HOME_CLICK = "earphone_off_home_click";
    public static final String EVENT_EARPHONE_OFF_DETAIL_CLICK = "earphone_off_detail_click";
    public static final String EVENT_MERCY_PAGE_SHOW = "mercy_page_show";
    public static final String EVENT_HOMEPAGE_MORETOPIC = "homepage_moretopic";
    public static final String EVENT_FOLLOW_CLICK = "follow_click";
    public static final String EVENT_SEND_SUBPOST_CLICK = "send_subpost_click";
    public static final String EVENT_SEND_POST_CLICK = "send_post_click";
    public static final String EVENT_SEND_COMMENT_CLICK = "send_comment_click";
    /**
     * Begin and end literals pair up for record, comment and reply, six values in all; each end
     * event sits three fields below its begin partner.
     */
    public static final String EVENT_BEGIN_RECORD_CLICK = "begin_record_click";
    public static final String EVENT_BEGIN_COMMENT_CLICK = "begin_comment_click";
    public static final String EVENT_BEGIN_REPLY_CLICK = "begin_reply_click";
    public static final String EVENT_END_RECORD_CLICK = "end_record_click";
    public static final String EVENT_END_COMMENT_CLICK = "end_comment_click";
    public static final String EVENT_END_REPLY_CLICK = "end_reply_click";
    public static final String EVENT_COMMUNITY_PAGE_SHOW = "community_page_show";
    public static final String EVENT_CHECK_IN = "check_in";
    public static final String EVENT_TONE_PAGE_SHOW = "tone_page_show";
    public static final String EVENT_VOICE_CHAT_CLICK = "voice_chat_click";
    public static final String EVENT_VIP_CENTER_SHOW_VIDEO = "vip_center_show_video";
    public static final String EVENT_SINGLE_VIP_ANGEL_POST = "angel_post";
    /**
     * The four fields named EVENT_CHECK_ hold literals that start with chat_check_, so the field
     * name drops a word the value keeps; free and charge split each media type into two values.
     */
    public static final String EVENT_CHECK_PIC_FREE = "chat_check_pic_free";
    public static final String EVENT_CHECK_PIC_CHARGE = "chat_check_pic_charge";
    public static final String EVENT_CHECK_VIDEO_FREE = "chat_check_video_free";
    public static final String EVENT_CHECK_VIDEO_CHARGE = "chat_check_video_charge";
    public static final String EVENT_AD_BANNER_CLICK = "ad_banner_click";
    /**
     * These three author_reply_ literals share a prefix with author_reply_detail declared much
     * further down, so a prefix match on author_reply_ yields four values.
     */
    public static final String EVENT_AUTHOR_REPLY_LIGHT = "author_reply_light";
    public static final String EVENT_AUTHOR_REPLY_PLAY = "author_reply_play";
    public static final String EVENT_AUTHOR_REPLY_COMMENT = "author_reply_comment";
    public static final String EVENT_MESSAGE_POST_CLICK = "message_post_click";
    public static final String EVENT_NOTIFY_CELL_CLICK = "notify_cell_click";
    public static final String EVENT_MISSION_GOTO = "mission_goto";
    public static final String EVENT_MISSION_CASHING_PRIZE = "mission_cashing_prize";
    /**
     * post_play also occurs inside other literals: post_play_finished begins with it, and
     * newpost_play_action, newsubpost_play_action, newsubsubpost_play_action, subpost_play,
     * subsubpost_play and room_post_play contain it, so a contains check on this value matches
     * eight literals, itself included.
     */
    public static final String EVENT_POST_PLAY = "post_play";
    public static final String EVENT_POST_PRAISE_CLICK = "post_praise_click";
    public static final String EVENT_POST_PLAY_FINISHED = "post_play_finished";
    public static final String EVENT_POST_TOOLTIP_SHOW = "post_tooltip_show";
    public static final String EVENT_POST_TOOLTIP_FOLLOW_CLICK = "post_tooltip_follow_click";
    public static final String EVENT_POST_TOOLTIP_SHARE_CLICK = "post_tooltip_share_click";
    public static final String EVENT_POST_CHAT_AUTHOR_CLICK = "post_chat_author_click";
    /**
     * The post_valid_ literals end in show, continue and cancel; the subpost_valid_ trio further
     * down uses the same endings, and because each subpost value contains its post counterpart,
     * only an exact equals check tells the groups apart.
     */
    public static final String EVENT_POST_VALID_SHOW = "post_valid_show";
    public static final String EVENT_POST_VALID_CONTINUE = "post_valid_continue";
    public static final String EVENT_POST_VALID_CANCEL = "post_valid_cancel";
    public static final String EVENT_POST_COMMENT_PRAISE_CLICK = "post_comment_praise_click";
    public static final String EVENT_POST_COMMENT_ACTION = "post_comment_action";
    public static final String EVENT_POST_REPLY_ACTION = "post_reply_action";
    /**
     * The field name says REPLAY but the literal says reply, so post_reply_firsttime is the string
     * any exact comparison must use.
     */
    public static final String EVENT_POST_REPLAY_FIRSTTIME = "post_reply_firsttime";
    public static final String EVENT_POST_REPORT_ACTION = "post_report_action";
    public static final String EVENT_POST_UNLOCK_CLICK = "post_unlock_click";
    public static final String EVENT_POST_UNLOCK_POP = "post_unlock_pop";
    public static final String EVENT_ENTER_CHANNEL = "enter_channel";
    public static final String EVENT_HOME_JOIN_CHANNEL = "home_join_channel";
    public static final String EVENT_HOME_FOLLOW_CLICK = "home_follow_click";
    public static final String EVENT_HOME_LIST_ITEM_SHOW = "home_list_item_show";
    public static final String EVENT_HOME_LIST_ITEM_PLAY = "home_list_item_play";
    public static final String EVENT_USER_FOLLOW_ACTION = "user_follow_action";
    /**
     * The new-post literals nest by level with newpost_, newsubpost_ and newsubsubpost_ prefixes;
     * none of these prefixes begins another, since sub follows new directly, so prefix matching
     * keeps the three levels apart.
     */
    public static final String EVENT_NEWPOST_PLAY_ACTION = "newpost_play_action";
    public static final String EVENT_NEWPOST_REPLY_COUNT = "newpost_reply_count";
    public static final String EVENT_NEWPOST_AGREE_ACTION = "newpost_agree_action";
    public static final String EVENT_NEWSUBPOST_PLAY_ACTION = "newsubpost_play_action";
    public static final String EVENT_NEWSUBPOST_COMMENT_ACTION = "newsubpost_comment_action";
    public static final String EVENT_NEWSUBPOST_AGREE_ACTION = "newsubpost_agree_action";
    public static final String EVENT_NEWSUBSUBPOST_PLAY_ACTION = "newsubsubpost_play_action";
    public static final String EVENT_REVIEW_HOMEPAGE_SHOW = "review_homepage_show";
    public static final String EVENT_REVIEW_HOMEPAGE_CLICK = "review_homepage_click";
    public static final String EVENT_REVIEW_PASS_CLICK = "review_pass_click";
    public static final String EVENT_REVIEW_NOPASS_ACTION = "review_nopass_action";
    public static final String EVENT_OFFLINE_PAGE_SHOW = "offline_page_show";
    /**
     * Each publish target has a _count and an _action literal, for post, comment and reply in
     * turn; the two literals of a target differ only after their second underscore.
     */
    public static final String EVENT_PUBLISH_POST_COUNT = "publish_post_count";
    public static final String EVENT_PUBLISH_POST_ACTION = "publish_post_action";
    public static final String EVENT_PUBLISH_COMMENT_COUNT = "publish_comment_count";
    public static final String EVENT_PUBLISH_COMMENT_ACTION = "publish_comment_action";
    public static final String EVENT_PUBLISH_REPLY_COUNT = "publish_reply_count";
    public static final String EVENT_PUBLISH_REPLY_ACTION = "publish_reply_action";
    public static final String EVENT_PUBLISH_PAGE_SHOW = "publish_page_show";
    public static final String EVENT_PUBLISH_POST_CLICK = "publish_post_click";
    public static final String EVENT_PUBLISH_ROOM_CLICK = "publish_room_click";
    /**
     * The field name spells SIGNLEMSG while the literal starts with singlemsg_, the same prefix as
     * the three fields after it, so by value the four form one group even though the names differ.
     */
    public static final String EVENT_SIGNLEMSG_NOTICE_CLICK = "singlemsg_notice_click";
    public static final String EVENT_SINGLEMSG_LIGHT_CLICK = "singlemsg_light_click";
    public static final String EVENT_SINGLEMSG_REPLY_CLICK = "singlemsg_reply_click";
    public static final String EVENT_SINGLEMSG_FANS_CLICK = "singlemsg_fans_click";
    /**
     * The roomlist_ literals have no underscore between room and list, so a prefix match on room_
     * skips them while catching the room_ events further down.
     */
    public static final String EVENT_ROOMLIST_OPEN_CLICK = "roomlist_open_click";
    public static final String EVENT_ROOMLIST_JOIN_CLICK = "roomlist_join_click";
    public static final String EVENT_ROOMLIST_PAGE_SHOW = "roomlist_page_show";
    public static final String EVENT_ROOMLIST_REFLUSH_CLICK = "roomlist_reflush_click";
    public static final String EVENT_MSG_REPLY_CLICK = "msg_reply_click";
    public static final String EVENT_MSG_LIGHT_CLICK = "msg_light_click";
    public static final String EVENT_MSG_FANS_CLICK = "msg_fans_click";
    /**
     * Unlike its neighbours the field name has no CLICK, yet the literal msg_interaction_click
     * ends with _click like the rest of the msg_ group.
     */
    public static final String EVENT_MSG_INTERACTION = "msg_interaction_click";
    public static final String EVENT_MSG_NOTICE_CLICK = "msg_notice_click";
    public static final String EVENT_MSG_SYSTEM_CLICK = "msg_system_click";
    public static final String EVENT_MSG_SYSTEM_SINGLE_CLICK = "msg_system_single_click";
    /**
     * This field's literal is room_follow_click, while the similar EVENT_ROOM_FOLLOW_CLICK further
     * down holds room_user_follow_click; the two names differ by one letter yet carry different
     * strings.
     */
    public static final String EVENT_ROOM_FOLLOW_LICK = "room_follow_click";
    public static final String EVENT_ROOM_USER_CLICK = "room_user_click";
    public static final String EVENT_ROOM_GIFT_CLICK = "room_gift_click";
    public static final String EVENT_ROOM_USER_GIFT_CLICK = "room_user_gift_click";
    public static final String EVENT_ROOM_MUSIC_CLICK = "room_music_click";
    public static final String EVENT_ROOM_OPEN_ACTION = "room_open_action";
    public static final String EVENT_ROOM_QUIT_ACTION = "room_quit_action";
    public static final String EVENT_ROOM_CLOSE_ACTION = "room_close_action";
    public static final String EVENT_ROOM_JOIN_COUNTS = "room_join_counts";
    public static final String EVENT_ROOM_USER_AT_CLICK = "room_user_at_click";
    public static final String EVENT_ROOM_POST_PLAY = "room_post_play";
    public static final String EVENT_ROOM_SEND_COMMENT = "room_send_comment";
    public static final String EVENT_ROOM_SEND_GIFT = "room_send_gift";
    /**
     * These share the mission_ prefix with mission_goto, mission_cashing_prize and the long
     * mission_hongbao_ run below, so a prefix match on mission_ alone selects many unrelated
     * values.
     */
    public static final String EVENT_MISSION_SHOW = "mission_show";
    public static final String EVENT_MISSION_FIRST_PLAY = "mission_first_play";
    public static final String EVENT_MISSION_FIRST_CLOSE = "mission_first_close";
    public static final String EVENT_MISSION_HONGBAO_SHARE_CLOSE = "mission_hongbao_share_close";
    public static final String EVENT_MISSION_HONGBAO_SHARE_WECHAT = "mission_hongbao_share_wechat";
    public static final String EVENT_MISSION_HONGBAO_SHARE_QQ = "mission_hongbao_share_qq";
    public static final String EVENT_MISSION_HONGBAO_SHARE_WEIBO = "mission_hongbao_share_weibo";
    public static final String EVENT_MISSION_HONGBAO_SHARE_SHOW = "mission_hongbao_share_show";
    /**
     * The literal carries a success_ segment the field name leaves out, which groups it by prefix
     * with mission_hongbao_success_close and mission_hongbao_success_show below rather than with
     * the share fields above.
     */
    public static final String EVENT_MISSION_HONGBAO_MISSION_CLICK = "mission_hongbao_success_mission_click";
    public static final String EVENT_MISSION_HONGBAO_SUCCESS_CLOSE = "mission_hongbao_success_close";
    public static final String EVENT_MISSION_HONGBAO_SUCCESS_SHOW = "mission_hongbao_success_show";
    public static final String EVENT_MISSION_HONGBAO_GET_CLOSE = "mission_hongbao_get_close";
    public static final String EVENT_MISSION_HONGBAO_GET_SHOW = "mission_hongbao_get_show";
    public static final String EVENT_MISSION_HONGBAO_GET_CLICK = "mission_hongbao_get_click";
    /**
     * The field name says LOGIC but the literal is mission_hongbao_login_show, so by value it
     * belongs to the login_ group with close, wechat, qq and mobile that follow.
     */
    public static final String EVENT_MISSION_HONGBAO_LOGIC_SHOW = "mission_hongbao_login_show";
    public static final String EVENT_MISSION_HONGBAO_LOGIN_CLOSE = "mission_hongbao_login_close";
    public static final String EVENT_MISSION_HONGBAO_LOGIN_WECHAT = "mission_hongbao_login_wechat";
    public static final String EVENT_MISSION_HONGBAO_LOGIN_QQ = "mission_hongbao_login_qq";
    public static final String EVENT_MISSION_HONGBAO_LOGIN_MOBILE = "mission_hongbao_login_mobile";


    /*-------QQ平台-------*/
    public static final String EVENT_QQ_INVITE_CLICK = "qq_invite_click";

    /*-------微信平台-------*/
    public static final String EVENT_CLICK_WECHAT_INVITE_CLICK = "wechat_invite_click";

    /*-------微信朋友圈-------*/
    public static final String EVENT_CLICK_WECHATMOMENT_INVITE_CLICK = "wechatmoment_invite_click";


    /*-------分享助听器-------*/
    public static final String EVENT_CLICK_HELP_PAGE_CLICK = "help_page_click";

    /*-------我的分享-------*/
    public static final String EVENT_CLICK_STUDENT_MYSHARE_CLICK = "student_myshare_click";
    /**
     * student_myshare_ comes as click, show and close; the show and close fields keep CLICK in
     * their names although their literals do not.
     */
    public static final String EVENT_CLICK_STUDENT_MYSHARE_SHOW = "student_myshare_show";
    public static final String EVENT_CLICK_STUDENT_MYSHARE_CLOSE = "student_myshare_close";

    /*-------邀请页邀请按钮-------*/
    public static final String EVENT_CLICK_STUDENT_INVITE_CLICK = "student_invite_click";

    /*-------老师邀请页-------*/
    public static final String EVENT_CLICK_INVITECODE_PAGE_ENTER = "invitecode_page_enter";

    /*-------老师进入前的停留页-------*/
    public static final String EVENT_CLICK_MASTERPAGE_SHOW = "masterpage_show";

    /*-------邀请页宝箱-------*/
    public static final String EVENT_CLICK_AWARDBOX_CLICK = "awardbox_click";
    /**
     * The awardbox literals click, share and close are mirrored by the master_awardbox_ trio
     * below; awardbox_click is contained in master_awardbox_click, so only exact equality
     * separates the two sets.
     */
    public static final String EVENT_CLICK_AWARDBOX_SHARE = "awardbox_share";
    public static final String EVENT_CLICK_AWARDBOX_CLOSE = "awardbox_close";

    /*-------学生注册页面-------*/
    public static final String EVENT_CLICK_REGISTER_STEP1_ENTER = "register_step1_enter";
    /**
     * The two step literals differ only by the digit, step1 versus step2.
     */
    public static final String EVENT_CLICK_REGISTER_STEP2_ENTER = "register_step2_enter";

    /*-------学生注册成功并进入主界面-------*/
    public static final String EVENT_STUDENT_LANDING_COUNTS = "student_landing_counts";

    /*-------老师注册成功并进入主界面-------*/
    public static final String EVENT_CLICK_MASTER_GOTO_CLICK = "master_goto_click";
    /**
     * master_student_landing starts with master_ yet contains student_, so a contains check on
     * student_ catches it along with student_landing_counts and the student_myshare_ and
     * student_invite_ values.
     */
    public static final String EVENT_MASTER_LANDING_COUNTS = "master_landing_counts";
    public static final String EVENT_MASTER_STUDENT_LANDING = "master_student_landing";

    /*-------老师注册成功显示宝箱-------*/
    public static final String EVENT_MASTER_AWARDBOX_CLICK = "master_awardbox_click";
    public static final String EVENT_MASTER_AWARDBOX_SHARE = "master_awardbox_share";
    public static final String EVENT_MASTER_AWARDBOX_CLOSE = "master_awardbox_close";

    /*---------------社群***---------------*/
    public static final String EVENT_CHANNEL_FOLLOW_CLICK = "channel_follow_click";
    public static final String EVENT_CHANNEL_NEWS_CLICK = "channel_news_click";
    public static final String EVENT_DETAILPAGE_FOLLOW_CLICK = "detailpage_follow_click";

    /*---------------首页***---------------*/
    public static final String EVENT_HOME_ROOMLIST_LICK = "home_roomlist_click";
    public static final String EVENT_HOME_JOINROOM_CLICK = "home_joinroom_click";
    /**
     * Both mission click literals drop the CLICK_ prefix of their field names and begin with the
     * page word, homepage_ or mypage_.
     */
    public static final String EVENT_CLICK_HOMEPAGE_MISSION_CLICK = "homepage_mission_click";
    public static final String EVENT_CLICK_MYPAGE_MISSION_CLICK = "mypage_mission_click";
    /**
     * home_lastpost_click and home_nextpost_click differ only in the word before post; the field
     * for the next one carries an extra CLICK_ in its name.
     */
    public static final String EVENT_HOME_LASTPOST_CLICK = "home_lastpost_click";
    public static final String EVENT_CLICK_HOME_NEXTPOST_CLICK = "home_nextpost_click";
    public static final String EVENT_CLICK_HOME_SUBPOST_CLICK = "home_subpost_click";

    /*---------------个人主页***---------------*/
    public static final String EVENT_PERSONALPAGE_MINE_SHOW = "personalpage_mine_show";
    public static final String EVENT_PERSONALPAGE_OTHERS_SHOW = "personalpage_others_show";
    public static final String EVENT_PERSONAL_MERCY_CLICK = "personal_mercy_click";

    /*---------------直播间申请连线页***---------------*/
    public static final String EVENT_ROOM_APPLY_CONNECT_CLICK = "room_apply_connect_click";
    /**
     * Apply and cancel literals put the verb before connect, while the list click and success
     * literals put connect first, so room_connect_ as a prefix selects only those last two.
     */
    public static final String EVENT_ROOM_CANCEL_CONNECT_CLICK = "room_cancel_connect_click";
    public static final String EVENT_ROOM_CONNECT_LIST_CLICK = "room_connect_list_click";
    public static final String EVENT_ROOM_CONNECT_SUCCEED = "room_connect_succeed";
    public static final String EVENT_ROOM_SWITCH_MIC = "room_switch_mic";

    /*---------------用户头像到直播间-------------------*/
    public static final String EVENT_ROOM_FOLLOW_CLICK = "room_user_follow_click";

    /*-------帖子详情页-------*/
    public static final String EVENT_POST_ARTICLE_CLICK = "post_article_click";
    public static final String EVENT_POST_CHANNEL_CLICK = "post_channel_click";

    /*---------------发帖相关***---------------*/
    public static final String EVENT_SEND_POST_CHANNEL_CLICK = "send_post_channel_click";
    /**
     * The literal reverses the field name's order and starts with click_; no other literal in this
     * class starts that way.
     */
    public static final String EVENT_CLICK_CHANNEL_ENTER_FROM_POST = "click_channel_enter_from_post";
    public static final String EVENT_POST_INVITE_CLICK = "post_invite_click";
    public static final String EVENT_POST_SHARE = "post_share";
    public static final String EVENT_SUBPOST_SHARE = "subpost_share";
    /**
     * Many other literals contain share, among them post_share, subpost_share,
     * post_tooltip_share_click, detail_article_share and the mission_hongbao_share_ group, so only
     * an exact equals check identifies this event.
     */
    public static final String EVENT_SHARE = "share";
    public static final String EVENT_POST_GENERATE_CLICK = "post_generate_click";
    public static final String EVENT_SUBPOST_VALID_SHOW = "subpost_valid_show";
    public static final String EVENT_SUBPOST_VALID_CONTINUE = "subpost_valid_continue";
    public static final String EVENT_SUBPOST_VALID_CANCEL = "subpost_valid_cancel";

    /*-----------邀请好友小窗口-----------*/
    public static final String EVENT_INVITE_REPLY = "invite_reply";

    /*---------------私信***---------------*/
    public static final String EVENT_PRIVATE_MSG_CLICK = "private_msg_click";
    /**
     * The three private_msg_ literals end in click, send and counts; chat_click and chat_follow
     * after them use a separate chat_ prefix.
     */
    public static final String EVENT_PRIVATE_MSG_SEND = "private_msg_send";
    public static final String EVENT_PRIVATE_MSG_COUNTS = "private_msg_counts";
    public static final String EVENT_CHAT_CLICK = "chat_click";
    public static final String EVENT_CHAT_FOLLOW = "chat_follow";
    /**
     * These two fields say AUDIO while their literals say voice, and the success literal starts
     * with voice_ rather than chat_, so the pair shares no prefix in value.
     */
    public static final String EVENT_CHAT_SEND_AUDIO = "chat_send_voice";
    public static final String EVENT_CHAT_SEND_AUDIO_SUCCESS = "voice_sent_success";

    public static final String EVENT_POST_DETAIL_SHOW = "post_detail_show";
    public static final String EVENT_POST_DETAIL_CLICK_HOME = "post_detail_click_home";
    public static final String EVENT_SUBPOST_DETAIL_SHOW = "subpost_detail_show";
    /**
     * send_subpost_click_home begins with the whole of send_subpost_click, the
     * EVENT_SEND_SUBPOST_CLICK literal, so a prefix match on that value also catches this one.
     */
    public static final String EVENT_SUBPOST_CLICK_HOME = "send_subpost_click_home";

    /*---------------订单结果***---------------*/
    public static final String EVENT_RECHARGE_SUCCESS = "recharge_succeed";
    /**
     * voice and video_chat here equal EVENT_RECHARGE_CLICK_SRC_VOICE and
     * EVENT_RECHARGE_CLICK_SRC_VIDEO_CHAT further down, and equal literals are interned, so each
     * pair even compares equal with ==; a received value cannot show which field produced it.
     */
    public static final String EVENT_RECHARGE_SOURCE_VOICE = "voice";
    public static final String EVENT_RECHARGE_SOURCE_VIDEO_CHAT = "video_chat";
    public static final String EVENT_RECHARGE_SHOW_CHAT = "chat_recharge_show_chat";
    /**
     * The literal repeats chat at its start, chat_chat_, unlike the one above, which continues
     * chat_recharge_.
     */
    public static final String EVENT_RECHARGE_SHOW_CHAT_JOIN = "chat_chat_recharge_show_join";
    /**
     * The literal chat_balance_low contains no recharge word even though the field sits among the
     * recharge source names.
     */
    public static final String EVENT_RECHARGE_SOURCE_CHAT = "chat_balance_low";

    public static final String EVENT_POST_PERSONALPAGE_PLAY = "post_personalpage_play";
    public static final String EVENT_SUBPOST_PLAY = "subpost_play";
    public static final String EVENT_SUBSUBPOST_PLAY = "subsubpost_play";
    public static final String EVENT_POST_SHARE_FOLLOWER = "post_share_follower";

    /*---------------帖子举报页***---------------*/
    public static final String EVENT_SUBSUBPOST_REPORT_ACTION = "subsubpost_report_action";
    /**
     * post_report_action occurs inside both subpost_report_action and subsubpost_report_action, so
     * a contains check on the post value matches all three report literals.
     */
    public static final String EVENT_SUBPOST_REPORT_ACTION = "subpost_report_action";

    public static final String EVENT_RECORD_PAGE_SHOW = "record_page_show";
    public static final String EVENT_RECORD_PAGE_CHOOSE_CHANNEL = "record_page_choose_channel";
    /**
     * The detail literals write pageshow as one word, unlike record_page_show above, so a prefix
     * match on record_page_ catches the first pair but not this one.
     */
    public static final String EVENT_RECORD_DETAIL_PAGESHOW ="record_detail_pageshow";
    public static final String EVENT_RECORD_DETAIL_CHOOSE_CHANNEL ="record_detail_choose_channel";

    public static final String EVENT_CHOOSE_CHANNEL_PAGESHOW = "choose_channel_pageshow";
    /**
     * This literal starts with record_ although its field name does not, so by prefix it groups
     * with the record_ literals rather than with choose_channel_pageshow above.
     */
    public static final String EVENT_CHOOSE_CHANNEL_CLICK= "record_choose_channel_click";

    public static final String EVENT_RECORD_SELECT_ARTICLE_PAGE_SHOW = "record_select_article_page_show";
    public static final String EVENT_RECORD_SELECT_ARTICLE_PAGE_CLICK = "record_select_article_page_click";
    public static final String EVENT_DETAIL_ARTICLE_RECORD_CLICK = "detail_article_record_click";


    public static final String EVENT_TRANSLATE_COMMENT_CLICK = "translate_comment_click";
    public static final String EVENT_TRANSLATE_REPLY_CLICK = "translate_reply_click";
    public static final String EVENT_TRANSLATE_RECORD_CLICK = "translate_record_click";


    /**
     * Six guide_ literals; guide_first_ covers show, close and play, while continue, earphone and
     * mute take the second slot.
     */
    public static final String EVENT_GUIDE_FIRST_SHOW = "guide_first_show";
    public static final String EVENT_GUIDE_FIRST_CLOSE = "guide_first_close";
    public static final String EVENT_GUIDE_FIRST_PLAY = "guide_first_play";
    public static final String EVENT_GUIDE_CONTINUE_PLAY ="guide_continue_play";
    public static final String EVENT_GUIDE_EARPHONE_PLAY = "guide_earphone_play";
    public static final String EVENT_GUIDE_MUTE_SHOW = "guide_mute_show";


    public static final String EVENT_DETAIL_ARTICLE_PAGE_SHOW = "detail_article_page_show";
    public static final String EVENT_DETAIL_ARTICLE_SHARE = "detail_article_share";
/**
 *
 * 充值
 */

    public static final String EVENT_PARAM_NAME_TIME = "time";
    public static final String EVENT_RECHARGE_PAGE_SHOW = "recharge_page_show";
    public static final String EVENT_RECHARGE_PAGE_CLICK = "recharge_page_click";
    /**
     * The field name says ITEM_CLICK while its literal is recharge_price; the key field after it
     * holds the literal value.
     */
    public static final String EVENT_RECHARGE_ITEM_CLICK = "recharge_price";
    public static final String EVENT_PARAM_NAME_RECHARGE_ITEM_VALUE = "value";
    public static final String EVENT_RECHARGE_CLICK = "recharge_click";
    /**
     * The three click sources are bare words with no prefix; voice and video_chat repeat literals
     * declared earlier among the recharge sources, and gift appears once.
     */
    public static final String EVENT_RECHARGE_CLICK_SRC_VOICE = "voice";
    public static final String EVENT_RECHARGE_CLICK_SRC_VIDEO_CHAT = "video_chat";
    public static final String EVENT_RECHARGE_CLICK_SRC_GIFT = "gift";


    /**
     * homepage here equals EVENT_VOICE_CHAT_CLICK_SRC_HOMEPAGE further down, so a received
     * homepage cannot by itself show which of the two fields supplied it.
     */
    public static final String EVENT_RECHARGE_SOURCE_HOMEPAGE = "homepage";
    public static final String EVENT_RECHARGE_SOURCE_PRIVATE_CHAT_INVITE = "private_chat_invite";
    public static final String EVENT_RECHARGE_SOURCE_CHAT_UNLOCK_MEDIA = "chat_unlock_media";



    public static final String EVENT_ANONYMOUS_RECORD_CLICK = "anonymous_record_click";


    public static final String EVENT_MASTER_INVITEHELP_SHOW = "master_invitehelp_show";
    /**
     * EVENT_OFFERHELP_SHOW and EVENT_SKILLHELP_SHOW leave MASTER out of their names, but their
     * literals start with master_ like master_invitehelp_show above.
     */
    public static final String EVENT_OFFERHELP_SHOW = "master_offerhelp_show";
    public static final String EVENT_SKILLHELP_SHOW = "master_skillhelp_show";

    public static final String EVENT_AUTHOR_REPLY_DETAIL = "author_reply_detail";

    public static final String EVENT_PHOTO_ENLARGE_ALL = "photo_enlarge_all";
    public static final String EVENT_PHOTO_NEXT = "photo_next";

    public static final String EVENT_VIDEO_UNLOCK_CLICK = "video_unlock_click";
    public static final String EVENT_VIDEO_ENLARGE_ALL = "video_enlarge_all";
    /**
     * The literal video_unlock is a prefix of video_unlock_click two fields up, so prefix matching
     * on it catches both.
     */
    public static final String EVENT_UNLOCK_DIALOG_UNLOCK_VIDEO_SUCCESS = "video_unlock";

    /**
     * wechatmoment_invite_all shares the wechatmoment_invite_ prefix with
     * wechatmoment_invite_click declared near the QQ and WeChat invite fields.
     */
    public static final String EVENT_WECHATMOMENT_INVITE_ALL = "wechatmoment_invite_all";

    /**
     * The four voice-chat source words carry no prefix; homepage also equals
     * EVENT_RECHARGE_SOURCE_HOMEPAGE.
     */
    public static final String EVENT_VOICE_CHAT_CLICK_SRC_HOMEPAGE = "homepage";
    public static final String EVENT_VOICE_CHAT_CLICK_SRC_CHAT = "chat";
    public static final String EVENT_VOICE_CHAT_CLICK_SRC_TOPIC = "topic";
    public static final String EVENT_VOICE_CHAT_CLICK_SRC_PROFILE = "profile";

    public static final String EVENT_AUTHOR_THANKS_CLICK = "author_thanks_click";
    public static final String EVENT_AUTHOR_THANKS_CLOSE = "author_thanks_close";
    public static final String EVENT_AUTHOR_THANKS_SEND = "author_thanks_send";
    public static final String EVENT_AUTHOR_THANKS_MODIFY = "author_thanks_modify";
    /**
     * The three option literals differ only in their final digit, 1 to 3; nothing here builds them
     * from a number, so a further option would need its own field.
     */
    public static final String EVENT_AUTHOR_THANKS_OPTION_1 = "author_thanks_option_1";
    public static final String EVENT_AUTHOR_THANKS_OPTION_2 = "author_thanks_option_2";
    public static final String EVENT_AUTHOR_THANKS_OPTION_3 = "author_thanks_option_3";



    /**

     *  params
     */


    public static final String EVENT_PARAM_NAME_MSG_ID = "msgid";
    /**
     * Keys are compared as given: msgid, postid, subpostid, source, play, reason and uid are lower
     * case while GiftID, AdID and channelID mix cases, and String.equals on keys is
     * case-sensitive.
     */
    public static final String EVENT_PARAM_NAME_POST_ID = "postid";

    public static final String EVENT_PARAM_NAME_SUBPOST_ID = "subpostid";
    public static final String EVENT_PARAM_NAME_SOURCE = "source";
    /**
     * GiftID and AdID use an upper-case first letter while channelID starts lower case, so a key
     * built by lower-casing a field name would not match these literals.
     */
    public static final String EVENT_PARAM_NAME_GIFT_ID = "GiftID";
    public static final String EVENT_PARAM_NAME_BANNER_ID = "AdID";
    public static final String EVENT_PARAM_NAME_CHANNEL_ID = "channelID";
    public static final String EVENT_PARAM_NAME_PLAY = "play";
    public static final String EVENT_PARAM_NAME_REASON = "reason";
    public static final String EVENT_PARAM_NAME_UID = "uid";




    /**
     * The playbar literals cross navigation and suspend with enter and control, four values; they
     * start with playbar_, so prefix matching keeps them apart from the navigation_ tab events.
     */
    public static final String EVENT_PLAYBAR_NAVIGATION_ENTER = "playbar_navigation_enter";
    public static final String EVENT_PLAYBAR_NAVIGATION_CONTROL = "playbar_navigation_control";
    public static final String EVENT_PLAYBAR_SUSPEND_ENTER = "playbar_suspend_enter";
    public static final String EVENT_PLAYBAR_SUSPEND_CONTROL = "playbar_suspend_control";
}
