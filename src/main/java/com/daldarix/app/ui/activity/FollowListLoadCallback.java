/*
 * Finishes one follow list request from FollowListActivity and sets the adapter's load-more state
 * from the result.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.user.FollowListEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

/**
 * Puts one page of users into FollowListActivity.mUserList. With refresh set, the list is
 * replaced; otherwise the page is appended.
 */
class FollowListLoadCallback implements LogicCallback<FollowListEntity> {
    private final FollowListActivity activity;
    private final boolean refresh;

    FollowListLoadCallback(FollowListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFinish(FollowListEntity result) {
        if (refresh) {
            activity.mUserList.clear();
            activity.swipeRefreshLayout.setRefreshing(false);
            // A refresh turns load-more back on, because an earlier loadMoreEnd may have switched
            // it off.
            activity.mAdapter.setEnableLoadMore(true);
        }
        activity.mUserList.addAll(result.users);
        // Every successful request finishes any pending load-more before hasMore is checked.
        activity.mAdapter.loadMoreComplete();
        if (!result.hasMore) {
            // With true, the adapter hides the end-of-list footer, and no more load-more requests
            // come until a refresh turns load-more on again.
            activity.mAdapter.loadMoreEnd(true);
        }
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        if (refresh) {
            activity.swipeRefreshLayout.setRefreshing(false);
        } else {
            // A failed page leaves the list unchanged, and loadMoreFail lets the user retry from
            // the footer.
            activity.mAdapter.loadMoreFail();
        }
        ToastUtils.showToast(errorMessage);
    }
}
