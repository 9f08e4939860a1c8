/*
 * Handles the result of a gift donation from the live voice screen. After success it asks the
 * activity to fetch the account wealth again; a failure toasts the server message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.gift.GiftDonationResultEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveVoiceGiftCallback implements LogicCallback<GiftDonationResultEntity> {
    final LiveVoiceActivity activity;

    LiveVoiceGiftCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(GiftDonationResultEntity entity) {
        this.activity.fetchAccountWealth();
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
