/*
 * Debounced click handler from the room settings view binding. Each accepted click calls the
 * activity's open handler, which toggles the room between open and closed.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveRoomSettingOpenClick extends DebouncingOnClickListener {
    final LiveRoomSettingActivity_ViewBinding binding;
    final LiveRoomSettingActivity target;

    LiveRoomSettingOpenClick(LiveRoomSettingActivity_ViewBinding binding, LiveRoomSettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickOpen();
    }
}
