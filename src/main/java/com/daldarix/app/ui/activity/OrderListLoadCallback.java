/*
 * Merges one page of orders into the activity's list and drives the adapter's load-more state. A
 * refresh result first empties the list, stops the pull-to-refresh spinner and re-enables
 * load-more. Every result then stores the new cursor, appends its items, and ends load-more when
 * the server reports no further pages.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.lullaby.OrderListEntity;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class OrderListLoadCallback implements LogicCallback<OrderListEntity> {
    private final OrderListActivity activity;
    private final boolean refresh;

    OrderListLoadCallback(OrderListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFinish(OrderListEntity orderList) {
        if (refresh) {
            activity.mOrderList.clear();
            activity.swipeRefreshLayout.setRefreshing(false);
            activity.mAdapter.setEnableLoadMore(true);
        }
        // The returned cursor is what the next page load passes to getOrderList.
        activity.mPageContext = orderList.contex;
        activity.mOrderList.addAll(orderList.list);
        activity.mAdapter.loadMoreComplete();
        // With hasMore false, loadMoreEnd stops further page requests until a refresh re-enables
        // load-more.
        if (!orderList.hasMore) {
            activity.mAdapter.loadMoreEnd(true);
        }
        LogUtil.d2(activity.LOG_TAG, "loadData finish " + activity.mOrderList.size());
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        // A failed refresh only stops the spinner and leaves the old list in place; a failed page
        // load marks load-more as failed.
        if (refresh) {
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
            activity.mAdapter.loadMoreFail();
        }
        ToastUtils.showToast(errorMessage);
    }
}
