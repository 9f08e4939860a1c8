/*
 * Handles long presses inside a comment row. Holding the avatar opens the comment input addressed
 * to that commenter's nickname, and holding the text copies it to the system clipboard with a
 * toast.
 */
package com.daldarix.app.live.ui.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.util.ToastUtils;

class CommentChildLongClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildLongClickListener {
    final LiveCommentController controller;

    CommentChildLongClickListener(LiveCommentController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onItemChildLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            LiveCommentEntity commentEntity = controller.mLiveCommentListAdapter.getItem(position);
            controller.showInputComment(controller.mActivity, commentEntity.nickName);
        }else if (id == R.id.tv_content){
            // The cast holds because this branch runs only for the tv_content view.
            TextView textView = (TextView) view;
            ClipboardManager mClipboardManager = (ClipboardManager) controller.mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("Label", textView.getText()));
            ToastUtils.showToast("已复制到剪贴板");
        }
        // Returning false reports the long press as not consumed, for both branches and for any
        // other child view.
        return false;
    }
}
