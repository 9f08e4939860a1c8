/*
 * Forwards a tap on the rank screen's back control to LiveRankActivity.onClickBack(), through
 * ButterKnife's debouncing base class, which ignores taps that follow an accepted one too quickly.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveRankBackClickListener extends DebouncingOnClickListener {
  final LiveRankActivity_ViewBinding binding;
  final LiveRankActivity activity;

  LiveRankBackClickListener(LiveRankActivity_ViewBinding binding, LiveRankActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
