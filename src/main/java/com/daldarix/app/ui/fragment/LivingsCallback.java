/*
 * Delivers the live-room list requested by SquareFragment.loadData. On success it appends the
 * rooms to the fragment's shared roomList and refreshes the adapter, and on failure it shows the
 * error message. Both paths stop the refresh spinner.
 */
package com.daldarix.app.ui.fragment;

import com.daldarix.app.data.entity.live.LivingsResultEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LivingsCallback implements LogicCallback<LivingsResultEntity> {
    final SquareFragment fragment;

    LivingsCallback(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(LivingsResultEntity result) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.roomList.addAll(result.list);
        fragment.liveListAdapter.notifyDataSetChanged();
        // loadMoreEnd marks the list as complete after this one response.
        fragment.liveListAdapter.loadMoreEnd();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.liveListAdapter.loadMoreComplete();
        ToastUtils.showToast(errorMsg);
    }
}
