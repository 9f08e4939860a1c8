/*
 * Receives the rank list fetched for LiveRankActivity and splits it between the header view holder
 * and the scrolling list. The header is given the whole list, while the adapter's dataList gets
 * every entry after the third. Both success and error first dismiss the loading dialog.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.LiveRankListEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class LiveRankDataCallback implements LogicCallback<LiveRankListEntity> {

    final LiveRankActivity activity;

    LiveRankDataCallback(LiveRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LiveRankListEntity result) {
        activity.hideLoadingDialog();
        // A null result or list returns here, leaving the previous header and list rows on screen.
        if (result == null || result.list == null) {
            return;
        }
        activity.mHeadViewHolder.bindData(result.list);
        activity.dataList.clear();
        // The first three entries are shown in the header, the rest in the list.
        if (result.list.size() > 3) {
            // Example: 10 entries put entries 3 to 9, seven rows, into dataList; with 3 or fewer
            // entries dataList stays empty.
            activity.dataList.addAll(result.list.subList(3, result.list.size()));
        }
        activity.mItemListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        activity.hideLoadingDialog();
        ToastUtils.showToast(msg);
    }
}
