/*
 * Runnable, run from QuitRoomCallback, that unsubscribes the room's message topic using the config
 * captured when quitting.
 */
package com.daldarix.app.live.service;

import com.daldarix.app.live.message.MqttManager;

class UnsubscribeTopicTask implements Runnable {

  final QuitRoomCallback quitCallback;

  UnsubscribeTopicTask(QuitRoomCallback quitCallback) {
    this.quitCallback = quitCallback;
  }

  @Override public void run() {
    MqttManager.getInstance().unsubscribeTopic(quitCallback.config);
  }
}
