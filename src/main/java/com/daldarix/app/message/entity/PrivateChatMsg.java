/*
 * Represents one private chat message, either received as such or built by a from method out of a
 * chat invite, gift or MpDonateMsg. Each from method sets only the type, sender and content fields
 * it knows, so values from earlier use of the instance remain. isLock reads unlockPrice, and
 * isValid checks the ids and the content type range.
 */
package com.daldarix.app.message.entity;

import com.daldarix.app.util.MiscUtil;

/**
 * 私聊通知消息
 */
public class PrivateChatMsg {

    /**
     * Types 1 to 7 are the ordinary chat contents; no constant uses 5.
     */
    public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_IMG = 2;
    public static final int CONTENT_TYPE_VIDEO = 3;
    public static final int CONTENT_TYPE_AUDIO = 4;
    public static final int CONTENT_TYPE_RED_PACK = 6; // 红包
    public static final int CONTENT_TYPE_POST_VOICE = 7; // 发表声音


    /**
     * Types 101, 103 and 104 are set by the from methods below, each copying from another message
     * kind.
     */
    public static final int CONTENT_TYPE_GIFT = 101; // 礼物消息, 从 GiftDonateMsg 提取
    public static final int CONTENT_TYPE_VIDEO_CHAT = 102; // 视频聊天消息
    public static final int CONTENT_TYPE_CHAT_INVITE = 103; // 语音聊天邀请消息, 从 ChatInviteMsg 提取
    public static final int CONTENT_TYPE_MP = 104; // 打赏麦苗消息, 由 MpDonateMsg 提取

    // IM 消息类型
    public int contentType = CONTENT_TYPE_TEXT;
    // IM 会话 id
    public long conversationId;
    // 消息 id
    public String msgId;
    // 消息扩展类型
    public int chatMsgType;
    // 消息发出方用户 id
    public long senderUid;
    // 消息发出方用户头像
    public String senderAvatarUrl;
    // 消息发出方用户昵称
    public String senderNickname;
    // 文本信息存放字段
    public String content;
    // 身份标识
    public long identity;
    // 相对身份标识
    public long relativeIdentity;
    // 多媒体信息存放字段
    public PrivateChatResourceMsg resourceInfo;
    // 原内容
    public String formerContent;
    // 创建时间
    public long createTime;
    // 解锁价格, 小于0表示未锁定
    public int unlockPrice = -1;
    // 是否是随机消息
    public boolean randomMsg = false;

    /**
     * 由语音聊天邀请消息转换到 IM 消息
     */
    public void fromChatInviteMsg(ChatInviteMsg chatInviteMsg) {
        contentType = CONTENT_TYPE_CHAT_INVITE;
        senderUid = chatInviteMsg.fromUid;
        senderNickname = chatInviteMsg.fromNickName;
        senderAvatarUrl = chatInviteMsg.fromAvatarUrl;
        // Stores the whole invite as JSON, which ChatInviteMsg.fromJson can read back;
        // conversationId and createTime are not set here.
        content = chatInviteMsg.toJsonString();
    }

    /**
     * 由赠送礼物消息转换到 IM 消息
     */
    public void fromGiftDonateMsg(GiftDonateMsg giftDonateMsg) {
        contentType = CONTENT_TYPE_GIFT;
        conversationId = giftDonateMsg.relatedId;
        senderUid = giftDonateMsg.uid;
        senderAvatarUrl = giftDonateMsg.avatarUrl;
        senderNickname = giftDonateMsg.nickName;
        resourceInfo = new PrivateChatResourceMsg();
        resourceInfo.resourceUrl = giftDonateMsg.giftImgUrl;
        // resourceType is fixed at 1 for every gift.
        resourceInfo.resourceType = 1;
        resourceInfo.resourceName = giftDonateMsg.giftName;
        resourceInfo.resourceCount = giftDonateMsg.num;
        // resourceDuration receives the gift's otherIncome, not a time.
        resourceInfo.resourceDuration = giftDonateMsg.otherIncome;
        // Uses the device clock, not the gift's own createTime.
        createTime = System.currentTimeMillis();
    }

    /**
     * 由打赏麦苗消息转换到 IM 消息
     */
    public void fromMpDonateMsg(MpDonateMsg mpDonateMsg) {
        contentType = CONTENT_TYPE_MP;
        conversationId = mpDonateMsg.relatedId;
        senderUid = mpDonateMsg.uid;
        senderAvatarUrl = mpDonateMsg.avatarUrl;
        senderNickname = mpDonateMsg.nickName;
        content = MiscUtil.showMpCount(mpDonateMsg.count); // 使用 Text 来存储抽象数字
        // Again uses the device clock rather than the donation's createTime.
        createTime = System.currentTimeMillis();
    }


    public boolean isLock() {
        // The default of -1 means unlocked; 0 and above mean locked, so a price of 0 still reports
        // true.
        return unlockPrice >= 0;
    }


    public boolean isValid() {
        // Needs a positive conversationId and senderUid and a type from 1 to 7; for example, a
        // gift message (101) with conversationId 5 and senderUid 9 returns false.
        return conversationId > 0 && senderUid > 0 && contentType >= CONTENT_TYPE_TEXT && contentType <= CONTENT_TYPE_POST_VOICE;
    }

    @Override
    public String toString() {
        // resourceInfo appears in Object's default form, since its class defines no toString.
        return "PrivateChatMsg{" +
                "contentType=" + contentType +
                ", conversationId=" + conversationId +
                ", msgId='" + msgId + '\'' +
                ", chatMsgType=" + chatMsgType +
                ", senderUid=" + senderUid +
                ", senderAvatarUrl='" + senderAvatarUrl + '\'' +
                ", senderNickname='" + senderNickname + '\'' +
                ", content='" + content + '\'' +
                ", identity=" + identity +
                ", relativeIdentity=" + relativeIdentity +
                ", resourceInfo=" + resourceInfo +
                ", formerContent='" + formerContent + '\'' +
                ", createTime=" + createTime +
                ", unlockPrice=" + unlockPrice +
                ", randomMsg=" + randomMsg +
                '}';
    }

}
