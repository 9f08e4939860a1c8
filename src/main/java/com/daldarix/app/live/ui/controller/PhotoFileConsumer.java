/*
 * Receives the file produced for a photo comment and hands its path to doUploadPhoto, continuing
 * that comment's upload chain.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.live.LiveCommentEntity;

import java.io.File;

class PhotoFileConsumer implements io.reactivex.functions.Consumer<File> {
    final LiveCommentController controller;
    final LiveCommentEntity entity;

    PhotoFileConsumer(LiveCommentController controller, LiveCommentEntity entity){
        this.controller = controller;
        this.entity = entity;
    }

    @Override
    public void accept(File file) {
        controller.doUploadPhoto(entity, file.getPath());
    }
}
