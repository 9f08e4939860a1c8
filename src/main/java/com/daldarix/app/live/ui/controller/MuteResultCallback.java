/*
 * Reports the mute request sent from the user info dialog. Success shows a fixed toast, while
 * errors are ignored, so a failed mute shows nothing.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class MuteResultCallback
    implements LogicCallback<EmptyDataEntity>
{
    final LiveProcessController.UserInfoDialog dialog;
    
    MuteResultCallback(final LiveProcessController.UserInfoDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onError(final int code, final String message) {
    }
    
    @Override
    public void onFinish(final EmptyDataEntity emptyDataEntity) {
        ToastUtils.showToast("\u5df2\u7981\u8a00");
    }
}
