/*
 * Debounced click handler that the room settings view binding attaches to a view. Each accepted
 * click calls the activity's logo handler.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveRoomSettingLogoClick extends DebouncingOnClickListener {
    final LiveRoomSettingActivity_ViewBinding binding;
    final LiveRoomSettingActivity target;

    LiveRoomSettingLogoClick(LiveRoomSettingActivity_ViewBinding binding, LiveRoomSettingActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClickLogo();
    }
}
