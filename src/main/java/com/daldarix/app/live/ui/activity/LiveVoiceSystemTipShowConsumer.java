/*
 * Ignores the tip it receives, clears the manager's isShowing flag and then calls the manager's
 * show(), so show() always runs with the flag already false.
 */
package com.daldarix.app.live.ui.activity;

class LiveVoiceSystemTipShowConsumer implements io.reactivex.functions.Consumer<LiveVoiceSystemTipManager.SystemTip> {

    final LiveVoiceSystemTipManager manager;

    LiveVoiceSystemTipShowConsumer(LiveVoiceSystemTipManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(LiveVoiceSystemTipManager.SystemTip tip) {
        manager.isShowing = false;
        manager.show();
    }
}
