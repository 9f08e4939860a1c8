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
     * 压缩图片 on an io thread into the image cache directory. The compressed file goes to onSuccess,
     * a failure to onError, both on the main thread.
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
