/*
 * Emits each regular file that lies directly inside each given directory under external storage,
 * then completes. Subdirectories are not entered and missing directories are skipped. Disposal is
 * checked only once, before scanning starts.
 */
package com.daldarix.app.live.ui.activity;

import android.os.Environment;

import java.io.File;
import java.util.Iterator;
import java.util.List;

class LocalMusicFileScanner implements io.reactivex.ObservableOnSubscribe<File> {
    final MusicLocalActivity activity;
    final List paths;

    LocalMusicFileScanner(MusicLocalActivity activity, List paths) {
        this.activity = activity;
        this.paths = paths;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<File> emitter) throws Exception {
        if (!emitter.isDisposed()) {
            Iterator iterator = this.paths.iterator();

            while (iterator.hasNext()) {
                String path = (String) iterator.next();
                // The path is appended to the storage root as plain text, so it needs a leading
                // separator. For example, a root of /sdcard and a path of /a/b give /sdcard/a/b.
                File dir = new File(Environment.getExternalStorageDirectory().toString() + path);
                if (dir.exists()) {
                    File[] files = dir.listFiles();
                    // listFiles returns null when the directory can't be listed; the count is then
                    // 0 and the directory adds nothing.
                    int count = files == null ? 0 : files.length;

                    for (int index = 0; index < count; ++index) {
                        File child = files[index];
                        if (!child.isDirectory()) {
                            emitter.onNext(child);
                        }
                    }
                }
            }

            emitter.onComplete();
        }

    }
}
