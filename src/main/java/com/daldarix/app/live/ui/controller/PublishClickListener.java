/*
 * Debounced click handler for the dispatch-order dialog's publish control. It forwards the click
 * to the dialog's onClickPublish.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {

    final LiveDispatchController$DispatchOrderDialog_ViewBinding binding;
    final LiveDispatchController.DispatchOrderDialog dialog;

    PublishClickListener(LiveDispatchController$DispatchOrderDialog_ViewBinding binding, LiveDispatchController.DispatchOrderDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onClickPublish();
    }
}
