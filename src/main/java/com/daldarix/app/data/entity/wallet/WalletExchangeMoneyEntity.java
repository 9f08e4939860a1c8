/*
 * Holds the result of walletExchangeMoney: the money added and the coins consumed.
 */
package com.daldarix.app.data.entity.wallet;

public class WalletExchangeMoneyEntity {

    public long incrMoney;
    public long consumeCoin;
}
