/*
 * Dialog button handler that passes the holder's order to confirmRefund with 0, so that a
 * successful reply moves the order back to status 2.
 */
package com.daldarix.app.ui.activity;

import android.content.DialogInterface;

class RejectRefundListener implements DialogInterface.OnClickListener {
    final OrderActionHolder holder;

    RejectRefundListener(OrderActionHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.activity.confirmRefund(holder.order, 0);
    }
}
