/*
 * Pull-to-refresh on the chat loads the next page of older history.
 */
package com.daldarix.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh loads the next page of older messages.
 */
class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChatActivity activity;

    ChatRefreshListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // ChatMessageListHandler.onError decrements pageIndex again, so a failed page is asked for
        // once more on the next pull.
        activity.pageIndex++;
        activity.loadData();
    }
}
