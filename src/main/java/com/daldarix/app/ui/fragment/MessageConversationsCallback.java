/*
 * Receives one page of conversations for MessageFragment and appends it to the fragment's
 * dataList, which conversationAdapter displays. The isRefresh flag, fixed per request, decides
 * whether the refresh spinner stops and load-more is re-enabled. Errors toast and release both
 * indicators.
 */
package com.daldarix.app.ui.fragment;

import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

import java.util.List;

class MessageConversationsCallback implements LogicCallback<List<Conversation>> {
    final MessageFragment fragment;
    final boolean isRefresh;

    MessageConversationsCallback(MessageFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFinish(List<Conversation> conversationList) {
        if (isRefresh) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            fragment.conversationAdapter.setEnableLoadMore(true);
        }
        fragment.dataList.addAll(conversationList);
        fragment.conversationAdapter.notifyDataSetChanged();
        fragment.conversationAdapter.loadMoreComplete();
        // a page shorter than 100 means there is nothing more to load
        if (conversationList.size() != 100) {
            // For example, a page of 37 calls loadMoreEnd(true), and so does an empty page, while
            // exactly 100 leaves load-more open for another page. The check is an inequality, so a
            // page larger than 100 also ends paging.
            fragment.conversationAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        ToastUtils.showToast(errorMsg);
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.conversationAdapter.loadMoreComplete();
    }
}
