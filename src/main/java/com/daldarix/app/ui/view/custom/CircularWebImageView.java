/*
 * Shows a remote image in a circular view. It always sets a local default resource first, and only
 * for a non-empty URL does it start an asynchronous load that replaces it. The two avatar methods
 * hand loading to ImageViewUtils. setImageUrl loads with this view's own display options and
 * whatever listener was set beforehand.
 */
package com.daldarix.app.ui.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircularWebImageView extends CircleImageView {

    /**
     * No-op listener that callers can subclass to override only the callbacks they need.
     */
    public static class DefaultImageLoadingListener implements ImageLoadingListener {

        @Override
        public void onLoadingCancelled(String uri, View v) {
        }

        @Override
        public void onLoadingComplete(String uri, View v, Bitmap bmp) {
        }

        @Override
        public void onLoadingFailed(String uri, View v, FailReason reason) {
        }

        @Override
        public void onLoadingStarted(String uri, View v) {
        }
    }

    private DisplayImageOptions mOptions;

    private ImageLoadingListener mImageLoadingListener;

    public CircularWebImageView(Context context) {
        super(context);
        initView();
    }

    public CircularWebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CircularWebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Skips the memory cache but keeps a disk cache, honours EXIF orientation, and decodes to
        // RGB_565, which uses two bytes per pixel and has no alpha channel.
        mOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    public void setAvatarUrl(String url, int defaultImageResId) {
        setImageResource(defaultImageResId);
        if (StringUtils.isNotEmpty(url)) {
            ImageViewUtils.displayAvatra80(url, this);
        }
    }
    public void setAvatarUrl300(String url, int defaultImageResId) {
        setImageResource(defaultImageResId);
        if (StringUtils.isNotEmpty(url)) {
            ImageViewUtils.displayAvatar300(url, this);
        }
    }

    /**
     * Applies only to later setImageUrl calls; the avatar methods never pass it on, and it stays
     * null until set.
     */
    public void setImageLoadingListener(ImageLoadingListener imageLoadingListener) {
        this.mImageLoadingListener = imageLoadingListener;
    }

    public void setImageUrl(String url, int defaultImageResId) {
        setImageResource(defaultImageResId);
        // For a null or empty URL nothing is loaded and the default resource set above stays
        // visible.
        if (StringUtils.isNotEmpty(url)) {
            ImageLoader.getInstance().displayImage(url, this, mOptions, mImageLoadingListener);
        }
    }
}
