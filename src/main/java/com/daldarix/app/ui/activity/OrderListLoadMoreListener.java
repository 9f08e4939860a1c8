package com.daldarix.app.ui.activity;

/**
 * Scrolling to the end of the order list calls loadData(false), which appends the page after
 * mPageContext.
 */
class OrderListLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final OrderListActivity activity;

    OrderListLoadMoreListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadData(false);
    }
}
