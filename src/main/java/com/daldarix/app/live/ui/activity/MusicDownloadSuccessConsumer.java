/*
 * Finishes a music download. From the downloaded file it fills in the track's duration, name and
 * creation time. It then saves the track, stores the returned id on it and posts a
 * download-success event carrying it.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.live.service.HttpServer;
import com.daldarix.app.log.LogUtil;

import de.greenrobot.event.EventBus;

import java.io.File;

class MusicDownloadSuccessConsumer implements io.reactivex.functions.Consumer<File> {
    final MusicActivity activity;
    final Music music;

    MusicDownloadSuccessConsumer(MusicActivity activity, Music music) {
        this.activity = activity;
        this.music = music;
    }

    @Override
    public void accept(File file) {
        LogUtil.d2("[MusicActivity]", "MusicDownloadMsg download success");
        // The duration and name come from the file on disk and replace any values the track held
        // before the download.
        this.music.setDuration(Storage.getMusicFileDuration(file.getPath()));
        this.music.setName(file.getName());
        this.music.setCreateTime(System.currentTimeMillis());
        long musicId = RepositoryFactory.createMusicRepository().insertOrReplace(this.music);
        this.music.setMusicId(musicId);
        // The event is posted after the id is set, so subscribers receive a track that is already
        // saved.
        EventBus.getDefault().post(new HttpServer.MusicDownloadEvent(this.music, HttpServer.MusicDownloadEvent.STATUS_DOWNLOND_SUCCESS));
    }
}
