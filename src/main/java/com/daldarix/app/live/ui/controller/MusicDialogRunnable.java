/*
 * Runnable that makes the controller's music dialog load its music list when run.
 */
package com.daldarix.app.live.ui.controller;

class MusicDialogRunnable implements Runnable {
    final LiveProcessController controller;

    MusicDialogRunnable(LiveProcessController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.mMusicDialog.loadMusicList();
    }
}
