/*
 * Calls LiveVoiceActivity.onClickGift() for each tap on the gift control that the debouncing base
 * class accepts; quick repeat taps are dropped before doClick runs.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVoiceGiftClickListener extends DebouncingOnClickListener {
  final LiveVoiceActivity_ViewBinding binding;
  final LiveVoiceActivity activity;

  LiveVoiceGiftClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickGift();
  }
}
