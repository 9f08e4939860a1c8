/*
 * Describes a gift sent from one user to another, with the gift's look, count and value.
 * PrivateChatMsg.fromGiftDonateMsg copies part of it into a chat message.
 */
package com.daldarix.app.message.entity;

/**
 * 赠送礼物消息
 */
public class GiftDonateMsg {

    public long id; // 主键
    /**
     * Becomes the chat message's conversationId in PrivateChatMsg.fromGiftDonateMsg.
     */
    public long relatedId; // 其它相关联的 id
    /**
     * Becomes the sender uid, while avatarUrl and nickName fill in the sender's avatar and
     * nickname.
     */
    public long uid; // 用户 id
    public long receiverUid; // 接收者用户 id
    public String nickName; // 用户昵称
    public String avatarUrl; // 用户头像
    public String giftId; // 礼物 id
    public String giftName; // 礼物名称
    /**
     * Together with giftName and num, copied into the chat message's resource info.
     */
    public String giftImgUrl; // 礼物图片地址
    public int num; // 数量
    public long worth; // 价值
    public long worthDy; // 抵用券
    /**
     * Copied into resourceDuration of the chat message's resource info, which holds either a
     * duration or an income.
     */
    public long otherIncome; // 其他收益
    public String receiverNickName;
    public String ip; // ip
    public int clientType; // 客户端类型
    public long createTime; // 创建时间
    public String giftImgGifUrl; // 礼物图片 gif 地址
    public int giftExpendTime; // 礼物动画播放时间
    public String giftDescription; // 礼物描述
    public String bizType; // 场景
    public int price;

    @Override
    public String toString() {
        // Prints every field except receiverNickName.
        return "GiftDonateMsg{" +
                "id=" + id +
                ", relatedId=" + relatedId +
                ", uid=" + uid +
                ", receiverUid=" + receiverUid +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", giftId='" + giftId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftImgUrl='" + giftImgUrl + '\'' +
                ", num=" + num +
                ", worth=" + worth +
                ", worthDy=" + worthDy +
                ", otherIncome=" + otherIncome +
                ", ip='" + ip + '\'' +
                ", clientType=" + clientType +
                ", createTime=" + createTime +
                ", giftImgGifUrl='" + giftImgGifUrl + '\'' +
                ", giftExpendTime=" + giftExpendTime +
                ", giftDescription='" + giftDescription + '\'' +
                ", bizType='" + bizType + '\'' +
                ", price=" + price +
                '}';
    }
}
