/*
 * Keeps the comment list scrolled to its newest entry. Whenever items are inserted into the
 * observed adapter, it smoothly scrolls the RecyclerView to the last position.
 */
package com.daldarix.app.live.ui.controller;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class CommentAutoScrollObserver extends RecyclerView.AdapterDataObserver {
    final LiveCommentController controller;
    final LinearLayoutManager manager;

    CommentAutoScrollObserver(LiveCommentController controller, LinearLayoutManager manager){
        this.controller = controller;
        this.manager = manager;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        // 数据发生变化后滚动到底部
        itemCount = controller.mLiveCommentListAdapter.getItemCount();
        manager.findLastCompletelyVisibleItemPosition(); //找到显示在最后面的Item的位置
        controller.mViewHolder.rvCommentList.smoothScrollToPosition(itemCount - 1);
    }
}
