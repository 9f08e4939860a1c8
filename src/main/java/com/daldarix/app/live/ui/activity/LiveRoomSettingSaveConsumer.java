/*
 * RxJava consumer that ignores the emitted value and calls LiveRoomSettingActivity.onClickSave()
 * once per emission.
 */
package com.daldarix.app.live.ui.activity;

class LiveRoomSettingSaveConsumer implements io.reactivex.functions.Consumer {

    final LiveRoomSettingActivity activity;

    LiveRoomSettingSaveConsumer(LiveRoomSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        activity.onClickSave();
    }
}
