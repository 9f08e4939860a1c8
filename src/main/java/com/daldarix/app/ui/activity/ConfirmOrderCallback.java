/*
 * Handles the server reply for accepting an order. On success it sets the holder's order to status
 * 2 and redraws the adapter; on failure it only shows the error text as a toast.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class ConfirmOrderCallback implements LogicCallback<EmptyDataEntity> {
    final OrderActionHolder holder;

    ConfirmOrderCallback(OrderActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFinish(EmptyDataEntity emptyData) {
        holder.order.status = 2;
        holder.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
