package com.daldarix.app.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Marks the send button as selected while the message box holds text. Taps on an empty box still
 * reach doSendMessage, which shows the no-content toast.
 */
class MessageTextWatcher implements TextWatcher {
    final ChatActivity activity;

    MessageTextWatcher(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.btnSend.setSelected(s.length() > 0);
    }
}
