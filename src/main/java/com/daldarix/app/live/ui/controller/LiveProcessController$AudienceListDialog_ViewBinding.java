/*
 * Binds AudienceListDialog to an inflated layout: it assigns the dialog's RecyclerView and routes
 * clicks on the close icon to an AudienceDialogHideClickListener. unbind reverses both steps.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveProcessController$AudienceListDialog_ViewBinding implements Unbinder {
  private LiveProcessController.AudienceListDialog target;

  /**
   * Holds the close-icon view so that unbind can detach its listener after the target is gone.
   */
  private View view2131296421;

  @UiThread
  public LiveProcessController$AudienceListDialog_ViewBinding(
      final LiveProcessController.AudienceListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no such id or the view is not a RecyclerView.
    // The quoted text is used in that error.
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'hide'");
    view2131296421 = view;
    view.setOnClickListener(new AudienceDialogHideClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProcessController.AudienceListDialog target = this.target;
    // unbind works only once. target is cleared before any views are touched, so a second call
    // throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemList = null;

    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
