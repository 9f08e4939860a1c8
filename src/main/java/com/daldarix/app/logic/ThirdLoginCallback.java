/*
 * Wraps a WeChat or QQ login callback. On success it stores the account through handleLoginResult,
 * forwards the reply, then may report a registration with the platform name given at construction.
 * Errors pass through unchanged.
 */
package com.daldarix.app.logic;

import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.user.UserInfoEntity;
import com.daldarix.app.report.ReportUtil;

class ThirdLoginCallback implements LogicCallback<AccountDataEntity> {
    final UserLogic logic;
    final LogicCallback callback;
    final String platform;

    ThirdLoginCallback(UserLogic logic, LogicCallback callback, String platform) {
        this.logic = logic;
        this.callback = callback;
        this.platform = platform;
    }

    @Override
    public void onFinish(AccountDataEntity data) {
        logic.handleLoginResult(data);

        callback.onFinish(data);

        // Only replies with fromReg set and accountInfo present are reported, and only after the
        // caller has already been notified; the report carries platform, dNo and nickName.
        if (data.fromReg) {
            UserInfoEntity userInfo = data.accountInfo;
            if (userInfo != null) {
                ReportUtil.reportRegister(platform, userInfo.dNo, userInfo.nickName);
            }
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }
}
