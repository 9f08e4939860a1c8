/*
 * Binds RoomNoticeDialog to its layout: it assigns the notice TextView and routes close-icon
 * clicks to a RoomNoticeHideClickListener built with this binding and the dialog. unbind undoes
 * both steps.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveProcessController$RoomNoticeDialog_ViewBinding implements Unbinder {
  private LiveProcessController.RoomNoticeDialog target;

  /**
   * Keeps the close icon so its listener can be removed in unbind.
   */
  private View view2131296421;

  @UiThread
  public LiveProcessController$RoomNoticeDialog_ViewBinding(
      final LiveProcessController.RoomNoticeDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if tv_content is missing from source or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'hide'");
    view2131296421 = view;
    view.setOnClickListener(new RoomNoticeHideClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProcessController.RoomNoticeDialog target = this.target;
    // Only the first unbind succeeds. After that, target is null and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
