/*
 * Forwards a tap on the room music control to LiveVoiceActivity.onClickRoomMusic(); the debouncing
 * base class keeps a burst of taps from calling it more than once.
 */
package com.daldarix.app.live.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVoiceRoomMusicClickListener extends DebouncingOnClickListener {
  final LiveVoiceActivity_ViewBinding binding;
  final LiveVoiceActivity activity;

  LiveVoiceRoomMusicClickListener(LiveVoiceActivity_ViewBinding binding, LiveVoiceActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickRoomMusic();
  }
}
