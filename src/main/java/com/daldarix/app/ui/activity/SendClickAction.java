package com.daldarix.app.ui.activity;

import io.reactivex.functions.Consumer;

/**
 * Throttled click on btn_send: sends the typed text.
 */
class SendClickAction implements Consumer<Object> {
    final ChatActivity activity;

    SendClickAction(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.doSendMessage(null);
    }
}
