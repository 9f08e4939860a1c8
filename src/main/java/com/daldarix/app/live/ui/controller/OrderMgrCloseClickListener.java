/*
 * Debounced click handler for the order-management dialog's close control. It hides the dialog.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderMgrCloseClickListener extends DebouncingOnClickListener {

    final LiveDispatchController$OrderMgrDialog_ViewBinding binding;
    final LiveDispatchController.OrderMgrDialog dialog;

    OrderMgrCloseClickListener(LiveDispatchController$OrderMgrDialog_ViewBinding binding, LiveDispatchController.OrderMgrDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.hide();
    }
}
