/*
 * Handles taps on child views inside MusicActivity's list rows, but acts only on the delete icon,
 * asking the activity to delete the music at that row's position.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import com.daldarix.app.R;

class MusicDeleteClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    final MusicActivity activity;

    MusicDeleteClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_delete) {
            activity.deleteMusic(position);
        }
    }
}
