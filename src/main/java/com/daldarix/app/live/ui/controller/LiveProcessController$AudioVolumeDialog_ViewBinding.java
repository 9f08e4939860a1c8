/*
 * Binds AudioVolumeDialog to its layout: it finds the volume seek bar and attaches click listeners
 * to the two empty-area views, each listener built with this binding and the dialog. unbind clears
 * the field and detaches both listeners.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveProcessController$AudioVolumeDialog_ViewBinding implements Unbinder {
  private LiveProcessController.AudioVolumeDialog target;

  private View view2131296487;

  private View view2131296488;

  @UiThread
  public LiveProcessController$AudioVolumeDialog_ViewBinding(
      final LiveProcessController.AudioVolumeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not a SeekBar. The quoted description
    // appears in the error message.
    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "method 'hide'");
    view2131296487 = view;
    view.setOnClickListener(new AudioVolumeHideClickListener(this, target));
    // The bottom empty area gets its own listener instance, and its view is kept in a separate
    // field so both can be detached independently.
    view = Utils.findRequiredView(source, R.id.ll_empty_bottom, "method 'hide'");
    view2131296488 = view;
    view.setOnClickListener(new AudioVolumeDismissClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProcessController.AudioVolumeDialog target = this.target;
    // Clearing target first makes a repeated unbind fail fast with an exception rather than
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbVolume = null;

    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
  }
}
