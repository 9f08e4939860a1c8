package com.daldarix.app.live.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.e.g_2;
import com.bumptech.glide.load.engine.q;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.util.image.GlideUtils;

import pl.droidsonroids.gif.GifImageView;

class CommentGifLoadListener implements com.nostra13.universalimageloader.core.e.a_2 {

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
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.a.b_2 failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View targetView, Bitmap loadedImage) {
        LogUtil.d2(LiveCommentListAdapter.LOG_TAG, "gif download start");
        try {
            ViewGroup.LayoutParams imgParams = view.getLayoutParams();
            int[] size = adapter.getCropSize(loadedImage.getWidth(), loadedImage.getHeight());
            imgParams.width = size[0];
            imgParams.height = size[1];
            view.setLayoutParams(imgParams);

            g_2 options = new g_2();
            options.d(view.getDrawable()).a(q.e);

            GlideUtils.loadGifImage(adapter.mContext, view, url, options);
            LogUtil.d2(LiveCommentListAdapter.LOG_TAG, "gif download finish, width=" + size[0] + ',' + "height=" + size[1]);
        } catch (Exception ex) {
            LogUtil.e("gif download error", ex);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
