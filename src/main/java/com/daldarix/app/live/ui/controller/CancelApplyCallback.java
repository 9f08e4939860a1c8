/*
 * Handles the reply to cancelling the seat application of one uid. An error is logged and its
 * server message is toasted. On success it clears the controller's hasApplied flag, marks the
 * matching entries in the connect list dialog's data as cancelled, and redraws the adapter and the
 * dialog.
 */
package com.daldarix.app.live.ui.controller;

import java.util.Iterator;

import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class CancelApplyCallback
    implements LogicCallback<StatusEntity>
{
    final LiveDeputyController controller;
    final long uid;
    
    CancelApplyCallback(final LiveDeputyController controller, final long uid) {
        this.controller = controller;
        this.uid = uid;
    }
    
    @Override
    public void onError(final int code, final String message) {
        LogUtil.d2(LiveDeputyController.LOG_TAG, "Fail to cancel apply connect, reason=" + message);
        ToastUtils.showToast(this.controller.mActivity, message);
    }
    
    @Override
    public void onFinish(final StatusEntity statusEntity) {
        this.controller.hasApplied = false;
        // Every entry whose uid matches is marked, not only the first, so repeated entries for one
        // user all show as cancelled; an empty list changes nothing.
        final Iterator<DeputyHostApplyEntity> iterator = this.controller.mConnectListDialog.adapter.getDataList().iterator();
        while (iterator.hasNext()) {
            final DeputyHostApplyEntity deputyHostApplyEntity = iterator.next();
            if (deputyHostApplyEntity.uid == this.uid) {
                deputyHostApplyEntity.status = LiveConstant.DEPUTY_APPLY_STATUS_CANCEL;
            }
        }
        // The entries were edited in place, so notifyDataSetChanged is what makes the adapter
        // redraw them with the new status.
        this.controller.mConnectListDialog.adapter.notifyDataSetChanged();
        this.controller.mConnectListDialog.refresh();
    }
}
