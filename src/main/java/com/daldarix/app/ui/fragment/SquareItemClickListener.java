/*
 * Enters the live room for a tapped row in SquareFragment's list. It reads the RoomEntity at the
 * tapped position and asks the LiveService singleton to enter that room by its id.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.live.service.LiveService;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.ui.adapter.LiveListAdapter;

class SquareItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final SquareFragment fragment;

    SquareItemClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The cast holds only while the listener is registered on a LiveListAdapter, as
        // SquareFragment does.
        LiveListAdapter liveListAdapter = (LiveListAdapter) adapter;
        RoomEntity entity = liveListAdapter.getItem(position);
        LogUtil.d2("enter room" + entity.id);
        LiveService.getInstance().enterRoomNormally(this.fragment.mContext, entity.id, 0);
    }
}
