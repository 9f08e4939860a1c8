/*
 * ButterKnife binding for MusicLocalActivity. Construction finds the required rv_music_list view
 * and stores it in the activity's recyclerView. unbind() clears that field before the base toolbar
 * binding unbinds its own views.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity_ViewBinding;

public class MusicLocalActivity_ViewBinding extends BaseToolbarSwipeBackActivity_ViewBinding {
  private MusicLocalActivity target;

  @UiThread
  public MusicLocalActivity_ViewBinding(MusicLocalActivity target) {
    // The one-argument form searches the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicLocalActivity_ViewBinding(MusicLocalActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_music_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MusicLocalActivity target = this.target;
    // A second unbind() throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
