/*
 * Routes taps on child views of a comment row. The avatar opens the author's profile through the
 * action listener, the image opens a single-photo viewer, and the error icon retries whichever
 * step failed.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.live.ui.adapter.LiveCommentListAdapter;
import com.daldarix.app.presentation.navigation.Navigator;

class CommentChildClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {
        final LiveCommentController controller;
        final LiveCommentListAdapter.ActionListener listener;

        CommentChildClickListener(LiveCommentController controller, LiveCommentListAdapter.ActionListener listener) {
            this.controller = controller;
            this.listener = listener;
        }

        @Override
        public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            // The row's comment is looked up by adapter position before the view id is checked, so
            // every branch works on the same entity.
            LiveCommentEntity message = controller.mLiveCommentListAdapter.getItem(position);
            int id = view.getId();
            if (id == R.id.iv_avatar) {
                // 点击用户头像进入用户资料页
                listener.showUserInfo(message.uid);
            } else if (id == R.id.iv_img) {
                // Shows the comment's resourceUrl, such as the one PhotoUploadCallback writes
                // after a successful upload.
                Navigator.getInstance().gotoViewSinglePhoto(controller.mActivity, message.resourceInfo.resourceUrl);
            } else if (id == R.id.iv_error) {
                // -1: 图片上传失败, -3: 评论发送失败
                if (message.status == LiveCommentEntity.STATUS_UPLOAD_FAIL) {
                    // 压缩上传
                    controller.compressAndUploadPhoto(message);
                } else if (message.status == LiveCommentEntity.STATUS_SEND_FAIL) {
                    // 发送评论
                    controller.sendComment(message);
                }

            }
        }
    }
