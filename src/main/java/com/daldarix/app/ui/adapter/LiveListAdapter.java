package com.daldarix.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import c.b.a.a.a.l;
import c.b.a.a.a.q;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.List;

public class LiveListAdapter extends l<RoomEntity, q> {
    private Context mContext;

    /**
     * 构造函数
     *
     * @param data 数据列表
     */
    public LiveListAdapter(List data) {
        // One layout for all rows. The raw List is unchecked, so its elements must be RoomEntity
        // for convert to receive them.
        super(R.layout.layout_square_item, data);
    }

    @Override
    protected void convert(q helper, RoomEntity item) {
        ImageViewUtils.displayImg(item.coverUrl, (ImageView) helper.c(R.id.iv_cover));
        ImageViewUtils.displayImg(item.avatarUrl, (ImageView) helper.c(R.id.iv_avatar));

        // curLivingUser > 0 is the only on-air test. E.g. curLivingUser 0 shows the not-open text
        // even when realAudienceCount is non-zero.
        helper.a(R.id.tv_title, item.title)
                .a(R.id.tv_nickname, item.nickName)
                // 如果当前房间已经开播，则显示在线观众数，否则显示未开播
                .a(R.id.tv_audience_count, item.curLivingUser > 0 ? ("" + item.realAudienceCount) : "未开播")
                // 如果当前房间已经开播，则显示直播中的图标，否则显示未开播的图标
                .b(R.id.ll_audience_count, item.curLivingUser > 0 ? R.drawable.shape_live_audience_count : R.drawable.shape_live_not_open);
    }
}
