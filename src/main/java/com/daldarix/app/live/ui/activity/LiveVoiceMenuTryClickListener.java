/*
 * Delivers a tap on the try menu entry to LiveVoiceActivity.onClickMenuTry(), after the debouncing
 * base class has discarded taps following too closely on an accepted one.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVoiceMenuTryClickListener extends DebouncingOnClickListener {
  final LiveVoiceActivity_ViewBinding binding;
  final LiveVoiceActivity activity;

  LiveVoiceMenuTryClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickMenuTry();
  }
}
