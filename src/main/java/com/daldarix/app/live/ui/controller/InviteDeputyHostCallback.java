/*
 * On a successful deputy-host invitation, shows a toast formatted with the invited user's name.
 * Errors are ignored.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class InviteDeputyHostCallback implements LogicCallback<StatusEntity> {
    final LiveProcessController controller;
    final String userName;

    InviteDeputyHostCallback(LiveProcessController controller, String userName) {
        this.controller = controller;
        this.userName = userName;
    }

    @Override
    public void onFinish(StatusEntity data) {
        // userName fills the format argument of the string resource and is captured when the
        // request is made.
        String message = controller.mActivity.getString(R.string.live_tips_invite_deputy_host_done, userName);
        ToastUtils.showToast(controller.mActivity, message);
    }

    @Override
    public void onError(int code, String errorMessage) {

    }
}
