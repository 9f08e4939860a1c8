/*
 * Connects fifteen views in LiveVoiceActivity's layout to its click handler methods without
 * binding any view to a field. The constructor finds each required view, stores it, and sets a
 * debouncing listener that calls one method on the activity. vg_top_bar and tv_room_title both go
 * to onClickRoomTopWrap. Each of the other views has its own handler. unbind clears the target,
 * then detaches each listener and drops each stored view, and it throws if called twice.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daldarix.app.R;

/**
 * Implements Unbinder directly and has no base binding to chain to, unlike the room-setting
 * binding.
 */
public class LiveVoiceActivity_ViewBinding implements Unbinder {
  private LiveVoiceActivity target;

  /**
   * Each of these fields holds one clickable view, kept only so that unbind can detach its
   * listener.
   */
  private View view2131296762;

  private View view2131296709;

  private View view2131296707;

  private View view2131296706;

  private View view2131296659;

  private View view2131296708;

  private View view2131296313;

  private View view2131296750;

  private View view2131296751;

  private View view2131296746;

  private View view2131296744;

  private View view2131296743;

  private View view2131296749;

  private View view2131296748;

  private View view2131296747;

  @UiThread
  public LiveVoiceActivity_ViewBinding(LiveVoiceActivity target) {
    // Binds against the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveVoiceActivity_ViewBinding(final LiveVoiceActivity target, View source) {
    // Only the target is stored; the activity gets no view fields, so its handlers must look up
    // any views they need in some other way.
    this.target = target;

    View view;
    // findRequiredView throws if a view is missing, so every one of these fifteen ids must exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.vg_top_bar, "method 'onClickRoomTopWrap'");
    view2131296762 = view;
    // In ButterKnife, DebouncingOnClickListener shares one enabled flag across all its instances,
    // so two bound views tapped at nearly the same moment trigger only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomTopWrap();
      }
    });
    // The room title and the whole top bar lead to the same handler, so a tap on either behaves
    // the same way.
    view = Utils.findRequiredView(source, R.id.tv_room_title, "method 'onClickRoomTopWrap'");
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomTopWrap();
      }
    });
    // Notice, music, dispatch manager and rank each open their own handler.
    view = Utils.findRequiredView(source, R.id.tv_room_notice, "method 'onClickRoomNotice'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_music, "method 'onClickRoomMusic'");
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatch_mgr, "method 'onClickDispatchMgr'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDispatchMgr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_rank, "method 'onClickRoomRank'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRoomRank();
      }
    });
    // btn_close goes to onClickCloseRoom; the binding adds no confirmation step of its own.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickCloseRoom'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseRoom();
      }
    });
    // Menu items follow. Most call onClickMenu* methods, but vg_menu_comment calls onClickComment
    // and vg_menu_gift calls onClickGift, so a renamed handler must match these calls.
    view = Utils.findRequiredView(source, R.id.vg_menu_order, "method 'onClickMenuOrder'");
    view2131296750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_try, "method 'onClickMenuTry'");
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuTry();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_dispatch, "method 'onClickMenuDispatch'");
    view2131296746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuDispatch();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_comment, "method 'onClickComment'");
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_chat, "method 'onClickMenuChat'");
    view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_mic, "method 'onClickMenuMic'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuMic();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_line, "method 'onClickMenuLine'");
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuLine();
      }
    });
    view = Utils.findRequiredView(source, R.id.vg_menu_gift, "method 'onClickGift'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGift();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is set to null before its stored view is dropped, so a detached view can no
    // longer call into the activity after unbind.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
    view2131296743.setOnClickListener(null);
    view2131296743 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
  }
}
