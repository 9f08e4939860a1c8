/*
 * Debounced click handler for the music dialog's empty control. It calls onClickEmpty on the
 * dialog and keeps the view binding without using it.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicEmptyClickListener extends DebouncingOnClickListener {
        final LiveProcessController$MusicDialog_ViewBinding binding;
        final LiveProcessController.MusicDialog dialog;

        MusicEmptyClickListener(LiveProcessController$MusicDialog_ViewBinding binding, LiveProcessController.MusicDialog dialog){
            this.binding = binding;
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            dialog.onClickEmpty();
        }
    }
