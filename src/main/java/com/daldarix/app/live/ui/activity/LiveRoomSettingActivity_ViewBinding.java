/*
 * Attaches LiveRoomSettingActivity to its layout. It looks up each required view in the source
 * view, casts it to the field's type and assigns it to the activity. Taps on iv_logo and
 * iv_logo_edit both go to onClickLogo, and taps on btn_open go to onClickOpen, through debouncing
 * listeners. unbind reverses this: it clears the target, the view fields and the listeners, then
 * the base class. A second call throws.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity_ViewBinding;

public class LiveRoomSettingActivity_ViewBinding extends BaseToolbarSwipeBackActivity_ViewBinding {
  private LiveRoomSettingActivity target;

  /**
   * The views that get click listeners are kept in these fields so that unbind can detach their
   * listeners.
   */
  private View view2131296441;

  private View view2131296319;

  private View view2131296442;

  @UiThread
  public LiveRoomSettingActivity_ViewBinding(LiveRoomSettingActivity target) {
    // Binds against the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRoomSettingActivity_ViewBinding(final LiveRoomSettingActivity target, View source) {
    // The base class binds its toolbar views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the view is absent; the text names the field and the method that
    // need it, for the error message.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClickLogo'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogo();
      }
    });
    target.tvLogoTips = Utils.findRequiredViewAsType(source, R.id.tv_logo_tips, "field 'tvLogoTips'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAgree = Utils.findRequiredViewAsType(source, R.id.et_agree, "field 'etAgree'", EditText.class);
    target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
    // btnSave gets no listener here because the activity wires its clicks itself.
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onClickOpen'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpen();
      }
    });
    // iv_logo_edit is bound to no field; its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_logo_edit, "method 'onClickLogo'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogo();
      }
    });
  }

  @Override
  public void unbind() {
    LiveRoomSettingActivity target = this.target;
    // The target is nulled before anything else, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvLogoTips = null;
    target.etName = null;
    target.etAgree = null;
    target.etNotice = null;
    target.btnSave = null;
    target.btnOpen = null;

    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;

    // The base class is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
