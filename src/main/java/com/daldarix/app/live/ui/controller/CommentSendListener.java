/*
 * Forwards text typed in the comment popup to the controller's sendComment(String), separate from
 * the entity overload used for retries.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.ui.popup.DialogFragmentComment;

class CommentSendListener implements DialogFragmentComment.ActionListener {
    final LiveCommentController controller;

    CommentSendListener(LiveCommentController controller) {
        this.controller = controller;
    }

    @Override
    public void onSendComment(String message) {
        controller.sendComment(message);
    }
}
