/*
 * Wraps one WalletDetailEntity in a public field, which the only constructor sets.
 */
package com.daldarix.app.event;

import com.daldarix.app.data.entity.wallet.WalletDetailEntity;

public class WalletUpdateEvent {
    public WalletDetailEntity detail; // 钱包明细

    public WalletUpdateEvent(WalletDetailEntity detail) {
        this.detail = detail;
    }
}
