/*
 * Click listener that sends a tap to LiveVoiceActivity.onClickMenuChat. Its debouncing base class
 * decides whether a click reaches doClick, so rapid repeat taps are filtered out.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuChatClickListener extends DebouncingOnClickListener {

    final LiveVoiceActivity_ViewBinding binding;

    final LiveVoiceActivity activity;

    MenuChatClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickMenuChat();
    }
}
