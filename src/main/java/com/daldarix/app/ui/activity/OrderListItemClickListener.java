/*
 * Item-click callback for the order list's quick adapter, holding the OrderListActivity it serves;
 * position is the adapter index of the tapped row.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

class OrderListItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  final OrderListActivity activity;

  OrderListItemClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

  }
}
