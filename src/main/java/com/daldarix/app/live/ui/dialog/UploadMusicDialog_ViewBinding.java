/*
 * Connects UploadMusicDialog to its inflated layout. The constructor looks up each required view
 * into the dialog's fields and attaches debounced click listeners for close and switch, and
 * unbind() reverses all of it. The two clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.daldarix.app.live.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class UploadMusicDialog_ViewBinding implements Unbinder {
  private UploadMusicDialog target;

  private View hideConfirmView;
  private View switchView;

  @UiThread
  public UploadMusicDialog_ViewBinding(UploadMusicDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type, so the
    // layout and the fields must match.
    target.textViewIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'textViewIp'", TextView.class);
    target.textViewDownloadSuccess = Utils.findRequiredViewAsType(source, R.id.tv_download_success, "field 'textViewDownloadSuccess'", TextView.class);
    target.textViewWifiStatus = Utils.findRequiredViewAsType(source, R.id.tv_wifi_status, "field 'textViewWifiStatus'", TextView.class);
    target.imageViewWifi = Utils.findRequiredViewAsType(source, R.id.iv_wifi, "field 'imageViewWifi'", ImageView.class);
    target.textViewIpTip = Utils.findRequiredViewAsType(source, R.id.tv_ip_tip, "field 'textViewIpTip'", TextView.class);
    target.viewGroupTipNotClose = Utils.findRequiredViewAsType(source, R.id.rl_tip_not_close, "field 'viewGroupTipNotClose'", ViewGroup.class);
    target.textViewSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'textViewSwitch'", TextView.class);
    target.textViewTipNotClose = Utils.findRequiredViewAsType(source, R.id.tv_tip_not_close, "field 'textViewTipNotClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'hideConfirm'");
    hideConfirmView = view;
    // Clicks on rl_close reach hideConfirm, and clicks on rl_switch reach doSwitch.
    view.setOnClickListener(new HideConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.rl_switch, "method 'doSwitch'");
    switchView = view;
    view.setOnClickListener(new SwitchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadMusicDialog target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewIp = null;
    target.textViewDownloadSuccess = null;
    target.textViewWifiStatus = null;
    target.imageViewWifi = null;
    target.textViewIpTip = null;
    target.viewGroupTipNotClose = null;
    target.textViewSwitch = null;
    target.textViewTipNotClose = null;

    // Detaching the listeners drops their references to the dialog.
    hideConfirmView.setOnClickListener(null);
    hideConfirmView = null;
    switchView.setOnClickListener(null);
    switchView = null;
  }
}
