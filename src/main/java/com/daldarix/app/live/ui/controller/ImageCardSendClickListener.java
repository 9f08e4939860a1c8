/*
 * Debounced click handler that asks the image card dialog to send through onClickSend. The base
 * class drops rapid repeat taps.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageCardSendClickListener extends DebouncingOnClickListener{
    final LiveCommentController$ImageCardDialog_ViewBinding binding;
    final LiveCommentController.ImageCardDialog dialog;

    ImageCardSendClickListener(LiveCommentController$ImageCardDialog_ViewBinding binding, LiveCommentController.ImageCardDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;

    }

    @Override
    public void doClick(View view) {
        dialog.onClickSend();
    }
}
