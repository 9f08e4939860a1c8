/*
 * Callback for live voice requests whose success carries no data. Success does nothing and a
 * failure shows the server message as a toast, so only errors are visible.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveVoiceEmptyCallback implements LogicCallback<EmptyDataEntity> {
    final LiveVoiceActivity activity;

    LiveVoiceEmptyCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(EmptyDataEntity entity) {
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
