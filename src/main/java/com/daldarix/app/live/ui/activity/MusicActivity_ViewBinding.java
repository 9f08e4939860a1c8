/*
 * Connects MusicActivity's list field and three load buttons to its layout, and undoes that on
 * unbind. The constructor first lets the base toolbar binding bind its own views. It then finds
 * the RecyclerView and gives each button a debounced click listener that calls loadMusic,
 * loadMusicOnline or loadMusicLocal.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity_ViewBinding;

public class MusicActivity_ViewBinding extends BaseToolbarSwipeBackActivity_ViewBinding {
  private MusicActivity target;

  /**
   * Each button view is kept so unbind can remove its click listener.
   */
  private View view2131296675;

  private View view2131296677;

  private View view2131296676;

  @UiThread
  public MusicActivity_ViewBinding(MusicActivity target) {
    // Uses the window's decor view as the root under which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_music_list, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_load_music_computer, "method 'loadMusic'");
    view2131296675 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap opens the upload dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_music_online, "method 'loadMusicOnline'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMusicOnline();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_load_music_local, "method 'loadMusicLocal'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMusicLocal();
      }
    });
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;

    // Base bindings are released last, after this class has cleared its own field and listeners.
    super.unbind();
  }
}
