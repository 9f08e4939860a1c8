/*
 * Error handler for a music download. It logs the failure and its throwable under the music
 * screen's tag and does nothing else, so the user sees nothing.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.log.LogUtil;

class MusicDownloadErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final MusicActivity activity;

    MusicDownloadErrorConsumer(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        LogUtil.e("[MusicActivity]", "MusicDownloadMsg download error", error);
    }
}
