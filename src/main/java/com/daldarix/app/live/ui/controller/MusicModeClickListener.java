/*
 * Debounced click handler that passes each accepted tap to the music dialog's onClickMode. The
 * binding is held but not used.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicModeClickListener extends DebouncingOnClickListener {
        final LiveProcessController$MusicDialog_ViewBinding binding;
        final LiveProcessController.MusicDialog dialog;

        MusicModeClickListener(LiveProcessController$MusicDialog_ViewBinding binding, LiveProcessController.MusicDialog dialog){
            this.binding = binding;
            this.dialog = dialog;
        }

        @Override
        public void doClick(View view) {
            dialog.onClickMode();
        }
    }
