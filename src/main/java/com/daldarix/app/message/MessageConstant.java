/*
 * Holds the JSON keys of a pushed element plus codes for system messages: read-status values,
 * display kinds and click targets, as their own comments describe. Only the three keys are read in
 * CloudMessageHandler.
 */
package com.daldarix.app.message;

public class MessageConstant {
    /**
     * Every element of the decoded push array is read through these three keys, so they must match
     * the payload's field names exactly, case included.
     */
    public static final String KEY_BASETYPE = "baseType";
    public static final String KEY_SUBTYPE = "subType";
    public static final String KEY_MSG = "msg";

    /**
     * 未读
     */
    public static final int SYS_MSG_STATUS_UNREAD = 0;

    /**
     * 已读
     */
    public static final int SYS_MSG_STATUS_READ = 1;

    /**
     * 展示类型
     */
    public static final String SYS_MSG_SHOW_TYPE_PIC = "pic";

    public static final String SYS_MSG_SHOW_TYPE_VOICEBTN = "voiceBtn";

    public static final String SYS_MSG_SHOW_TYPE_VIDEO = "video";

    /**
     * 点击进入类型
     */
    public static final String SYS_MSG_CLICK_TO_POST_DETAIL_PAGE = "postdetailpage";

    public static final String SYS_MSG_CLICK_TO_PERSONAL_PAGE = "personalpage";

    public static final String SYS_MSG_CLICK_TO_WEB_PAGE = "webpage";

    public static final String SYS_MSG_CLICK_TO_FOLLOW = "follow";

    public static final String SYS_MSG_CLICK_TO_MERCY_PAGE = "mercypage";

    public static final String SYS_MSG_CLICK_TO_APPRENTICE_MASTER = "apprenticemaster";

    public static final String SYS_MSG_CLICK_TO_COMMUNITY_CONVENTION = "communityconvention";
}
