package com.daldarix.app.live.ui.activity;

import com.daldarix.app.common.util.FileUtil;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;

import java.io.File;

/**
 * Turns a scanned file into a saved Music row, or into nothing if the file is rejected.
 */
class FileToMusicMapper implements io.reactivex.functions.Function<File, io.reactivex.Observable<Music>> {
    final MusicLocalActivity activity;

    FileToMusicMapper(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.Observable<Music> apply(File file) throws Exception {
        String path = file.getPath();
        String name = file.getName();
        Long size = FileUtil.getFileSize(path);
        // The duration is stored as returned. The cursor path stores duration / 1000 and compares
        // it with 60000 ms.
        long duration = Storage.getMusicFileDuration(path);
        // Skip files shorter than one minute, smaller than 1 MB, already added or not music
        if (duration <= 60L || size <= 1048576L || this.activity.isAdded(path) || !this.activity.isMusic(path)) {
            // A null path marks the file as rejected; it yields no Music.
            path = null;
        }

        if (path != null) {
            Music music = new Music();
            music.setName(name);
            music.setPath(path);
            music.setSize(size);
            music.setDuration(duration);
            music.setStatus(0);
            music.setCreateTime(System.currentTimeMillis());
            // Saved here, so every returned Music already has its repository id.
            long musicId = RepositoryFactory.createMusicRepository().insertOrReplace(music);
            music.setMusicId(musicId);
            return io.reactivex.Observable.just(music);
        } else {
            return io.reactivex.Observable.empty();
        }
    }
}
