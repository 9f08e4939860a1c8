package com.daldarix.app.message.entity;

/**
 * 充值到账通知消息
 */
public class NotifyRechargeMsg {

    /**
     * Like WealthChangeMsg, relatedId and bizType give the context of the recharge.
     */
    public long uid; // 用户 id
    public long relatedId; // 其它相关联的 id
    public String content; // 内容
    public String bizType; // 场景
}
