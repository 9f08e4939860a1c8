/*
 * Runs on the UI thread after each timer tick and writes the controller's hours, minutes and
 * seconds into tvTime, joined by colons, with each part formatted by TIME_DF.
 */
package com.daldarix.app.live.ui.controller;

class TimeDisplayRunnable implements Runnable {
  final TimeUpdateTask task;

  TimeDisplayRunnable(TimeUpdateTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    String str = String.format("%s:%s:%s", new Object[] { LiveTimeController.TIME_DF.format(this.task.controller.hours), LiveTimeController.TIME_DF.format(this.task.controller.minutes), LiveTimeController.TIME_DF.format(this.task.controller.seconds) });
    this.task.controller.mViewHolder.tvTime.setText(str);
  }
}
