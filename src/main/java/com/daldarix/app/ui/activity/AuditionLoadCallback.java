/*
 * Handles the result of one audition list request from AuditionListActivity. It stops the
 * pull-to-refresh spinner whether the request succeeds or fails.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.lullaby.AuditionListEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

/**
 * Puts the fetched auditions into AuditionListActivity.mAuditionList. With isRefresh set, the old
 * rows are replaced; otherwise the result is appended.
 */
class AuditionLoadCallback implements LogicCallback<AuditionListEntity> {
    private final AuditionListActivity activity;
    private final boolean isRefresh;

    AuditionLoadCallback(AuditionListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFinish(AuditionListEntity result) {
        if (isRefresh) {
            // Clearing only on refresh keeps the earlier rows when a later request appends to
            // them.
            activity.mAuditionList.clear();
        }
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.mAuditionList.addAll(result.list);
        // A full notify is needed because rows may have been removed as well as added.
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        activity.swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showToast(errorMessage);
    }
}
