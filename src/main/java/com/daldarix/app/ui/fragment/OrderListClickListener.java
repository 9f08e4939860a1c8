/*
 * Opens the order list screen on any tap by handing MessageFragment's activity to the Navigator
 * singleton as the launch context.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import com.daldarix.app.presentation.navigation.Navigator;

class OrderListClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    OrderListClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().gotoOrderListActivity(fragment.mActivity);
    }
}
