/*
 * Plays a tapped local track, but only when the screen was not opened from a room; otherwise taps
 * do nothing. It marks the track as playing, redraws the list so the mark shows, and then plays
 * the path.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;

import java.io.File;

class LocalMusicItemClick implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final MusicLocalActivity activity;

    LocalMusicItemClick(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (!this.activity.isFromRoom) {
            Music music = (Music) adapter.getItem(position);
            this.activity.playingMusicId = music.getMusicId();
            this.activity.musicAdapter.notifyDataSetChanged();
            String path = music.getPath();
            if (StringUtils.isEmpty(path)) {
                // A track with no stored path falls back to its name under the app's music data
                // directory: the name song.mp3 gives DIRECTORY_DATA_MUSIC/song.mp3.
                path = Storage.DIRECTORY_DATA_MUSIC + File.separator + music.getName();
            }

            this.activity.play(path);
        }
    }
}
