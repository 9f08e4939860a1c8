/*
 * Callback for requests whose only visible outcome is a failure: the server message is toasted in
 * the controller's activity, and a successful reply does nothing.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class ErrorToastCallback implements LogicCallback<EmptyDataEntity> {
  final LiveDeputyController controller;

  ErrorToastCallback(LiveDeputyController controller) {
    this.controller = controller;
  }

  @Override
  public void onError(int code, String message) {
    ToastUtils.showToast(this.controller.mActivity, message);
  }

  @Override
  public void onFinish(EmptyDataEntity entity) {
  }
}
