/*
 * Pairs a reward task type code with its reward count.
 */
package com.daldarix.app.data.entity;

public class RewardInfoEntity {
    /*任务类型；0为签到*/
    public int rewardType;
    public long rewardCount; //未完成是0，完成时为奖励数量
}
