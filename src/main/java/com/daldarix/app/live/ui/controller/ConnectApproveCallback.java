/*
 * Handles the reply to approving one connect application. On error it toasts the server message;
 * on success it sets that application's status to DEPUTY_APPLY_STATUS_UP and redraws the connect
 * list dialog.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class ConnectApproveCallback
    implements LogicCallback<EmptyDataEntity>
{
    final DeputyHostApplyEntity entity;
    final LiveDeputyController controller;
    
    ConnectApproveCallback(final LiveDeputyController controller, final DeputyHostApplyEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }
    
    @Override
    public void onError(final int code, final String message) {
        ToastUtils.showToast(this.controller.mActivity, message);
    }
    
    @Override
    public void onFinish(final EmptyDataEntity emptyDataEntity) {
        // The status changes only after the server accepts, so an error leaves the entry as it
        // was.
        this.entity.status = LiveConstant.DEPUTY_APPLY_STATUS_UP;
        this.controller.mConnectListDialog.adapter.notifyDataSetChanged();
        this.controller.mConnectListDialog.refresh();
    }
}
