/*
 * RxJava consumer that ignores each tick's value and shows, as a system tip, the audience message
 * captured at construction. Every emission shows that same message.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.live.message.entity.LiveNewAudienceMsg;

class ShowSystemTipsConsumer implements io.reactivex.functions.Consumer<Long> {

    final LiveVoiceActivity activity;

    final LiveNewAudienceMsg msg;

    ShowSystemTipsConsumer(LiveVoiceActivity activity, LiveNewAudienceMsg msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        activity.mViewHolder.showSystemTips(msg);
    }
}
