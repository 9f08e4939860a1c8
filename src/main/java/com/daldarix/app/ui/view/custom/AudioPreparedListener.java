/*
 * Bridges audio preparation to the recorder button: once preparation reports ready, it posts
 * message 272 to the button's handler, which starts recording.
 */
package com.daldarix.app.ui.view.custom;

import com.daldarix.app.controller.AudioManager;

class AudioPreparedListener implements AudioManager.AudioStateListener {
    final AudioRecorderButton recorderButton;

    AudioPreparedListener(AudioRecorderButton recorderButton) {
        this.recorderButton = recorderButton;
    }

    /*
    * 录音准备好后通知开始录音
    * */
    @Override
    public void wellPrepared() {
        recorderButton.mHandler.sendEmptyMessage(272);
    }
}
