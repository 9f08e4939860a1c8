package com.daldarix.app.ui.activity;

import android.view.View;

/**
 * When the message box gets focus the keyboard opens, so the list scrolls to the newest message.
 */
class MessageFocusChangeListener implements View.OnFocusChangeListener {
    final ChatActivity activity;

    MessageFocusChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.gotoRvBottom();
        }
    }
}
