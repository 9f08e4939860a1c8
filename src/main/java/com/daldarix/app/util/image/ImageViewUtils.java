package com.daldarix.app.util.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.daldarix.app.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading (Universal-Image-Loader, as CircularWebImageView uses), cached in memory and on
 * disk.
 */
public class ImageViewUtils {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .build();

    /**
     * Avatars: RGB_565 needs half the memory and avatars have no transparency.
     */
    private static final DisplayImageOptions AVATAR_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    /**
     * The loader is set up on first use with the default configuration.
     */
    private static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(MyApplication.getContext()));
        }
        return imageLoader;
    }

    public static void displayImg(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView, OPTIONS);
    }

    public static void displayImg(String url, ImageView imageView, ImageLoadingListener listener) {
        getImageLoader().displayImage(url, imageView, OPTIONS, listener);
    }

    /**
     * @param size largest decoded width and height, in pixels
     */
    public static void displayImg(String url, int size, ImageView imageView, ImageLoadingListener listener) {
        getImageLoader().displayImage(url, new ImageViewAware(imageView), OPTIONS,
                new ImageSize(size, size), listener, null);
    }

    /**
     * Small avatar, decoded at most 80 px wide and high
     */
    public static void displayAvatra80(String url, ImageView imageView) {
        getImageLoader().displayImage(url, new ImageViewAware(imageView), AVATAR_OPTIONS,
                new ImageSize(80, 80), null, null);
    }

    /**
     * Large avatar, decoded at most 300 px wide and high
     */
    public static void displayAvatar300(String url, ImageView imageView) {
        getImageLoader().displayImage(url, new ImageViewAware(imageView), AVATAR_OPTIONS,
                new ImageSize(300, 300), null, null);
    }

    /**
     * Local image
     *
     * @param path file path (a Uri with a scheme is used as it is)
     */
    public static void displayLocalImage(ImageView imageView, String path) {
        String uri = path.contains("://") ? path : "file://" + path;
        getImageLoader().displayImage(uri, imageView, OPTIONS);
    }

    /**
     * Only downloads the image, the bitmap is handed to listener.onLoadingComplete.
     */
    public static void loadImgFromUrl(String url, ImageLoadingListener listener) {
        getImageLoader().loadImage(url, OPTIONS, listener);
    }

    /**
     * First frame of a gif. The address is the gif itself: decoding a gif into a bitmap keeps only
     * its first frame.
     */
    public static String getGiftFirstFrame(String gifUrl) {
        return gifUrl;
    }

    /**
     * Reads a local image
     *
     * @param path file path
     */
    public static BitmapDrawable getImageDrawable(String path) {
        return new BitmapDrawable(MyApplication.getContext().getResources(), path);
    }
}
