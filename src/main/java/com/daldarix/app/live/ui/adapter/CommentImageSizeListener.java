/*
 * Resizes a comment's still-image view to the adapter's cropped size once the image has loaded.
 * Only the completion callback does anything; the other three are empty.
 */
package com.daldarix.app.live.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import pl.droidsonroids.gif.GifImageView;

class CommentImageSizeListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final LiveCommentListAdapter adapter;
    final GifImageView view;

    CommentImageSizeListener(LiveCommentListAdapter adapter, GifImageView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View targetView, Bitmap loadedImage) {
        // The view's width and height are replaced with the two values from getCropSize, for
        // example {200, 50} for a 400×100 bitmap at density 1.
        ViewGroup.LayoutParams imgParams = view.getLayoutParams();
        int[] size = adapter.getCropSize(loadedImage.getWidth(), loadedImage.getHeight());
        imgParams.width = size[0];
        imgParams.height = size[1];
        view.setLayoutParams(imgParams);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
