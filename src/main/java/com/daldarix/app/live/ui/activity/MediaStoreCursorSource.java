/*
 * Queries the media store for all external audio, sorted by title key, and passes the cursor on
 * when there is one, then completes. The next stage owns the cursor and must close it, as the
 * cursor mapper does.
 */
package com.daldarix.app.live.ui.activity;

import android.database.Cursor;
import android.provider.MediaStore;

class MediaStoreCursorSource implements io.reactivex.ObservableOnSubscribe<Cursor> {
    final MusicLocalActivity activity;

    MediaStoreCursorSource(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Cursor> emitter) throws Exception {
        if (!emitter.isDisposed()) {
            // The query can return null; RxJava 2 refuses a null item, so then nothing is emitted.
            Cursor cursor = this.activity.getBaseContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title_key");
            if (cursor != null) {
                emitter.onNext(cursor);
            }
            emitter.onComplete();
        }

    }
}
