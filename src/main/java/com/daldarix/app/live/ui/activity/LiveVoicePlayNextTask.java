package com.daldarix.app.live.ui.activity;

/**
 * The activity is reached through the engine callback's own activity field.
 */
class LiveVoicePlayNextTask implements Runnable {
    final LiveVoiceEngineCallback callback;

    LiveVoicePlayNextTask(LiveVoiceEngineCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.mProcessController.playNextMusicByMode();
    }
}
