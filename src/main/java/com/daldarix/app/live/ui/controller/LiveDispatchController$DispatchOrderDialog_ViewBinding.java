package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

/**
 * Binds DispatchOrderDialog's views and routes iv_close to onClickClose(); btn_publish is only
 * looked up, its click is wired by the dialog. Each required lookup throws if its id is missing
 * from the layout.
 */
public class LiveDispatchController$DispatchOrderDialog_ViewBinding implements Unbinder {
  private LiveDispatchController.DispatchOrderDialog target;

  private View view2131296421;

  @UiThread
  public LiveDispatchController$DispatchOrderDialog_ViewBinding(
      final LiveDispatchController.DispatchOrderDialog target, View source) {
    this.target = target;

    View view;
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
    target.rvSexList = Utils.findRequiredViewAsType(source, R.id.rv_sex_list, "field 'rvSexList'", RecyclerView.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.btn_publish, "field 'btnPublish'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    // The clicked view is kept so unbind() can detach its listener.
    view2131296421 = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDispatchController.DispatchOrderDialog target = this.target;
    // unbind() works once. A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkillList = null;
    target.rvSexList = null;
    target.etRequire = null;
    target.btnPublish = null;

    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
