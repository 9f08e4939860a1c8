/*
 * Listener for the upload music dialog. When the dialog hides, the music screen refreshes its
 * data.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.live.ui.dialog.UploadMusicDialog;

class MusicActivityUploadListener implements UploadMusicDialog.ActionListener {
    final MusicActivity activity;

    MusicActivityUploadListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doHide() {
        activity.refreshData();
    }
}
