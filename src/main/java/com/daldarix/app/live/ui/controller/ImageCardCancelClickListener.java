/*
 * Debounced click handler for the image card dialog. It calls onClickCancel rather than hide, so
 * the dialog's own cancel handling runs, and the binding field is not read.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageCardCancelClickListener extends DebouncingOnClickListener {
        final LiveCommentController$ImageCardDialog_ViewBinding binding;
        final LiveCommentController.ImageCardDialog dialog;

        ImageCardCancelClickListener(LiveCommentController$ImageCardDialog_ViewBinding binding, LiveCommentController.ImageCardDialog dialog) {
            this.binding = binding;
            this.dialog = dialog;

        }

        @Override
        public void doClick(View view) {
            dialog.onClickCancel();
        }
    }
