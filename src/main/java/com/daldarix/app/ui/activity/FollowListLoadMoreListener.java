package com.daldarix.app.ui.activity;

/**
 * Scrolling to the end of the list loads the page after the last one.
 */
class FollowListLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final FollowListActivity activity;

    FollowListLoadMoreListener(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadData(false);
    }
}
