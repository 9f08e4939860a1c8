/*
 * Binds MusicDialog to its popup layout. Five dialog fields are assigned: tvName, sbVolume and
 * ivMusicListTips directly, and ivPlay and tvMode through castView on views that also take clicks.
 * Six views get click listeners constructed with this binding and the dialog: play, mode, empty
 * area, previous, next and choose. Each clickable view is kept in a field so unbind can detach its
 * listener after nulling the five dialog fields.
 */
package com.daldarix.app.live.ui.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveProcessController$MusicDialog_ViewBinding implements Unbinder {
  private LiveProcessController.MusicDialog target;

  private View view2131296455;

  private View view2131296685;

  private View view2131296487;

  private View view2131296434;

  private View view2131296449;

  private View view2131296648;

  @UiThread
  public LiveProcessController$MusicDialog_ViewBinding(final LiveProcessController.MusicDialog target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing any of these ids fails at bind time with
    // the quoted description.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sbVolume = Utils.findRequiredViewAsType(source, R.id.sb_volume, "field 'sbVolume'", SeekBar.class);
    // iv_play serves as both a field and a click target. It is looked up once, cast into ivPlay,
    // and the same view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClickPlay'");
    // castView throws if the found view is not an ImageView. The lookup itself has already failed
    // if the id is missing.
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view2131296455 = view;
    view.setOnClickListener(new MusicPlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'tvMode' and method 'onClickMode'");
    target.tvMode = Utils.castView(view, R.id.tv_mode, "field 'tvMode'", TextView.class);
    view2131296685 = view;
    view.setOnClickListener(new MusicModeClickListener(this, target));
    target.ivMusicListTips = Utils.findRequiredViewAsType(source, R.id.iv_music_list_tips, "field 'ivMusicListTips'", ImageView.class);
    // ll_empty calls onClickEmpty, which dismisses without saving the volume, unlike saveVolumeAndHide.
    view = Utils.findRequiredView(source, R.id.ll_empty, "method 'onClickEmpty'");
    view2131296487 = view;
    view.setOnClickListener(new MusicEmptyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_last, "method 'onClickLast'");
    view2131296434 = view;
    view.setOnClickListener(new MusicLastClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickNext'");
    view2131296449 = view;
    view.setOnClickListener(new MusicNextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onClickChoose'");
    view2131296648 = view;
    view.setOnClickListener(new MusicDialogChooseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveProcessController.MusicDialog target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog fields are nulled before the listeners are removed. Any click arriving afterwards
    // would reach a dialog whose view fields are null.
    target.tvName = null;
    target.sbVolume = null;
    target.ivPlay = null;
    target.tvMode = null;
    target.ivMusicListTips = null;

    // Listeners are removed in the order they were attached, and each stored view is dropped.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
