/*
 * Connects a DispatchOrderDialog to its inflated layout. The constructor finds two RecyclerViews,
 * the requirement EditText and the publish Button by id and stores them on the target. It also
 * attaches click listeners to the publish button and the close icon. unbind reverses all of this,
 * and the binding keeps both clicked views so it can detach their listeners later.
 */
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

public class LiveDispatchController$DispatchOrderDialog_ViewBinding implements Unbinder {
  private LiveDispatchController.DispatchOrderDialog target;

  private View view2131296322;

  private View view2131296421;

  @UiThread
  public LiveDispatchController$DispatchOrderDialog_ViewBinding(
      final LiveDispatchController.DispatchOrderDialog target, View source) {
    this.target = target;

    View view;
    target.rvSkillList = Utils.findRequiredViewAsType(source, R.id.rv_skill_list, "field 'rvSkillList'", RecyclerView.class);
    target.rvSexList = Utils.findRequiredViewAsType(source, R.id.rv_sex_list, "field 'rvSexList'", RecyclerView.class);
    target.etRequire = Utils.findRequiredViewAsType(source, R.id.et_require, "field 'etRequire'", EditText.class);
    // One lookup serves both the btnPublish field and its click listener; the view is kept here so
    // unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClickPublish'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    view2131296322 = view;
    view.setOnClickListener(new PublishClickListener(this, target));
    // The close icon is not stored on the target; only this binding holds it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    view2131296421 = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDispatchController.DispatchOrderDialog target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSkillList = null;
    target.rvSexList = null;
    target.etRequire = null;
    target.btnPublish = null;

    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
