/*
 * Bridges the comment list adapter's user-info action to the live voice activity. The activity
 * fetches the clicked user's simple info by id.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.live.ui.adapter.LiveCommentListAdapter;

class LiveVoiceCommentUserClickListener implements LiveCommentListAdapter.ActionListener {
    final LiveVoiceActivity activity;

    LiveVoiceCommentUserClickListener(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showUserInfo(long userId) {
        this.activity.fetchUserSimpleInfo(userId);
    }
}
