/*
 * Adds one to the controller's time count on each run, splits it into hours, minutes and seconds,
 * and posts the text update to the UI thread.
 */
package com.daldarix.app.live.ui.controller;

import java.util.TimerTask;

class TimeUpdateTask extends TimerTask {
  final LiveTimeController controller;

  TimeUpdateTask(LiveTimeController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    this.controller.time++;
    // For example, a time of 3725 gives seconds 5, minutes 2 and hours 1; hours is not wrapped, so
    // it keeps growing past 23.
    this.controller.seconds = (this.controller.time % 60);
    this.controller.minutes = (this.controller.time / 60 % 60);
    this.controller.hours = (this.controller.time / 3600);
    this.controller.mActivity.runOnUiThread(new TimeDisplayRunnable(this));
  }
}
