/*
 * Applies the result of a refund decision to one order. A successful reply with refundType 1 sets
 * the order to status -3, and any other type sets it to 2. Either way the whole adapter redraws,
 * while an error only shows its message.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.lullaby.OrderEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class RefundCallback implements LogicCallback<EmptyDataEntity> {
    final OrderListActivity activity;

    final int refundType;
    final OrderEntity order;

    RefundCallback(OrderListActivity activity, int refundType, OrderEntity order) {
        this.activity = activity;
        this.refundType = refundType;
        this.order = order;
    }

    @Override
    public void onFinish(EmptyDataEntity emptyData) {
        if (refundType == 1) {
            order.status = -3;
        } else {
            order.status = 2;
        }
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
