/*
 * Binds UserInfoDialog, the profile popup, to its layout. It assigns fifteen dialog fields,
 * including two plain separator Views that need no cast. Six views get click listeners built with
 * this binding and the dialog: order, chat, gift, mic-down, mute and close. Five of those six are
 * also dialog fields, and close is only a click target. unbind nulls every field, then detaches
 * each stored listener view.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.view.custom.CircularWebImageView;

public class LiveProcessController$UserInfoDialog_ViewBinding implements Unbinder {
  private LiveProcessController.UserInfoDialog target;

  private View view2131296321;

  private View view2131296647;

  private View view2131296667;

  private View view2131296684;

  private View view2131296688;

  private View view2131296421;

  @UiThread
  public LiveProcessController$UserInfoDialog_ViewBinding(
      final LiveProcessController.UserInfoDialog target, View source) {
    this.target = target;

    View view;
    // The avatar must be the app's CircularWebImageView. Any other view type under iv_avatar fails
    // the typed lookup.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircularWebImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    // vg_dispatch is bound as a generic ViewGroup because the dialog only toggles its visibility.
    target.vgDispatch = Utils.findRequiredViewAsType(source, R.id.vg_dispatch, "field 'vgDispatch'", ViewGroup.class);
    target.tvSkill = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'tvSkill'", TextView.class);
    // btn_order is both the btnOrder field and a click target. castView enforces the Button type,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClickOrder'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    view2131296321 = view;
    view.setOnClickListener(new UserInfoOrderClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClickChat'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131296647 = view;
    view.setOnClickListener(new UserInfoChatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_gift, "field 'tvGift' and method 'onClickGift'");
    target.tvGift = Utils.castView(view, R.id.tv_gift, "field 'tvGift'", TextView.class);
    view2131296667 = view;
    view.setOnClickListener(new UserInfoGiftClickListener(this, target));
    // The separators are bound with findRequiredView and no type, so any View under these ids is
    // accepted.
    target.viewMicDownSep = Utils.findRequiredView(source, R.id.view_mic_down_sep, "field 'viewMicDownSep'");
    view = Utils.findRequiredView(source, R.id.tv_mic_down, "field 'tvMicDown' and method 'onClickMicDown'");
    target.tvMicDown = Utils.castView(view, R.id.tv_mic_down, "field 'tvMicDown'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new UserInfoMicDownClickListener(this, target));
    target.viewMuteSep = Utils.findRequiredView(source, R.id.view_mute_sep, "field 'viewMuteSep'");
    view = Utils.findRequiredView(source, R.id.tv_mute, "field 'tvMute' and method 'onClickMute'");
    target.tvMute = Utils.castView(view, R.id.tv_mute, "field 'tvMute'", TextView.class);
    view2131296688 = view;
    view.setOnClickListener(new UserInfoMuteClickListener(this, target));
    // The close icon is only a click target and has no dialog field. Its view lives solely in this
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'hide'");
    view2131296421 = view;
    view.setOnClickListener(new UserInfoHideClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProcessController.UserInfoDialog target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields set in the constructor are cleared, so the dialog keeps no view
    // references after unbinding.
    target.ivAvatar = null;
    target.tvNickName = null;
    target.ivSex = null;
    target.tvAge = null;
    target.ivLevel = null;
    target.tvSign = null;
    target.vgDispatch = null;
    target.tvSkill = null;
    target.btnOrder = null;
    target.tvChat = null;
    target.tvGift = null;
    target.viewMicDownSep = null;
    target.tvMicDown = null;
    target.viewMuteSep = null;
    target.tvMute = null;

    // Each of the six stored views loses its listener and its reference, matching the order used
    // in the constructor.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
