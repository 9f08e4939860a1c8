/*
 * Maps the recording volume seek bar from percent to the dialog's volume range. The result is
 * stored on the controller and applied to the recording signal.
 */
package com.daldarix.app.live.ui.controller;

import android.widget.SeekBar;

import com.daldarix.app.log.LogUtil;

class RecordingVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
        final LiveProcessController.AudioVolumeDialog dialog;
        final LiveProcessController controller;

        RecordingVolumeSeekListener(LiveProcessController.AudioVolumeDialog dialog, LiveProcessController controller) {
            this.dialog = dialog;
            this.controller = controller;
        }

        @Override
        public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
            // Multiplication happens before division, so integer truncation happens only once.
            // With maxVolume 400, progress 33 gives 13200 / 100 = 132.
            dialog.controller.recordingVolume = progress * dialog.maxVolume / 100;
            LogUtil.d2("[LiveProcessController] ", "[adjustRecordingSignalVolume] volume=" + dialog.controller.recordingVolume);
            dialog.controller.mAgoraInterface.adjustRecordingSignalVolume(dialog.controller.recordingVolume);
        }

        @Override
        public void onStartTrackingTouch(final SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(final SeekBar seekBar) {
        }
    }
