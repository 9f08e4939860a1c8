/*
 * Turns a media store cursor into the tracks worth adding. A row is kept when its duration is over
 * one minute, its file is over 1 MB, it is not already added and the activity judges it to be
 * music. Each kept row is saved through the repository and returned with its new id. A null cursor
 * yields an empty list, and a non-null cursor is closed after reading.
 */
package com.daldarix.app.live.ui.activity;

import android.database.Cursor;
import android.util.Log;

import com.daldarix.app.common.util.FileUtil;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;

import java.util.ArrayList;
import java.util.List;

class MediaCursorToMusicMapper implements io.reactivex.functions.Function<Cursor, List<Music>> {
    final MusicLocalActivity activity;

    MediaCursorToMusicMapper(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<Music> apply(Cursor cursor) throws Exception {
        List<Music> list = new ArrayList<>();
        // An empty but non-null cursor skips the loop and is closed in the else branch.
        if (cursor != null && cursor.getCount() > 0) {
            // The outer loop runs only once: when the inner loop has used up the rows, the cursor
            // is closed and break leaves.
            while (true) {
                while (cursor.moveToNext()) {
                    cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    cursor.getString(cursor.getColumnIndexOrThrow("album"));
                    cursor.getString(cursor.getColumnIndexOrThrow("artist"));
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    // The media store gives the duration in milliseconds, so 60000 is one minute.
                    // The value is divided by 1000 when stored, so 185000 ms becomes 185 seconds.
                    int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
                    // The size is measured from the file on disk, not read from the cursor.
                    long size = FileUtil.getFileSize(path);
                    // Only tracks longer than one minute and larger than 1 MB that are not yet added
                    if (duration > 60000 && size > 1048576L && !this.activity.isAdded(path) && this.activity.isMusic(path)) {
                        Music music = new Music();
                        music.setName(title);
                        music.setPath(path);
                        music.setSize(size);
                        music.setDuration(duration / 1000);
                        music.setStatus(0);
                        music.setCreateTime(System.currentTimeMillis());
                        // The id returned by insertOrReplace is set back on the track, so the
                        // returned objects carry their row ids.
                        long musicId = RepositoryFactory.createMusicRepository().insertOrReplace(music);
                        music.setMusicId(musicId);
                        list.add(music);
                    }

                    // Each row's title is logged, whether or not the row was kept.
                    Log.d("[MusicLocalActivity]", title);
                }

                cursor.close();
                break;
            }
        } else if (cursor != null) {
            cursor.close();
        }

        return list;
    }
}
