package com.daldarix.app.live.ui.activity;

/**
 * The field holds an engine callback. The activity is reached through that callback's own activity
 * field.
 */
class LiveVoicePlayNextTask implements Runnable {
    final LiveVoiceEngineCallback activity;

    LiveVoicePlayNextTask(LiveVoiceEngineCallback callback) {
        this.activity = callback;
    }

    @Override
    public void run() {
        this.activity.activity.mProcessController.playNextMusicByMode();
    }
}
