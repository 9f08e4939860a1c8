/*
 * Finishes a logout request. Account preferences are reset whether the server call succeeds or
 * fails.
 */
package com.daldarix.app.logic;

import com.daldarix.app.event.LogoutEvent;

import de.greenrobot.event.EventBus;

class LogoutCallback implements LogicCallback<Boolean> {
    final UserLogic logic;
    final LogicCallback callback;

    LogoutCallback(UserLogic logic, LogicCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onFinish(Boolean data) {
        // On success, preferences are reset and LogoutEvent is posted before callback runs; on
        // error, callback runs first. callback is used without a null check, so it must be
        // non-null.
        UserLogic.clearAccountPreference();

        LogoutEvent event = new LogoutEvent();
        EventBus.getDefault().post(event);

        callback.onFinish(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);

        UserLogic.clearAccountPreference();
    }
}
