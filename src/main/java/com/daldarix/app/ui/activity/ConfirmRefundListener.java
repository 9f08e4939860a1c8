/*
 * Dialog button handler that asks the order list activity to confirm the holder's refund, passing
 * 1, so that a successful reply sets the order to status -3.
 */
package com.daldarix.app.ui.activity;

import android.content.DialogInterface;

class ConfirmRefundListener implements DialogInterface.OnClickListener {
    final OrderActionHolder holder;

    ConfirmRefundListener(OrderActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.activity.confirmRefund(holder.order, 1);
    }
}
