/*
 * On a long press, marks the button ready and then asks its audio manager to prepare recording.
 */
package com.daldarix.app.ui.view.custom;

import android.view.View;

class RecordButtonLongClickListener implements View.OnLongClickListener {
    final AudioRecorderButton recorderButton;

    RecordButtonLongClickListener(AudioRecorderButton recorderButton) {
        this.recorderButton = recorderButton;
    }

    @Override
    public boolean onLongClick(View v) {
        recorderButton.mReady = true;//按下录音按钮
        recorderButton.mAudioManager.prepareAudio();//预备录音
        // Returning true consumes the long press.
        return true;
    }
}
