/*
 * Connects LoginActivity's view fields and click handlers to the inflated layout, and undoes this
 * in unbind. The constructor finds each required view by id and casts it to the field type. For
 * clickable views it also installs a listener object built with this binding and the target. Those
 * views are kept in private fields because unbind must later remove their listeners. unbind works
 * once: it nulls the target first, so a second call throws IllegalStateException.
 */
package com.daldarix.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check at the start of unbind relies on this.
   */
  private LoginActivity target;

  /**
   * Each of these views holds a listener set in the constructor and cleared in unbind.
   */
  private View normalLoginWrapView;
  private View phoneClearView;
  private View passwordClearView;
  private View passwordShowView;
  private View normalLoginView;
  private View switchLoginView;
  private View backView;
  private View wechatLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source, views are searched for from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing from the layout. The local view is reused for each clickable lookup so it can be
    // both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.vg_normal_login, "field 'vgNormalLogin' and method 'onClickNormalLoginWrap'");
    target.vgNormalLogin = Utils.castView(view, R.id.vg_normal_login, "field 'vgNormalLogin'", ViewGroup.class);
    normalLoginWrapView = view;
    view.setOnClickListener(new LoginNormalLoginWrapListener(this, target));
    // Views that have no click handler are found and typed in one call.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear' and method 'onClickPhoneClear'");
    target.ivPhoneClear = Utils.castView(view, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    phoneClearView = view;
    view.setOnClickListener(new LoginPhoneClearListener(this, target));
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_clear, "field 'ivPasswordClear' and method 'onClickPasswordClear'");
    target.ivPasswordClear = Utils.castView(view, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    passwordClearView = view;
    view.setOnClickListener(new LoginPasswordClearListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_password_show, "field 'ivPasswordShow' and method 'onClickPassWordShow'");
    target.ivPasswordShow = Utils.castView(view, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    passwordShowView = view;
    view.setOnClickListener(new LoginPasswordShowListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClickNormalLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    normalLoginView = view;
    view.setOnClickListener(new LoginNormalLoginListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_switch_login, "field 'tvSwitchLogin' and method 'onClickSwitchLogin'");
    target.tvSwitchLogin = Utils.castView(view, R.id.tv_switch_login, "field 'tvSwitchLogin'", TextView.class);
    switchLoginView = view;
    view.setOnClickListener(new LoginSwitchLoginListener(this, target));
    target.vgThirdLogin = Utils.findRequiredViewAsType(source, R.id.vg_third_login, "field 'vgThirdLogin'", ViewGroup.class);
    // tv_back and iv_wechat have click handlers but no fields, so they are found but never cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new LoginBackListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClickedWechatLogin'");
    wechatLoginView = view;
    view.setOnClickListener(new LoginWechatLoginListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.vgNormalLogin = null;
    target.etPhone = null;
    target.ivPhoneClear = null;
    target.etPassword = null;
    target.ivPasswordClear = null;
    target.ivPasswordShow = null;
    target.btnLogin = null;
    target.tvSwitchLogin = null;
    target.vgThirdLogin = null;

    // Each stored view's listener is detached before its reference is cleared, so the view no
    // longer calls back into the target.
    normalLoginWrapView.setOnClickListener(null);
    normalLoginWrapView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    passwordClearView.setOnClickListener(null);
    passwordClearView = null;
    passwordShowView.setOnClickListener(null);
    passwordShowView = null;
    normalLoginView.setOnClickListener(null);
    normalLoginView = null;
    switchLoginView.setOnClickListener(null);
    switchLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
  }
}
