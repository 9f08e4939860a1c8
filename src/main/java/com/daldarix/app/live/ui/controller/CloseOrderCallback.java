/*
 * Handles the server reply to closing one dispatch order from the order-management list. On
 * success it shows a fixed message, marks the order's status as 0 and redraws the list. On error
 * it shows the server's message, and the order keeps its status.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.DispatchOrderEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class CloseOrderCallback implements LogicCallback<EmptyDataEntity>{

    final OrderMgrItemClickListener listener;
    final DispatchOrderEntity entity;

    CloseOrderCallback(OrderMgrItemClickListener listener, DispatchOrderEntity entity) {
        this.listener = listener;
        this.entity = entity;
    }

    @Override
    public void onFinish(EmptyDataEntity emptyDataEntity) {
        ToastUtils.showToast("关闭成功");

        // OrderMgrItemClickListener only sends a close request when status is 1, so after this the
        // action button no longer sends one for this order.
        entity.status = 0;
        listener.dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast(msg);
    }
}
