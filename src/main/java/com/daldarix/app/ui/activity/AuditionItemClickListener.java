package com.daldarix.app.ui.activity;

import android.view.View;

/**
 * Registered as the adapter's item-click listener in AuditionListActivity.initViews. A row tap
 * does nothing; the row's button handles the audition.
 */
class AuditionItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final AuditionListActivity activity;

    AuditionItemClickListener(AuditionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
