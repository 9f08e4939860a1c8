/*
 * Wires ConnectListDialog's annotated fields and click handlers to views in the dialog's inflated
 * layout, and clears them again on unbind. It runs from ButterKnife.bind in the dialog's
 * constructor, so the fields are set before that constructor uses them.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

/**
 * Binds the connect list, its empty text and apply button, and routes btn_apply to onClickApply(),
 * iv_close to doClose() and ll_empty to doHide(). Each required lookup throws if its id is missing
 * from the layout.
 */
public class LiveDeputyController$ConnectListDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private LiveDeputyController.ConnectListDialog target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View viewBtnApply;

  private View viewIvClose;

  private View viewLlEmpty;

  @UiThread
  public LiveDeputyController$ConnectListDialog_ViewBinding(
      final LiveDeputyController.ConnectListDialog target, View source) {
    this.target = target;

    View view;
    target.lvItemList = Utils.findRequiredViewAsType(source, R.id.lv_item_list, "field 'lvItemList'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // btn_apply is found once as a plain View and then cast, so the same view gets both the field
    // and the click listener; the text names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onClickApply'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    viewBtnApply = view;
    view.setOnClickListener(new ConnectListApplyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'doClose'");
    viewIvClose = view;
    view.setOnClickListener(new ConnectListCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_empty, "method 'doHide'");
    viewLlEmpty = view;
    view.setOnClickListener(new ConnectListHideClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDeputyController.ConnectListDialog target = this.target;
    // A second unbind call throws here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItemList = null;
    target.tvEmpty = null;
    target.btnApply = null;

    // Removing the listeners stops the views from calling into the dialog after unbinding.
    viewBtnApply.setOnClickListener(null);
    viewBtnApply = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlEmpty.setOnClickListener(null);
    viewLlEmpty = null;
  }
}
