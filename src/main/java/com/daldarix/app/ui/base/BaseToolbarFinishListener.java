/*
 * Closes the activity it holds whenever it receives a click, no matter which view was clicked.
 */
package com.daldarix.app.ui.base;

import android.view.View;

class BaseToolbarFinishListener implements View.OnClickListener {
  final BaseToolbarActivity activity;

  BaseToolbarFinishListener(BaseToolbarActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
