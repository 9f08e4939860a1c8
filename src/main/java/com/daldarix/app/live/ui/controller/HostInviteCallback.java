/*
 * Reports the result of a host invite request. Success shows the live_tips_host_invite string in
 * the controller's activity, while errors are dropped with no toast and no log.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class HostInviteCallback
    implements LogicCallback<StatusEntity>
{
    final LiveDeputyController controller;
    
    HostInviteCallback(final LiveDeputyController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onError(final int code, final String message) {
    }
    
    @Override
    public void onFinish(final StatusEntity statusEntity) {
        ToastUtils.showToast(this.controller.mActivity, R.string.live_tips_host_invite);
    }
}
