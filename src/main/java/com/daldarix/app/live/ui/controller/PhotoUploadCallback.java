/*
 * Second step of a photo comment. On upload success, the returned path becomes the comment's
 * resource URL and the comment is sent. On failure, the comment is marked upload-failed and the
 * list is redrawn.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.logic.LogicCallback;

class PhotoUploadCallback implements LogicCallback<String> {
        final LiveCommentController controller;
        final LiveCommentEntity entity;

        PhotoUploadCallback(LiveCommentController controller, LiveCommentEntity message){
            this.controller = controller;
            this.entity = message;
        }

        @Override
        public void onFinish(String path) {
            // 上传成功后发送评论
            entity.resourceInfo.resourceUrl = path;
            // sendComment sees the new URL because it is written to the entity first.
            controller.sendComment(entity);
        }

        @Override
        public void onError(int code, String errorMessage) {
            // 上传失败
            entity.status = LiveCommentEntity.STATUS_UPLOAD_FAIL;
            controller.mLiveCommentListAdapter.notifyDataSetChanged();
        }
    }
