/*
 * Debounced click handler bound to the audio volume dialog that hides it. The base class drops
 * rapid repeat taps, and doClick reads only the dialog, not the stored binding.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioVolumeDismissClickListener extends DebouncingOnClickListener {
        final LiveProcessController$AudioVolumeDialog_ViewBinding binding;
        final LiveProcessController.AudioVolumeDialog dialog;

        AudioVolumeDismissClickListener(LiveProcessController$AudioVolumeDialog_ViewBinding binding, LiveProcessController.AudioVolumeDialog dialog){
            this.binding = binding;
            this.dialog = dialog;

        }

        @Override
        public void doClick(View view) {
            dialog.hide();
        }
    }
