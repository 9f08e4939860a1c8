/*
 * Forwards the comment list from a recent-comments result to the live voice activity's comment
 * controller. Errors are ignored, so a failed fetch leaves the shown comments as they were.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.data.entity.live.LiveRecentCommentResultEntity;
import com.daldarix.app.logic.LogicCallback;

class LiveRecentCommentCallback implements LogicCallback<LiveRecentCommentResultEntity> {
    final LiveVoiceActivity activity;

    LiveRecentCommentCallback(LiveVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(LiveRecentCommentResultEntity entity) {
        // The result's list is passed on as received, with no check on the entity or the list.
        this.activity.mCommentController.receiveComment(entity.list);
    }

    @Override
    public void onError(int code, String message) {

    }
}
