/*
 * Another debounced handler on the image card dialog that simply calls hide. Like its siblings, it
 * keeps the view binding but acts only on the dialog.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageCardHideClickListener extends DebouncingOnClickListener {
        final LiveCommentController$ImageCardDialog_ViewBinding binding;
        final LiveCommentController.ImageCardDialog dialog;

        ImageCardHideClickListener(LiveCommentController$ImageCardDialog_ViewBinding binding, LiveCommentController.ImageCardDialog dialog) {
            this.binding = binding;
            this.dialog = dialog;

        }

        @Override
        public void doClick(View view) {
            dialog.hide();
        }
    }
