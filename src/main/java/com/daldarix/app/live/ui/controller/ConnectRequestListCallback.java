/*
 * Handles the reply to fetching the connect request list for one seat position. Errors are logged
 * and their message toasted. A non-null result hides that position's new-request tip and then
 * opens the connect list dialog with the returned list for the same position.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.live.LiveDeputyHostApplyListEntity;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class ConnectRequestListCallback
    implements LogicCallback<LiveDeputyHostApplyListEntity>
{
    final LiveDeputyController controller;
    final int position;
    
    ConnectRequestListCallback(final LiveDeputyController controller, final int position) {
        this.controller = controller;
        this.position = position;
    }
    
    @Override
    public void onError(final int code, final String message) {
        LogUtil.d2(LiveDeputyController.LOG_TAG, "Fail to get connect req list, reason=" + message);
        ToastUtils.showToast(this.controller.mActivity, message);
    }
    
    @Override
    public void onFinish(final LiveDeputyHostApplyListEntity liveDeputyHostApplyListEntity) {
        // A null result returns before anything changes, so the new-request tip stays visible and
        // no dialog opens.
        if (liveDeputyHostApplyListEntity == null) {
            return;
        }
        // The tip is hidden only once the list is in hand, just before the dialog shows it.
        this.controller.mViewHolder.hideNewApplyConnectTips(this.position);
        this.controller.mConnectListDialog.show(this.controller.mActivity, this.position, liveDeputyHostApplyListEntity.list);
    }
}
