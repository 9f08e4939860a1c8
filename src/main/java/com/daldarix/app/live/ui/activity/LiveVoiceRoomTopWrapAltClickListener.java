/*
 * A second click handler that also calls LiveVoiceActivity.onClickRoomTopWrap(), so a tap on
 * whichever view it is attached to acts like the top wrap tap, debounced the same way.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVoiceRoomTopWrapAltClickListener extends DebouncingOnClickListener {
  final LiveVoiceActivity_ViewBinding binding;
  final LiveVoiceActivity activity;

  LiveVoiceRoomTopWrapAltClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRoomTopWrap();
  }
}
