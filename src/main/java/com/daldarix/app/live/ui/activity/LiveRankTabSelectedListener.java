/*
 * Switches the rank screen between its boards when a tab is selected. It records the tab position
 * and picks the unit label, empties both the list and the header, then refetches. Reselecting or
 * leaving a tab does nothing.
 */
package com.daldarix.app.live.ui.activity;

import android.support.design.widget.TabLayout;

import com.daldarix.app.log.LogUtil;

class LiveRankTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final LiveRankActivity activity;

    LiveRankTabSelectedListener(LiveRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.pos = tab.getPosition();
        LogUtil.d2(LiveRankActivity.LOG_TAG, "tab pos=" + activity.pos);
        // Position 1 labels values as contribution; every other position uses the charm-value
        // label.
        activity.unitStr = (activity.pos == 1 ? "贡献" : "魅力值");
        // Clearing before fetchData() keeps the previous tab's rows from showing while the new
        // request runs.
        activity.dataList.clear();
        activity.mItemListAdapter.notifyDataSetChanged();
        activity.mHeadViewHolder.clear();
        activity.fetchData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
