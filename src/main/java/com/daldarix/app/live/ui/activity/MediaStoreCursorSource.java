package com.daldarix.app.live.ui.activity;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Queries external audio, sorted by title_key.
 */
class MediaStoreCursorSource implements io.reactivex.ObservableOnSubscribe<Cursor> {
    final MusicLocalActivity activity;

    MediaStoreCursorSource(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Cursor> emitter) throws Exception {
        if (!emitter.isDisposed()) {
            // The query can return null. MediaCursorToMusicMapper accepts a null cursor.
            emitter.onNext(this.activity.getBaseContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title_key"));
            emitter.onComplete();
        }

    }
}
