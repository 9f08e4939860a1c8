/*
 * Click listener that sends a tap to LiveVoiceActivity.onClickComment. Its debouncing base class
 * decides whether a click reaches doClick, so rapid repeat taps are filtered out.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentClickListener extends DebouncingOnClickListener {

    final LiveVoiceActivity_ViewBinding binding;

    final LiveVoiceActivity activity;

    CommentClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickComment();
    }
}
