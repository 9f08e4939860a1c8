/*
 * Opens the audition list screen when a view is tapped, handing the host MessageFragment's
 * activity to the Navigator singleton as the launch context.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import com.daldarix.app.presentation.navigation.Navigator;

class AuditionListClickListener implements View.OnClickListener {
    final MessageFragment fragment;

    AuditionListClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.getInstance().gotoAuditionListActivity(fragment.mActivity);
    }
}
