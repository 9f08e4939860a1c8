/*
 * Each tap toggles the chat input mode, using the visibility of btnRecord as the current state.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

/**
 * Switches the input area between text (et_message and btn_send) and voice (btn_record). The
 * icon shows the voice mode as selected.
 */
class InputTypeClickListener implements View.OnClickListener {
    final ChatActivity activity;

    InputTypeClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.btnRecord.getVisibility() == View.VISIBLE) {
            activity.btnRecord.setVisibility(View.GONE);
            activity.etMessage.setVisibility(View.VISIBLE);
            activity.btnSend.setVisibility(View.VISIBLE);
            activity.ivInputType.setSelected(false);
            // Focus goes to the message box before showSoftInput, which needs a focused, visible
            // view to open the keyboard.
            activity.etMessage.requestFocus();
            activity.mInputMethodManager.showSoftInput(activity.etMessage, 0);
        } else {
            // The keyboard is hidden first, while et_message is still visible and still has its
            // window token.
            activity.mInputMethodManager.hideSoftInputFromWindow(activity.etMessage.getWindowToken(), 0);
            activity.etMessage.setVisibility(View.GONE);
            activity.btnSend.setVisibility(View.GONE);
            activity.btnRecord.setVisibility(View.VISIBLE);
            // The selected icon marks voice mode, and it is cleared again in the branch above.
            activity.ivInputType.setSelected(true);
        }
    }
}
