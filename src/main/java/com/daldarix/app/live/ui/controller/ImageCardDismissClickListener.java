/*
 * Debounced click handler for the image card dialog. Each accepted click calls hide directly,
 * without going through onClickCancel, and the stored binding is not read.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageCardDismissClickListener extends DebouncingOnClickListener {
        final LiveCommentController$ImageCardDialog_ViewBinding binding;
        final LiveCommentController.ImageCardDialog dialog;

        ImageCardDismissClickListener(LiveCommentController$ImageCardDialog_ViewBinding binding, LiveCommentController.ImageCardDialog dialog) {
            this.binding = binding;
            this.dialog = dialog;

        }

        @Override
        public void doClick(View view) {
            dialog.hide();
        }
    }
