/*
 * Forwards a click on the mic menu item to LiveVoiceActivity.onClickMenuMic.
 * DebouncingOnClickListener drops further clicks until the current one has been handled.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MenuMicClickListener
    extends DebouncingOnClickListener {

  final LiveVoiceActivity activity;
  final LiveVoiceActivity_ViewBinding binding;

  MenuMicClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickMenuMic();
  }
}
