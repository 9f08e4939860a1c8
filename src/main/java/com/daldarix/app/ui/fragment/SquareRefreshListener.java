/*
 * Reloads SquareFragment's room list from scratch on pull-to-refresh by calling loadData(true),
 * which clears the list first.
 */
package com.daldarix.app.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class SquareRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SquareFragment fragment;

    SquareRefreshListener(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData(true);
    }
}
