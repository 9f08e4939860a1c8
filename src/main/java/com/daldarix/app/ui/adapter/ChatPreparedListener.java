/*
 * Starts the player once asynchronous preparation ends, then rebinds all rows so the playing
 * message shows its animation.
 */
package com.daldarix.app.ui.adapter;

import android.media.MediaPlayer;

class ChatPreparedListener implements MediaPlayer.OnPreparedListener {
    final ChatAdapter adapter;

    ChatPreparedListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        adapter.notifyDataSetChanged();
    }
}
