/*
 * Pull-to-refresh reloads the follow list from the start, replacing the rows already shown.
 */
package com.daldarix.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class FollowListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final FollowListActivity activity;

  FollowListRefreshListener(FollowListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.loadData(true);
  }
}
