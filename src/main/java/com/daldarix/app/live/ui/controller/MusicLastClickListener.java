/*
 * Debounced click handler that forwards taps to the music dialog's onClickLast. Rapid repeat taps
 * are dropped by the base class.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicLastClickListener extends DebouncingOnClickListener {
        final LiveProcessController$MusicDialog_ViewBinding binding;
        final LiveProcessController.MusicDialog dialog;

        MusicLastClickListener(LiveProcessController$MusicDialog_ViewBinding binding, LiveProcessController.MusicDialog dialog){
            this.binding = binding;
            this.dialog = dialog;
        }

        @Override
    public void doClick(View view) {
        dialog.onClickLast();
    }
    }
