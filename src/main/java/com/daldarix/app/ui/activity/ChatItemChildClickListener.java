package com.daldarix.app.ui.activity;

import android.view.View;

import com.daldarix.app.vo.ChatMessageVO;

/**
 * The only registered child view is tv_content_wrap of an audio row: a tap plays the voice
 * message, or stops it if it is the one playing.
 */
class ChatItemChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
    final ChatActivity activity;

    ChatItemChildClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        activity.mChatAdapter.switchPlay((ChatMessageVO) adapter.getItem(position));
    }
}
