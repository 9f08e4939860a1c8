/*
 * Static helpers for local files: measuring a file, picking an image suffix from a path, reading a
 * file or stream fully into a String, and deleting a directory tree. The path-based readFile opens
 * a FileInputStream and passes it to the stream-based readFile, which drains and closes it, so
 * callers never close the stream themselves.
 */
package com.daldarix.app.common.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;

/**
 *
 * 类描述：文件处理相关工具类
 */
public class FileUtil {

    public static final long KB = 1024;
    public static final long MB = KB * 1024;
    public static final String DEFAULT_FILE_IMAGE_POSTFIX = ".jpg";

    public static SimpleDateFormat Y4M2D2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 获取文件大小
     */
    public static long getFileSize(String path) {
        File file = new File(path);
        return file.length();
    }

    /**
     * 根据文件名获取后缀，没有后缀时返回默认的图片后缀
     */
    public static String getImageFilePostfix(String filePath) {
        int lastIndex = filePath.lastIndexOf(".");
        int lastSeparator = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf(File.separatorChar));
        // The dot must sit at least two characters past the last '/' or platform separator:
        // "a/b.png" (dot 3, separator 1) gives ".png", while "dir/.hidden" (dot 4, separator 3)
        // and "a.b/c" (dot 1, separator 3) get ".jpg".
        if (lastIndex > lastSeparator + 1) {
            return filePath.substring(lastIndex);
        } else {
            return DEFAULT_FILE_IMAGE_POSTFIX;
        }
    }

    public static String readFile(String file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            return readFile(inputStream);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void removeDir(File dirFile) {
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) return;
        for (File file : dirFile.listFiles()) {
            if (file.isFile()) {
                file.delete();
            } else {
                removeDir(file);
            }
        }
        // Children are deleted first because File.delete only removes empty directories.
        dirFile.delete();
    }

    public static String readFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            // Copies in 1024-byte chunks; an IOException returns "", and toString decodes the
            // bytes with the platform default charset.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } catch(IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                outputStream.close();
            } catch(IOException e) {}
            try {
                inputStream.close();
            } catch (IOException e) {}
        }
        return outputStream.toString();
    }
}
