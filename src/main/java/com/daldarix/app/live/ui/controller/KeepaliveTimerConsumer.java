/*
 * Runs on each RxJava timer tick, ignores the tick value, and sends a deputy keepalive for the
 * current live id with no callback.
 */
package com.daldarix.app.live.ui.controller;

class KeepaliveTimerConsumer implements io.reactivex.functions.Consumer<Long> {
  final LiveDeputyController controller;

  KeepaliveTimerConsumer(LiveDeputyController controller) {
    this.controller = controller;
  }

  @Override
  public void accept(Long tick) throws Exception {
    this.controller.mLiveLogic.liveDeputyKeepalive(this.controller.mDataHolder.getLiveId(), null);
  }
}
