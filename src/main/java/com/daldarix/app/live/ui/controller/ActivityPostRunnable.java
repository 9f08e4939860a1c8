package com.daldarix.app.live.ui.controller;

class ActivityPostRunnable implements Runnable {
    final LiveGiftController.GiftShowHelper binding;

    ActivityPostRunnable(LiveGiftController.GiftShowHelper binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        // Hands off to runOnUiThread so that showPending always runs on the UI thread.
        binding.controller.mActivity.runOnUiThread(new ControllerRunnable(this));
    }
}
