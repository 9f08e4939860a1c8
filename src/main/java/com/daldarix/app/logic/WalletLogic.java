/*
 * Sends the wallet requests: balance detail, change log pages, money exchange, withdraw info and
 * withdrawal, recharge items and token rewards. Each method sends one mRestClient request through
 * addSubscription and passes the caller's callback directly, with no wrapping callback and no
 * state kept between calls.
 */
package com.daldarix.app.logic;

import android.content.Context;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.RechargeListEntity;
import com.daldarix.app.data.entity.wallet.WalletChangeLogListEntity;
import com.daldarix.app.data.entity.wallet.WalletDetailEntity;
import com.daldarix.app.data.entity.wallet.WalletExchangeMoneyEntity;
import com.daldarix.app.data.entity.wallet.WalletRewardInfoEntity;
import com.daldarix.app.data.entity.wallet.WalletWithdrawInfoEntity;

public class WalletLogic extends BaseLogic {
    /**
     * The constructor is protected, so instances can only be created from this package or from
     * subclasses.
     */
    protected WalletLogic(Context context) {
        super(context);
    }

    public void getWalletDetail(LogicCallback<WalletDetailEntity> callback) {
        addSubscription(mRestClient.walletDetail(), callback);
    }

    /**
     * WalletLogic stores no cursor, so the caller must pass the cursor for the page it wants on
     * each call, along with the page size.
     */
    public void getChangeLogList(int size, String cursor, LogicCallback<WalletChangeLogListEntity> callback) {
        addSubscription(mRestClient.walletChangeLogs(size, cursor), callback);
    }

    /**
     * The exchange request takes no parameters; the reply entity carries the result.
     */
    public void exchangeMoney(LogicCallback<WalletExchangeMoneyEntity> callback) {
        addSubscription(mRestClient.walletExchangeMoney(), callback);
    }

    public void getWithdrawInfo(LogicCallback<WalletWithdrawInfoEntity> callback) {
        addSubscription(mRestClient.walletWithdrawInfo(), callback);
    }

    /**
     * amount, realName and idNo are sent without any range or empty check.
     */
    public void makeWithdraw(long amount, String realName, String idNo, LogicCallback<EmptyDataEntity> callback) {
        addSubscription(mRestClient.walletWithdraw(amount, realName, idNo), callback);
    }

    public void getRechargeItemList(LogicCallback<RechargeListEntity> callback) {
        addSubscription(mRestClient.getRechargeItemList(), callback);
    }

    /**
     * token is forwarded to the request as received.
     */
    public void receiveRewardByToken(String token, LogicCallback<WalletRewardInfoEntity> callback) {
        addSubscription(mRestClient.walletReceiveRewardByToken(token), callback);
    }
}
