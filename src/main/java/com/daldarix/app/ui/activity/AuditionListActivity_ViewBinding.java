/*
 * ButterKnife binding that fills AuditionListActivity's two view fields from the layout and clears
 * them again on unbind.
 */
package com.daldarix.app.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity_ViewBinding;

public class AuditionListActivity_ViewBinding extends BaseToolbarSwipeBackActivity_ViewBinding {
  private AuditionListActivity target;

  @UiThread
  public AuditionListActivity_ViewBinding(AuditionListActivity target) {
    // With no root given, the views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionListActivity_ViewBinding(AuditionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view is of another type, and the
    // quoted field name goes into the message.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AuditionListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvItemList = null;

    // The parent's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
