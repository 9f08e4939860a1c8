/*
 * Holds the withdrawal data from walletWithdrawInfo: two lists of long amounts and two flags, both
 * starting false.
 */
package com.daldarix.app.data.entity.wallet;

import java.util.List;

public class WalletWithdrawInfoEntity {

    public List<Long> fixList;
    public List<Long> firstList;
    public boolean followedMp = false;
    public boolean boundWechat = false;
}
