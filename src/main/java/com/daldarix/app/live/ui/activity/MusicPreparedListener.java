/*
 * Starts the MediaPlayer as soon as it reports that preparation is complete, so playback begins
 * without a separate start call after prepareAsync.
 */
package com.daldarix.app.live.ui.activity;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

    final MusicActivity activity;

    MusicPreparedListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
