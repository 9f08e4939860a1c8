/*
 * Turns a swipe-to-refresh gesture on the order list into a reload by calling loadData with true.
 */
package com.daldarix.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final OrderListActivity activity;

  OrderListRefreshListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadData(true);
  }
}
