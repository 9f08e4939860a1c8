/*
 * Connects the activity's SwipeRefreshLayout to loadData(true), whose callback clears the old rows
 * before adding the new ones.
 */
package com.daldarix.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh reloads the audition list from the start.
 */
class AuditionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AuditionListActivity activity;

    AuditionRefreshListener(AuditionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadData(true);
    }
}
