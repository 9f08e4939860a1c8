/*
 * Checks that in a chat with uid 10001 the soft keyboard opens on switching back from voice to
 * text input and closes on a tap on the message list's container.
 */
package com.daldarix.app.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChatActivityKeyboardTest extends TestSupport {

    @Test
    public void tappingTheListHidesTheKeyboard() throws Exception {
        login("13800000003", "123456");
        // Conversation id -1 with the other user's uid, nickname and an empty avatar URL opens a
        // chat without a stored conversation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("extra_conversationId", -1L).putExtra("extra_otherUid", 10001L)
                .putExtra("extra_otherNickname", "小雨").putExtra("extra_otherAvatarUrl", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        InputMethodManager imm = (InputMethodManager) chat.getSystemService(Context.INPUT_METHOD_SERVICE);

        // to voice input and back to text, which opens the keyboard
        chat.findViewById(R.id.iv_input_type).performClick();
        chat.findViewById(R.id.iv_input_type).performClick();
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // Tapping the list container must hide the keyboard that the switch back to text opened.
        chat.findViewById(R.id.ll_list_container).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
