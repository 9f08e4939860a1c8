/*
 * Relays the related-room list reply to an optional caller callback after copying the returned
 * rooms into LiveService.myRoomList.
 */
package com.daldarix.app.live.service;

import com.daldarix.app.data.entity.live.RelatedRoomResultEntity;
import com.daldarix.app.logic.LogicCallback;

class RelatedRoomCallback implements LogicCallback<RelatedRoomResultEntity>{
  final LiveService service;
  /**
   * May be null when the caller wants only the list refresh.
   */
  final LogicCallback callback;

  RelatedRoomCallback(LiveService service, LogicCallback callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override public void onError(int code, String error) {
    if (callback != null){
      callback.onError(code, error);
    }
  }

  @Override public void onFinish(RelatedRoomResultEntity result) {
    // The existing list object is cleared and refilled rather than replaced, so holders of a
    // reference to myRoomList see the new rooms.
    service.myRoomList.clear();
    service.myRoomList.addAll(result.list);
    if (callback != null){
      callback.onFinish(result);
    }
  }
}
