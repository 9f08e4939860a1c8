/*
 * Applies the music dialog's seek bar to the audio mixing volume. Each progress change, whether
 * from the user or from code, is stored on the dialog and passed on unscaled.
 */
package com.daldarix.app.live.ui.controller;

import android.widget.SeekBar;

class MusicVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        final LiveProcessController.MusicDialog dialog;
        final LiveProcessController controller;

        MusicVolumeSeekListener(LiveProcessController.MusicDialog dialog, LiveProcessController controller) {
            this.dialog = dialog;
            this.controller = controller;
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            dialog.volume = progress;
            // The raw progress value is the volume, so a bar at 60 sets mixing volume 60.
            dialog.controller.mAgoraInterface.adjustAudioMixingVolume(dialog.volume);
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
        }
    }
