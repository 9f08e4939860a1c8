/*
 * Wraps the single RewardInfoEntity that walletReceiveRewardByToken returns.
 */
package com.daldarix.app.data.entity.wallet;

import com.daldarix.app.data.entity.RewardInfoEntity;

public class WalletRewardInfoEntity {

    public RewardInfoEntity rewardInfo;
}
