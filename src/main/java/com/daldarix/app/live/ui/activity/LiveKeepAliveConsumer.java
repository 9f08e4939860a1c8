/*
 * RxJava consumer that ignores each tick's value and runs the activity's keep-alive handler with
 * the live id read at that moment.
 */
package com.daldarix.app.live.ui.activity;

class LiveKeepAliveConsumer implements io.reactivex.functions.Consumer<Long> {

    final LiveVoiceActivity activity;

    LiveKeepAliveConsumer(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        activity.handleLiveKeepAlive(activity.mDataHolder.getLiveId());
    }
}
