/*
 * Handles a tap on a row of MusicActivity's list. When the activity was opened for a result, the
 * tapped Music goes back through returnSelectedMusic. Otherwise the whole list and the position
 * are posted on EventBus as a MusicSelectedEvent, the row becomes the playing one and a preview
 * starts.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.controller.Storage;
import com.daldarix.app.data.db.po.Music;
import com.daldarix.app.live.event.MusicSelectedEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

class MusicSelectItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    final MusicActivity activity;

    MusicSelectItemClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        Music item = (Music) adapter.getItem(position);
        if (activity.isForResult) {
            activity.returnSelectedMusic(item);
        } else {
            EventBus.getDefault().post(new MusicSelectedEvent(activity.musicList, position));
            // Set before the adapter refresh, so the redraw already sees the new playing id.
            activity.playingMusicId = item.getMusicId();
            activity.musicAdapter.notifyDataSetChanged();
            String path = item.getPath();
            // An entry without a path plays from the app music folder by its name, the same rule
            // MusicLocalActivity.isAdded() applies.
            if (StringUtils.isEmpty(path)) {
                path = Storage.DIRECTORY_DATA_MUSIC + File.separator + item.getName();
            }
            activity.play(path);
        }
    }
}
