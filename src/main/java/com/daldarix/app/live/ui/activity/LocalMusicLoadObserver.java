/*
 * Observer for tracks arriving one at a time: each non-null track is appended to the activity's
 * list. At the end the loading dialog is hidden whether the stream completed or failed. The list
 * is redrawn only on completion.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.db.po.Music;

class LocalMusicLoadObserver implements io.reactivex.Observer<Music> {
    final MusicLocalActivity activity;

    LocalMusicLoadObserver(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        this.activity.hideLoadingDialog();
    }

    @Override
    public void onComplete() {
        this.activity.hideLoadingDialog();
        this.activity.musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNext(Music music) {
        if (music != null) {
            this.activity.musicList.add(music);
        }

    }
}
