package com.daldarix.app.message.entity;

/**
 * 打赏麦苗消息
 */
public class MpDonateMsg {

    public long uid; // 用户 id
    public String nickName;
    public String avatarUrl;
    public long relatedId; // 其它相关联的 id
    public String bizType; // 场景
    /**
     * A double, unlike the other amounts. fromMpDonateMsg turns it into display text.
     */
    public double count; // 麦苗值
    public long createTime; // 创建时间

}
