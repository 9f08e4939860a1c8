/*
 * Sizes a comment's GIF image view once its first frame has loaded, then starts the animated load.
 * The adapter shows only the first frame through Universal Image Loader; when that finishes, this
 * listener takes the bitmap's size through the adapter's getCropSize, resizes the captured view
 * and hands the full GIF URL to Glide. The started, failed and cancelled callbacks do nothing, so
 * a failed first frame never starts the animated load.
 */
package com.daldarix.app.live.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.util.image.GlideUtils;

import pl.droidsonroids.gif.GifImageView;

class CommentGifLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final LiveCommentListAdapter adapter;
    final GifImageView view;
    final String url;

    CommentGifLoadListener(LiveCommentListAdapter adapter, GifImageView view, String url) {
        this.adapter = adapter;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View targetView, Bitmap loadedImage) {
        // Uses the GifImageView captured when the row was bound, not targetView, so the resize and
        // the Glide load land on the same view.
        LogUtil.d2(LiveCommentListAdapter.LOG_TAG, "gif download start");
        try {
            ViewGroup.LayoutParams imgParams = view.getLayoutParams();
            int[] size = adapter.getCropSize(loadedImage.getWidth(), loadedImage.getHeight());
            imgParams.width = size[0];
            imgParams.height = size[1];
            view.setLayoutParams(imgParams);

            // The current drawable, which is the first frame just shown, becomes the placeholder,
            // so the view keeps showing it until the animation is ready. RESOURCE caches the
            // decoded result on disk.
            RequestOptions options = new RequestOptions();
            options.placeholder(view.getDrawable()).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            GlideUtils.loadGifImage(view.getContext(), view, url, options);
            LogUtil.d2(LiveCommentListAdapter.LOG_TAG, "gif download finish, width=" + size[0] + ',' + "height=" + size[1]);
        } catch (Exception ex) {
            LogUtil.e("gif download error", ex);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
