/*
 * Connects LiveGiftDonateDialog to its inflated layout: the constructor looks up each required
 * view by id, casts it to the field's type, stores it on the dialog, and attaches one click
 * listener object per clickable view, each built with this binding and the dialog. tv_count is
 * both a field and a click source, so it is found once and used for both. unbind reverses this by
 * clearing the dialog's view fields and every listener, and throws if called a second time.
 */
package com.daldarix.app.live.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.view.custom.CircularWebImageView;

public class LiveGiftDonateDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private LiveGiftDonateDialog target;

  /**
   * Each clickable view is kept only so unbind can remove its click listener.
   */
  private View tvCountView;

  private View llEmptyView;

  private View ivCloseView;

  private View vgDonateUserView;

  private View tvCountTipsView;

  private View tvRechargeView;

  private View btnDonateView;

  @UiThread
  public LiveGiftDonateDialog_ViewBinding(final LiveGiftDonateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the quoted field when the id is missing from
    // source, so every id here must exist in the layout passed in.
    target.vpItems = Utils.findRequiredViewAsType(source, R.id.vp_items, "field 'vpItems'", ViewPager.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvDonateTarget = Utils.findRequiredViewAsType(source, R.id.tv_donate_target, "field 'tvDonateTarget'", TextView.class);
    target.ivTargetAvatar = Utils.findRequiredViewAsType(source, R.id.iv_target_avatar, "field 'ivTargetAvatar'", CircularWebImageView.class);
    target.lvUserList = Utils.findRequiredViewAsType(source, R.id.lv_user_list, "field 'lvUserList'", ListView.class);
    target.lvCountList = Utils.findRequiredViewAsType(source, R.id.lv_count_list, "field 'lvCountList'", ListView.class);
    // Looked up once as a plain view, then cast for the field and kept in tvCountView so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'tvCount' and method 'onClickCount'");
    target.tvCount = Utils.castView(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    tvCountView = view;
    view.setOnClickListener(new CountClickListener(this, target));
    // The quoted description is used only in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_empty, "method 'onClickClose'");
    llEmptyView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
    ivCloseView = view;
    view.setOnClickListener(new CloseButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.vg_donate_user, "method 'onClickDonateUser'");
    vgDonateUserView = view;
    view.setOnClickListener(new DonateUserClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_count_tips, "method 'onClickCount'");
    tvCountTipsView = view;
    view.setOnClickListener(new CountViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'doRecharge'");
    tvRechargeView = view;
    view.setOnClickListener(new RechargeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_donate, "method 'doDonate'");
    btnDonateView = view;
    view.setOnClickListener(new DonateClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGiftDonateDialog target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpItems = null;
    target.llNav = null;
    target.tvCoin = null;
    target.tvDonateTarget = null;
    target.ivTargetAvatar = null;
    target.lvUserList = null;
    target.lvCountList = null;
    target.tvCount = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold them.
    tvCountView.setOnClickListener(null);
    tvCountView = null;
    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    vgDonateUserView.setOnClickListener(null);
    vgDonateUserView = null;
    tvCountTipsView.setOnClickListener(null);
    tvCountTipsView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    btnDonateView.setOnClickListener(null);
    btnDonateView = null;
  }
}
