/*
 * Takes the compressed logo file, shows an upload progress dialog and hands the file path to the
 * activity's upload logic, with LogoUploadCallback handling the result.
 */
package com.daldarix.app.live.ui.activity;

import java.io.File;

class LogoFileConsumer implements io.reactivex.functions.Consumer<File> {

    final LiveRoomSettingActivity activity;

    LogoFileConsumer(LiveRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(File file) {
        activity.showLoadingDialog("Logo上传中，请稍候...");
        activity.mFileUploadLogic.uploadPhoto(file.getPath(), new LogoUploadCallback(this));
    }
}
