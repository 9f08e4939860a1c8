/*
 * Wraps one reward info record as a response object.
 */
package com.daldarix.app.data.entity.user;

import com.daldarix.app.data.entity.RewardInfoEntity;

public class UserFollowResultEntity {
    public RewardInfoEntity rewardInfo; // 受打赏方信息
}
