package com.daldarix.app.ui.activity;

import android.view.View;

/**
 * Registered as the adapter's child-click listener in OrderListActivity.initViews.
 */
class OrderItemChildClickListener implements c.b.a.a.a.l.b_2 {
    final OrderListActivity activity;

    OrderItemChildClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.b.a.a.a.l adapter, View view, int position) {

    }
}
