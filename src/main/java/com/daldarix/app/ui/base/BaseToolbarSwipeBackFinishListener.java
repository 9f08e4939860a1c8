/*
 * Click listener that holds a swipe-back toolbar activity and finishes it on any click. The
 * activity sets it as its toolbar's navigation handler.
 */
package com.daldarix.app.ui.base;

import android.view.View;

class BaseToolbarSwipeBackFinishListener implements View.OnClickListener {
  final BaseToolbarSwipeBackActivity activity;

  BaseToolbarSwipeBackFinishListener(BaseToolbarSwipeBackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
