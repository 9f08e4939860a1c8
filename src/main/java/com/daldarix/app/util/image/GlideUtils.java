/*
 * Loads an animated GIF from a URL into an ImageView through Glide.
 */
package com.daldarix.app.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 动图加载 (Glide)
 */
public class GlideUtils {

    /**
     * 加载并播放 gif
     */
    public static void loadGifImage(Context context, ImageView imageView, String url, RequestOptions options) {
        // asGif asks Glide for an animated GIF drawable, and the caller's options apply to this
        // one request.
        Glide.with(context).asGif().load(url).apply(options).into(imageView);
    }
}
