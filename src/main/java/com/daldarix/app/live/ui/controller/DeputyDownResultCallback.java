/*
 * Reports the result of the DEPUTY_OP_TYPE_DOWN request sent from the user info dialog. An error
 * message is toasted in the activity reached through the confirm callback's dialog and controller,
 * and success shows a fixed toast.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class DeputyDownResultCallback
    implements LogicCallback<EmptyDataEntity>
{
    final UserInfoDownCallback callback;
    
    DeputyDownResultCallback(final UserInfoDownCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onError(final int code, final String message) {
        ToastUtils.showToast(this.callback.dialog.controller.mActivity, message);
    }
    
    @Override
    public void onFinish(final EmptyDataEntity emptyDataEntity) {
        // Success uses the toast overload without an activity, unlike onError.
        ToastUtils.showToast("\u5df2\u6267\u884c\u4e0b\u9ea6\u64cd\u4f5c");
    }
}
