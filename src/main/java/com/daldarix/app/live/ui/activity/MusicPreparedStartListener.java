/*
 * Starts playback as soon as a media player finishes preparing, so callers only need to prepare
 * the player and leave starting it to this listener.
 */
package com.daldarix.app.live.ui.activity;

import android.media.MediaPlayer;

class MusicPreparedStartListener implements MediaPlayer.OnPreparedListener {
    final MusicLocalActivity activity;

    MusicPreparedStartListener(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
    }
}
