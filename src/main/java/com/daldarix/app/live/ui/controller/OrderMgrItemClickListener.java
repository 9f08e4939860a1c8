/*
 * Handles taps on a child view inside the order-management list. Only the action button counts,
 * and it requests a close only for an order whose status is 1. The reply goes to
 * CloseOrderCallback, which reaches back through this listener's dialog to redraw.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.DispatchOrderEntity;

class OrderMgrItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final LiveDispatchController.OrderMgrDialog dialog;
    final LiveDispatchController controller;

    OrderMgrItemClickListener(LiveDispatchController.OrderMgrDialog dialog, LiveDispatchController controller) {
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_action) {
            // The position indexes dialog.orders directly, so that list must be the same data, in
            // the same order, as the adapter shows.
            DispatchOrderEntity entity = dialog.orders.get(position);
            if (entity.status == 1) {
                // The room id comes from the controller's data holder at click time, not from the
                // order.
                long roomId = dialog.controller.mDataHolder.getRoomId();
                long oid = entity.id;
                dialog.controller.mLiveLogic.closeDispatchOrder(roomId, oid, new CloseOrderCallback(this, entity));
            }
        }
    }
}
