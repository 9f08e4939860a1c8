/*
 * Shrinks an image file until its longer side is at most MAX_SIDE, writes it as a JPEG into the
 * image cache directory and returns the new file. It reads only the bounds first, then decodes
 * with a power-of-two sample size to save memory, then scales exactly before compressing.
 */
package com.daldarix.app.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.daldarix.app.controller.Storage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * Scales the image down until neither side exceeds MAX_SIDE and saves it as a JPEG.
 */
class ImageCompressTask implements Callable<File> {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    final String path;

    ImageCompressTask(String path) {
        this.path = path;
    }

    @Override
    public File call() throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new FileNotFoundException("Not an image: " + path);
        }

        // 先按2的幂缩小解码, 再精确缩放到 MAX_SIDE 以内
        int sampleSize = 1;
        // Doubles the sample size while the halved side would still reach MAX_SIDE, so the decode
        // never drops below it; for a 4000x3000 photo, 4000/2=2000 moves to 2 and 4000/4=1000
        // stops, giving about 2000x1500, which the scaling below brings to 1280x960.
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2;
        }
        // A fresh Options clears inJustDecodeBounds, which would otherwise make this decode return
        // no bitmap.
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new FileNotFoundException("Cannot decode " + path);
        }
        int maxSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > MAX_SIDE) {
            float scale = (float) MAX_SIDE / maxSide;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            // Recycles the source only when a new bitmap came back, so the bitmap kept is never a
            // recycled one.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        File file = new File(Storage.getCacheImageBasePath(), "compress_" + System.currentTimeMillis() + Storage.JPEG_POSTFIX);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            out.close();
            bitmap.recycle();
        }
        return file;
    }
}
