/*
 * Starts a full reload of MessageFragment's conversations on pull-to-refresh by calling
 * loadData(true).
 */
package com.daldarix.app.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MessageFragment fragment;

    MessageRefreshListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }
}
