/*
 * Handles the reply to the quit-room call made by LiveService.quitLiveRoom. On success it
 * unsubscribes from the room's message topic off the calling thread, and on error it shows the
 * error text.
 */
package com.daldarix.app.live.service;

import android.os.AsyncTask;

import com.daldarix.app.MyApplication;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class QuitRoomCallback implements LogicCallback<EmptyDataEntity> {
  final LiveService service;
  final MqConfigEntity config;

  QuitRoomCallback(LiveService service, MqConfigEntity config) {
    this.service = service;
    this.config = config;
  }

  @Override public void onError(int code, String error) {
    ToastUtils.showToast(MyApplication.getContext(), error);
  }

  /**
   * The Runnable goes to AsyncTask's serial executor and uses the config captured at quit time. On
   * error no unsubscribe is run.
   */
  @Override public void onFinish(EmptyDataEntity result) {
    // 取消订阅消息
    AsyncTask.execute(new UnsubscribeTopicTask(QuitRoomCallback.this));
  }
}
