/*
 * Holds the wallet figures that walletDetail returns: three long amounts and two double values.
 */
package com.daldarix.app.data.entity.wallet;

public class WalletDetailEntity {

    public long coin;
    public long money;
    public long txMoney;
    public double mhCoin;
    public double exchangeRate;
}
