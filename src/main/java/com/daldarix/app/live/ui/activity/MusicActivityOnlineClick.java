/*
 * Debounced click handler from the music screen's view binding. Each accepted click asks the
 * activity to load online music.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MusicActivityOnlineClick extends DebouncingOnClickListener {
    final MusicActivity_ViewBinding binding;
    final MusicActivity target;

    MusicActivityOnlineClick(MusicActivity_ViewBinding binding, MusicActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.loadMusicOnline();
    }
}
