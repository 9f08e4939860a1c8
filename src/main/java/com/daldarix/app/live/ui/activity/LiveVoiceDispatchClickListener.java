/*
 * Routes a tap on the dispatch-management control to LiveVoiceActivity.onClickDispatchMgr(), with
 * the debouncing base class letting only the first of several quick taps through.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVoiceDispatchClickListener extends DebouncingOnClickListener {
  final LiveVoiceActivity_ViewBinding binding;
  final LiveVoiceActivity activity;

  LiveVoiceDispatchClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickDispatchMgr();
  }
}
