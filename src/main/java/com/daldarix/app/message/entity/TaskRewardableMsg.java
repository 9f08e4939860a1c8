package com.daldarix.app.message.entity;

/**
 * 任务奖励可领取消息
 */
public class TaskRewardableMsg {
}
