/*
 * Handles a tap on a conversation row: it reads the Conversation at the tapped position from the
 * adapter and opens the chat screen for that conversation through the Navigator singleton,
 * launched from the fragment's activity.
 */
package com.daldarix.app.ui.fragment;

import android.view.View;

import com.daldarix.app.data.db.po.Conversation;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.presentation.navigation.Navigator;

class ConversationItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final MessageFragment fragment;

    ConversationItemClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // The cast holds only while this listener is registered on a ConversationAdapter; any
        // other adapter type throws ClassCastException here.
        MessageFragment.ConversationAdapter conversationAdapter = (MessageFragment.ConversationAdapter) adapter;
        Conversation entity = conversationAdapter.getItem(position);
        LogUtil.d2("enter chat" + entity.identity);
        Navigator.getInstance().gotoChatActivity(fragment.mActivity,
                entity.getId(), entity.otherUid, entity.otherNickname, entity.otherAvatarUrl);
    }
}
