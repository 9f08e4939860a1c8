package com.daldarix.app.live.ui.activity;

class LiveVoiceSystemTipShowConsumer implements e.a.e.g_2<LiveVoiceSystemTipManager.SystemTip> {

    final LiveVoiceSystemTipManager manager;

    LiveVoiceSystemTipShowConsumer(LiveVoiceSystemTipManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(LiveVoiceSystemTipManager.SystemTip tip) {
        // The tip argument is ignored. The flag is cleared before show() runs again.
        manager.isShowing = false;
        manager.show();
    }
}
