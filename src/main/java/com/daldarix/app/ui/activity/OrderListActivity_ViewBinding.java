/*
 * Binds OrderListActivity's refresh layout and recycler view by id after the base binding has run,
 * and clears them again in unbind. unbind throws IllegalStateException on a second call because
 * the first call nulls the target. It clears this class's fields before delegating to the base
 * unbind.
 */
package com.daldarix.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends BaseToolbarSwipeBackActivity_ViewBinding {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvItemList = null;

    super.unbind();
  }
}
