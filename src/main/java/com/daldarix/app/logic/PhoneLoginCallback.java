/*
 * Wraps a phone login callback so that a successful reply is first stored through
 * UserLogic.handleLoginResult and then forwarded unchanged. Errors pass straight through to the
 * caller.
 */
package com.daldarix.app.logic;

import com.daldarix.app.data.entity.AccountDataEntity;

class PhoneLoginCallback implements LogicCallback<AccountDataEntity> {
    final UserLogic logic;
    final LogicCallback callback;

    PhoneLoginCallback(UserLogic logic, LogicCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void onFinish(AccountDataEntity data) {
        logic.handleLoginResult(data);

        callback.onFinish(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }
}
