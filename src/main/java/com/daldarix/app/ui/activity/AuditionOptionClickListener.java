package com.daldarix.app.ui.activity;

import android.view.View;

import com.daldarix.app.data.entity.lullaby.AuditionEntity;
import com.daldarix.app.live.service.LiveService;

/**
 * "去试音": enters the room the audition belongs to. The button is enabled only for status 1.
 */
class AuditionOptionClickListener implements View.OnClickListener {
    final AuditionListActivity.AuditionListAdapter adapter;
    final AuditionEntity item;

    AuditionOptionClickListener(AuditionListActivity.AuditionListAdapter adapter, AuditionEntity item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LiveService.getInstance().enterRoomNormally(adapter.activity, item.relatedRoomId, 0);
    }
}
