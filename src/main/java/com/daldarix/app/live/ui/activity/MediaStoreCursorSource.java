package com.daldarix.app.live.ui.activity;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Queries external audio, sorted by title_key.
 */
class MediaStoreCursorSource implements e.a.F<Cursor> {
    final MusicLocalActivity activity;

    MediaStoreCursorSource(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.E<Cursor> emitter) throws Exception {
        if (!emitter.b()) {
            // The query can return null. MediaCursorToMusicMapper accepts a null cursor.
            emitter.a(this.activity.getBaseContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, "title_key"));
            emitter.a();
        }

    }
}
