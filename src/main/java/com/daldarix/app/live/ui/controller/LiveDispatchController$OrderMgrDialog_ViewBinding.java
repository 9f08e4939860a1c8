/*
 * Connects an OrderMgrDialog to its layout: the item RecyclerView goes into rvItemList, and the
 * close icon gets an OrderMgrCloseClickListener whose view is held so unbind can detach it.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveDispatchController$OrderMgrDialog_ViewBinding implements Unbinder {
  private LiveDispatchController.OrderMgrDialog target;

  private View view2131296421;

  @UiThread
  public LiveDispatchController$OrderMgrDialog_ViewBinding(
      final LiveDispatchController.OrderMgrDialog target, View source) {
    this.target = target;

    View view;
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
    // The close icon is not stored on the target; only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'hide'");
    view2131296421 = view;
    view.setOnClickListener(new OrderMgrCloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDispatchController.OrderMgrDialog target = this.target;
    // Calling unbind twice throws, since the first call set target to null, so fields and the
    // listener are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemList = null;

    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
