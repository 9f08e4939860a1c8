/*
 * Records the outcome of sending one comment on that comment itself, as success or send-fail
 * status. The whole list is then refreshed so the row's state indicator updates.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class CommentSendCallback implements LogicCallback<EmptyDataEntity> {
        final LiveCommentController controller;
        final LiveCommentEntity entity;

        CommentSendCallback(LiveCommentController controller, LiveCommentEntity entity) {
            this.controller = controller;
            this.entity = entity;
        }

        @Override
        public void onFinish(EmptyDataEntity data) {
            entity.status = LiveCommentEntity.STATUS_SUCCESS;
            controller.mLiveCommentListAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int code, String errorMessage) {
            // STATUS_SEND_FAIL is the status CommentChildClickListener checks to resend when the
            // error icon is tapped.
            entity.status = LiveCommentEntity.STATUS_SEND_FAIL;
            controller.mLiveCommentListAdapter.notifyDataSetChanged();
            ToastUtils.showToast(errorMessage);
        }
    }
