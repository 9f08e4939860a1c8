/*
 * Handles taps on the add icon in the local music list. It flips the track's status, saves the
 * track, posts a MusicDownloadEvent with status 1 and redraws the list. Taps on other child views
 * are ignored.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import com.daldarix.app.R;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.live.service.HttpServer;

import de.greenrobot.event.EventBus;

class LocalMusicAddClick implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final MusicLocalActivity activity;

    LocalMusicAddClick(MusicLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_add) {
            // The position indexes musicList directly, so the adapter must show that list in the
            // same order.
            Music music = this.activity.musicList.get(position);
            // Status 1 becomes 0, and any other value, 0 included, becomes 1.
            if (music.getStatus() == 1) {
                music.setStatus(0);
            } else {
                music.setStatus(1);
            }

            RepositoryFactory.createMusicRepository().insertOrReplace(music);
            EventBus.getDefault().post(new HttpServer.MusicDownloadEvent(music, 1));
            this.activity.musicAdapter.notifyDataSetChanged();
        }
    }
}
