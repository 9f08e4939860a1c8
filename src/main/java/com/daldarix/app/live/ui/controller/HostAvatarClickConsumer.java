/*
 * RxJava consumer that ignores the emitted item and calls the controller's onClickHostAvatar for
 * each emission.
 */
package com.daldarix.app.live.ui.controller;

class HostAvatarClickConsumer implements io.reactivex.functions.Consumer {
    final LiveProcessController controller;

    HostAvatarClickConsumer(LiveProcessController controller) {
        this.controller = controller;
    }

    @Override
    public void accept(Object ignored) throws Exception {
        controller.onClickHostAvatar();
    }
}
