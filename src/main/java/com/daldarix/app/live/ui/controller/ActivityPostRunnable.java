/*
 * Reposts work onto the activity's UI thread, where a ControllerRunnable then calls showPending on
 * the stored gift helper.
 */
package com.daldarix.app.live.ui.controller;

class ActivityPostRunnable implements Runnable {
    final LiveGiftController.GiftShowHelper helper;

    ActivityPostRunnable(LiveGiftController.GiftShowHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.controller.mActivity.runOnUiThread(new ControllerRunnable(this));
    }
}
