/*
 * Downloads a URL on its own thread into a temporary file in the given directory, then renames it
 * to the name from Storage.getTargetFileName. The success callback receives the final File. Any
 * exception deletes the temporary file and hands the exception to the error callback. Streams are
 * closed in the normal path and again in finally.
 */
package com.daldarix.app.controller;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

final class DownloadThread extends Thread {
    final String url;
    final String directory;
    final String fileName;
    final String targetName;
    final Consumer onSuccess;
    final Consumer onError;

    DownloadThread(String url, String directory, String fileName, String targetName, Consumer onSuccess, Consumer onError) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
        this.targetName = targetName;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void run() {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL url = new URL(this.url);
            URLConnection conn = url.openConnection();

            // getContentLength returns -1 when the length is unknown, and then the size check below
            // is skipped.
            int fileLength = conn.getContentLength();
            in = conn.getInputStream();

            File file = new File(this.directory, this.fileName);
            // Creates any missing parent folders so opening the output stream does not fail on a
            // new directory.
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);

            byte data[] = new byte[1024];
            int count;

            // read returns -1 at end of stream; with a 1024-byte buffer it blocks until at least
            // one byte arrives, so the loop ends only at end of stream.
            while ((count = in.read(data)) > 0) {
                out.write(data, 0, count);
            }

            // Closing here, before the size check and rename, means all written bytes are on disk
            // when the file is measured and moved.
            in.close();
            out.close();

            String targetName = Storage.getTargetFileName(this.directory, this.targetName);
            File finalFile = new File(this.directory, targetName);
            // Only move the download into place when the whole content arrived
            if (fileLength < 0 || Storage.getFileSize(file) == fileLength) {
                file.renameTo(finalFile);
            }

            if (this.onSuccess != null) {
                this.onSuccess.accept(finalFile);
            }
        } catch (Exception e) {
            // The path is rebuilt because the try block's local file variable is out of scope
            // here.
            File file = new File(this.directory, this.fileName);
            if (file.exists()) {
                file.delete();
            }

            if (this.onError != null) {
                try {
                    this.onError.accept(e);
                } catch (Exception ex) {
                    // Exceptions thrown by the error callback are printed rather than allowed to
                    // escape run.
                    ex.printStackTrace();
                }
            }
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {}
        }
    }
}
