/*
 * Hands playback completion to the adapter, which releases the player and redraws every row.
 */
package com.daldarix.app.ui.adapter;

import android.media.MediaPlayer;

class ChatCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChatAdapter adapter;

    ChatCompletionListener(ChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        adapter.stopPlay();
    }
}
