/*
 * Receives one page of room audiences and appends it to the dialog's list. It stores the returned
 * cursor for the next request and tells the adapter whether more pages remain.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.live.RoomAudiencesResultEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class AudienceListCallback implements LogicCallback<RoomAudiencesResultEntity> {
    final LiveProcessController.AudienceListDialog dialog;

    AudienceListCallback(LiveProcessController.AudienceListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinish(RoomAudiencesResultEntity data) {
        if (data.list != null) {
            dialog.audiences.addAll(data.list);
            dialog.adapter.notifyDataSetChanged();
        }
        // Saved even when list is null, so the next load continues from whatever cursor the server
        // returned.
        dialog.cursor = data.context;
        // 没有更多，设置一下
        if (!data.hasMore) {
            dialog.adapter.loadMoreEnd(true);
        } else {
            dialog.adapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(int code, String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
