package com.daldarix.app.ui.fragment;

import android.view.View;

import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.live.service.LiveService;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.ui.adapter.LiveListAdapter;

/**
 * Enters the tapped live room. The cast means this listener must only be set on a LiveListAdapter.
 */
class SquareItemClickListener implements c.b.a.a.a.l.d_2 {
    final SquareFragment fragment;

    SquareItemClickListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(c.b.a.a.a.l adapter, View view, int position) {
        LiveListAdapter liveListAdapter = (LiveListAdapter) adapter;
        RoomEntity entity = liveListAdapter.getItem(position);
        LogUtil.d2("enter room" + entity.id);
        // fragment.mContext is assigned in onCreateView, so taps can only come after the view
        // exists.
        LiveService.getInstance().enterRoomNormally(this.fragment.mContext, entity.id, 0);
    }
}
