/*
 * RxJava Consumer that ignores the emitted value and calls the dialog's onClickPublish on each
 * emission.
 */
package com.daldarix.app.live.ui.controller;

class PublishConsumer implements io.reactivex.functions.Consumer {

    final LiveDispatchController.DispatchOrderDialog dialog;
    final LiveDispatchController controller;

    PublishConsumer(LiveDispatchController.DispatchOrderDialog dialog, LiveDispatchController controller) {
        this.dialog = dialog;
        this.controller = controller;
    }

    @Override
    public void accept(Object o) throws Exception {
        dialog.onClickPublish();
    }
}
