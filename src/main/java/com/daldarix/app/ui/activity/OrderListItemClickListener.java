package com.daldarix.app.ui.activity;

import android.view.View;

class OrderListItemClickListener implements c.b.a.a.a.l.d_2 {
  final OrderListActivity activity;

  OrderListItemClickListener(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(c.b.a.a.a.l adapter, View view, int position) {

  }
}
