/*
 * Carries a chat invite from a caller and converts to and from JSON with fastjson through its
 * public fields. PrivateChatMsg.fromChatInviteMsg stores the toJsonString output as message
 * content, and fromJson can turn that back into an invite.
 */
package com.daldarix.app.message.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 邀请聊天推送
 */
public class ChatInviteMsg {

    public long fromUid; // 主叫用户
    public String fromNickName; // 主叫用户名称
    public String fromAvatarUrl; // 主叫用户头像
    public boolean fromPay; // 主叫用户是否付费用户
    public long inviteId; // 邀请 id
    public long callPrice; // 通话价格
    public long callIncome; // 通话收益
    public String callMediaType; // 通话类型
    public List<String> selTopics; // 选取的话题
    public long pushTime; // 推送时间
    // 语音相关
    public String voiceUrl;
    public long voiceDuration; // 语音时长

    /**
     * 将字符串转换为指定对象
     * @param string 字符串
     * @return 指定对象
     */
    public static ChatInviteMsg fromJson(String string) {
        // Fields missing from the JSON keep their defaults of zero, false or null.
        return JSON.parseObject(string, ChatInviteMsg.class);
    }

    /**
     * 由当前对象转化成字符串
     * @return 字符串
     */
    public String toJsonString() {
        return JSON.toJSONString(this);
    }

    @Override
    public String toString() {
        // Leaves out the two voice fields.
        return "ChatInviteMsg{" +
                "fromUid=" + fromUid +
                ", fromNickName='" + fromNickName + '\'' +
                ", fromAvatarUrl='" + fromAvatarUrl + '\'' +
                ", fromPay=" + fromPay +
                ", inviteId=" + inviteId +
                ", callPrice=" + callPrice +
                ", callIncome=" + callIncome +
                ", callMediaType='" + callMediaType + '\'' +
                ", selTopics=" + selTopics +
                ", pushTime=" + pushTime +
                '}';
    }
}
