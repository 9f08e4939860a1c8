/*
 * Runs when the option button of an order row emits a click and picks the action from
 * order.status. Any status other than 1 or -2 does nothing.
 */
package com.daldarix.app.ui.activity;

import android.support.v7.app.AlertDialog;

import com.daldarix.app.data.entity.lullaby.OrderEntity;
import com.daldarix.app.logic.LogicFactory;

import io.reactivex.functions.Consumer;

/**
 * Click action of an order row's option button. Status 1 accepts the order; status -2 asks
 * whether to accept or reject the refund.
 */
class OrderActionHolder implements Consumer<Object> {
    final OrderListActivity.OrderListAdapter adapter;
    final OrderEntity order;

    OrderActionHolder(OrderListActivity.OrderListAdapter adapter, OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void accept(Object o) {
        if (order.status == 1) {
            // This holder, which carries the adapter and the order, is passed on to
            // ConfirmOrderCallback.
            LogicFactory.getLiveLogic(adapter.activity).acceptOrder(order.id, new ConfirmOrderCallback(this));
        } else if (order.status == -2) {
            // The dialog is built on the adapter's activity. Each button gets its own listener,
            // built with this holder.
            new AlertDialog.Builder(adapter.activity)
                    .setTitle("处理退款")
                    .setMessage("是否同意退款？")
                    .setPositiveButton("同意退款", new ConfirmRefundListener(this))
                    .setNegativeButton("拒绝退款", new RejectRefundListener(this))
                    .show();
        }
    }
}
