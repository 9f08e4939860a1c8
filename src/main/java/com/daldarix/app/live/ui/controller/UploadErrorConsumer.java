/*
 * Error handler for the photo step of a comment. Any throwable marks the comment upload-failed and
 * refreshes the list, so the error icon can trigger another attempt.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.live.LiveCommentEntity;

class UploadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final LiveCommentController controller;
    final LiveCommentEntity entity;

    UploadErrorConsumer(LiveCommentController controller, LiveCommentEntity entity) {
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void accept(Throwable throwable) {
        // 压缩失败
        entity.status = LiveCommentEntity.STATUS_UPLOAD_FAIL;
        controller.mLiveCommentListAdapter.notifyDataSetChanged();
    }
}
