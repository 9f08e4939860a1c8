/*
 * Holds only a reward count for the reward notification.
 */
package com.daldarix.app.message.entity;

/**
 * 奖励通知消息
 */
public class NotifyMercyMsg {

    public long rewardCount; // 奖励数量
}
