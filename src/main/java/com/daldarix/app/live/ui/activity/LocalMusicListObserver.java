/*
 * Appends each music list that arrives to the activity's list. When the stream ends, whether it
 * completes or fails, the activity's local-path scan starts. The list is redrawn only on
 * completion.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.db.po.Music;

import java.util.List;

class LocalMusicListObserver implements io.reactivex.Observer<List<Music>> {
    final MusicLocalActivity activity;

    LocalMusicListObserver(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        this.activity.scanLocalPath();
    }

    @Override
    public void onComplete() {
        this.activity.scanLocalPath();
        this.activity.musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNext(List<Music> musics) {
        // Items are appended, never cleared first, so earlier entries stay in the list.
        this.activity.musicList.addAll(musics);
    }
}
