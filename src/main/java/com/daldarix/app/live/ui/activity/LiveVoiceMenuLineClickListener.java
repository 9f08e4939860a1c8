package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes an accepted tap on the line menu entry to LiveVoiceActivity.onClickMenuLine();
 * ButterKnife's debouncing base swallows taps that arrive too soon after an accepted one.
 */
class LiveVoiceMenuLineClickListener extends DebouncingOnClickListener {
  final LiveVoiceActivity_ViewBinding binding;
  final LiveVoiceActivity activity;

  LiveVoiceMenuLineClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickMenuLine();
  }
}
