/*
 * Handles the order list loaded for the order-management dialog. It appends the returned orders to
 * the dialog's list, redraws the adapter and only then shows the popup over the activity's content
 * view.
 */
package com.daldarix.app.live.ui.controller;

import android.view.Gravity;

import com.daldarix.app.data.entity.live.DispatchOrderListEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.ToastUtils;

class OrderListCallback implements LogicCallback<DispatchOrderListEntity> {

    final LiveDispatchController.OrderMgrDialog dialog;

    OrderListCallback(LiveDispatchController.OrderMgrDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish(DispatchOrderListEntity entity) {
        // With a null list nothing is added and the popup is never shown, with no message to the
        // user.
        if (entity.list != null) {
            // Appends to what the dialog already holds, so the list is not cleared here.
            dialog.orders.addAll(entity.list);
            dialog.adapter.notifyDataSetChanged();
            dialog.popupWindow.showAtLocation(AndroidUtil.getContentView(dialog.controller.mActivity), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast(msg);
    }
}
