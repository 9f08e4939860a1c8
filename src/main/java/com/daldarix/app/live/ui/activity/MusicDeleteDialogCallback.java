package com.daldarix.app.live.ui.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.live.service.HttpServer;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Position is fixed when the dialog is built, so it must still match musicList when onPositive()
 * runs.
 */
class MusicDeleteDialogCallback extends MaterialDialog.ButtonCallback {

    final MusicActivity activity;
    final int position;

    MusicDeleteDialogCallback(MusicActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // musicList itself is not changed here. Only the stored record and the file are changed.
        Music musicModel = activity.musicList.get(position);

        // Files in the app's music folder are deleted; music found elsewhere only goes back to status 0.
        if (StringUtils.isEmpty(musicModel.getPath()) ||
                musicModel.getPath().startsWith(Storage.DIRECTORY_DATA_MUSIC)) {
            File file = new File(Storage.DIRECTORY_DATA_MUSIC, musicModel.getName());
            file.delete();
            RepositoryFactory.createMusicRepository().deleteByKey(musicModel.getMusicId().longValue());
        } else {
            musicModel.setStatus(0);
            RepositoryFactory.createMusicRepository().insertOrReplace(musicModel);
        }

        // Both branches post the same event with code 2 and the updated model.
        EventBus.getDefault().post(new HttpServer.MusicDownloadEvent(musicModel, HttpServer.MusicDownloadEvent.STATUS_DELETE_SUCCESS));
    }
}
