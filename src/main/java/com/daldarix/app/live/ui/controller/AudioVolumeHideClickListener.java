/*
 * Debounced click handler on the audio volume dialog. Each accepted click calls hide on the
 * dialog, and the view binding it keeps plays no part in the click.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioVolumeHideClickListener extends DebouncingOnClickListener {
        final LiveProcessController$AudioVolumeDialog_ViewBinding binding;
        final LiveProcessController.AudioVolumeDialog dialog;

       AudioVolumeHideClickListener(LiveProcessController$AudioVolumeDialog_ViewBinding binding, LiveProcessController.AudioVolumeDialog dialog){
            this.binding = binding;
            this.dialog = dialog;

        }

        @Override
        public void doClick(View view) {
            dialog.hide();
        }
    }
