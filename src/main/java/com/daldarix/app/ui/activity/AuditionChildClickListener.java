/*
 * Receives child-view clicks on the audition rows of AuditionListActivity and does nothing with
 * them, so a tap on a child view changes nothing.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

/**
 * Registered as the adapter's child-click listener in AuditionListActivity.initViews.
 */
class AuditionChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final AuditionListActivity activity;

    AuditionChildClickListener(AuditionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

    }
}
