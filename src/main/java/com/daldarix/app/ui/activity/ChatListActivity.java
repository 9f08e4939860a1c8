/*
 * Hosts one message-list fragment in R.id.main, and reuses the fragment instance saved with the
 * activity state when the activity is recreated.
 */
package com.daldarix.app.ui.activity;

import android.os.Bundle;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.ui.fragment.MessageFragment;

public class ChatListActivity extends BaseToolbarSwipeBackActivity {

    private MessageFragment mMessageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);

        // restore or new
        if (savedInstanceState != null) {
            // The key must match the one used in onSaveInstanceState; a fresh start has no saved
            // state and builds a new fragment instead.
            mMessageFragment = (MessageFragment) getSupportFragmentManager().getFragment(savedInstanceState, "MessageFragment");
        } else {
            mMessageFragment = new MessageFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main, mMessageFragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "MessageFragment", mMessageFragment);
    }
}
