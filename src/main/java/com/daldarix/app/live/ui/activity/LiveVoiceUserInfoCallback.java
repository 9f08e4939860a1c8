/*
 * Receives a user's profile for the live voice screen and shows it in the process controller's
 * user dialog. A null result or a missing controller shows nothing, and a failure toasts the
 * message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.lullaby.LullabyUserInfoEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveVoiceUserInfoCallback implements LogicCallback<LullabyUserInfoEntity> {
    final LiveVoiceActivity activity;
    final long userId;

    LiveVoiceUserInfoCallback(LiveVoiceActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onFinish(LullabyUserInfoEntity entity) {
        if (entity != null) {
            // The entity's uid is overwritten with the requested id, so the dialog receives the
            // user that was asked for.
            entity.uid = this.userId;
            if (this.activity.mProcessController != null) {
                this.activity.mProcessController.showUserInfoDialog(entity);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }
}
