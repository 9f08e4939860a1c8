/*
 * Reports a failed logo compression by showing a fixed toast saying the selected logo could not be
 * compressed; the throwable is not shown to the user.
 */
package com.daldarix.app.live.ui.activity;

import com.daldarix.app.util.ToastUtils;

class LogoCompressErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    final LiveRoomSettingActivity activity;

    LogoCompressErrorConsumer(LiveRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        ToastUtils.showToast("选择的Logo压缩失败！");
    }
}
