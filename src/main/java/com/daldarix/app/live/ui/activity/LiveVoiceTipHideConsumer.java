/*
 * When a Long is emitted, hides the system tip by making its text invisible and turning the
 * wrapper background transparent. It then passes its stored tip to the consumer it was given,
 * which lets the tip manager continue after the tip is hidden.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import com.daldarix.app.R;

class LiveVoiceTipHideConsumer implements io.reactivex.functions.Consumer<Long> {

    final LiveVoiceViewHolder holder;
    final LiveVoiceSystemTipManager.SystemTip tip;
    final io.reactivex.functions.Consumer consumer;

    LiveVoiceTipHideConsumer(LiveVoiceViewHolder holder, io.reactivex.functions.Consumer consumer, LiveVoiceSystemTipManager.SystemTip tip) {
        this.holder = holder;
        this.consumer = consumer;
        this.tip = tip;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // INVISIBLE rather than GONE keeps the tip's space in the layout, so surrounding views do
        // not shift when it hides.
        holder.tvSystemTips.setVisibility(View.INVISIBLE);
        holder.vgSystemTipsWrap.setBackgroundResource(R.color.transparent);
        consumer.accept(tip);
    }
}
