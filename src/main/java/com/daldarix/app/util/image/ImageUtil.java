/*
 * Compresses an image off the main thread by running ImageCompressTask on an io thread, then hands
 * the cached file or the error to the caller's callbacks on the main thread.
 */
package com.daldarix.app.util.image;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 在 io 线程中压缩图片到图片缓存目录. 压缩后的文件交给 onSuccess, 失败交给 onError,
     * 两者都在主线程.
     *
     * @param path 原图路径
     */
    public static void compressImage(String path, Consumer<File> onSuccess, Consumer<Throwable> onError) {
        Observable.fromCallable(new ImageCompressTask(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }
}
