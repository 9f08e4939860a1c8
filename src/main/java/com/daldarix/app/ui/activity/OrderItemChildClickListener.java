/*
 * Receives child-view clicks from the order list adapter and keeps a reference to the owning
 * activity. Its click handler body is empty, so such clicks change nothing.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

class OrderItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final OrderListActivity activity;

    OrderItemChildClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
