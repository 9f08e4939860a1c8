/*
 * Chains uploads of a list of path strings, with index marking the file whose upload is in flight;
 * each finish stores its URL in the matching slot of urls and starts the next file, reusing this
 * same callback object.
 */
package com.daldarix.app.logic.upload;

import com.daldarix.app.logic.LogicCallback;

import java.util.List;

/**
 * Uploads the files one after another and hands all resulting URLs to the callback
 * once the last file is done.
 */
class MultiUploadCallback implements LogicCallback<String> {

    final FileUploadLogic uploadLogic;
    final List files;
    private int index;
    private String[] urls;
    final LogicCallback callback;

    MultiUploadCallback(FileUploadLogic uploadLogic, List mFiles, LogicCallback callback) {
        this.uploadLogic = uploadLogic;
        this.files = mFiles;
        this.callback = callback;
        index = 0;
        urls = new String[mFiles.size()];
    }

    @Override
    public void onFinish(String url) {
        urls[index] = url;
        // Example with three files: the finishes at index 0 and 1 start files 1 and 2, and the
        // finish at index 2 passes all three URLs on. The upload of file 0 must be started with
        // this callback before the chain runs.
        if (index >= files.size() - 1) {
            callback.onFinish(urls);
        } else {
            index += 1;
            uploadLogic.doUpload((String) files.get(index), "oss-example-story", this, null);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        // An error stops the chain: no further upload starts and the URLs gathered so far are not
        // passed on.
        callback.onError(errorCode, message);
    }
}
