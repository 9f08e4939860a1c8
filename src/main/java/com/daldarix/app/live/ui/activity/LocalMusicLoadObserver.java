package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.db.po.Music;

/**
 * Adds the tracks found by the folder scan.
 */
class LocalMusicLoadObserver implements e.a.J<Music> {
    final MusicLocalActivity activity;

    LocalMusicLoadObserver(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.c.c_2 disposable) {
    }

    @Override
    public void a(Throwable error) {
        // The loading dialog is hidden on both error and completion, but the list is redrawn only
        // on completion.
        this.activity.hideLoadingDialog();
    }

    @Override
    public void a() {
        this.activity.hideLoadingDialog();
        this.activity.musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void a(Music music) {
        // FileToMusicMapper returns null for rejected files, so those are dropped here.
        if (music != null) {
            this.activity.musicList.add(music);
        }

    }
}
