/*
 * Copies the coin balance from a wallet detail result into the gift controller. A null result or a
 * null controller skips the update, and errors have no effect.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.wallet.WalletDetailEntity;
import com.daldarix.app.logic.LogicCallback;

class WalletUpdateCallback implements LogicCallback<WalletDetailEntity> {

    final LiveVoiceActivity activity;

    WalletUpdateCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(WalletDetailEntity data) {
        if (data != null && activity.mGiftController != null) {
            activity.mGiftController.setWealth(data.coin);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
    }
}
