/*
 * Handles the reply to publishing a dispatch order. Success shows a fixed message and dismisses
 * the dialog. Failure shows a prefixed message with the server text and leaves the dialog open.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class DispatchOrderCallback implements LogicCallback<EmptyDataEntity> {

    final LiveDispatchController.DispatchOrderDialog dialog;

    DispatchOrderCallback(LiveDispatchController.DispatchOrderDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onFinish(EmptyDataEntity emptyDataEntity) {
        ToastUtils.showToast("派单成功");
        dialog.dismiss();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast("派单失败，" + msg);
    }
}
