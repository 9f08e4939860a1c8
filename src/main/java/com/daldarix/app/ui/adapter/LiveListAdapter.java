/*
 * Binds each live room entity to a single square item layout, loading the cover and avatar images
 * and filling in the title and nickname. Whether curLivingUser is above zero decides the rest: a
 * positive value shows the real audience count on the live badge background, while zero or less
 * shows a fixed label on the not-open background.
 */
package com.daldarix.app.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<RoomEntity, BaseViewHolder> {
    private Context mContext;

    /**
     * 构造函数
     *
     * @param data 数据列表
     */
    public LiveListAdapter(List data) {
        super(R.layout.layout_square_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomEntity item) {
        ImageViewUtils.displayImg(item.coverUrl, (ImageView) helper.getView(R.id.iv_cover));
        ImageViewUtils.displayImg(item.avatarUrl, (ImageView) helper.getView(R.id.iv_avatar));

        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_nickname, item.nickName)
                // 如果当前房间已经开播，则显示在线观众数，否则显示未开播
                .setText(R.id.tv_audience_count, item.curLivingUser > 0 ? ("" + item.realAudienceCount) : "未开播")
                // 如果当前房间已经开播，则显示直播中的图标，否则显示未开播的图标
                .setBackgroundRes(R.id.ll_audience_count, item.curLivingUser > 0 ? R.drawable.shape_live_audience_count : R.drawable.shape_live_not_open);
    }
}
