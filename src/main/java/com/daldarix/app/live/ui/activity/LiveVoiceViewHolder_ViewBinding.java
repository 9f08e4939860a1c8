/*
 * Binds the views of a live voice room layout onto the fields of a LiveVoiceViewHolder and later
 * releases them. The constructor looks up every view by resource id under the given source view
 * and stores it in the matching holder field. unbind nulls those same fields so the holder stops
 * referencing the view tree. The two methods must stay in step: a field added to one needs the
 * same line in the other. unbind may run only once after construction.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;
import com.daldarix.app.live.ui.view.CircleVolumeBar;
import com.daldarix.app.ui.view.custom.CircularWebImageView;

public class LiveVoiceViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private LiveVoiceViewHolder target;

  /**
   * Must run on the UI thread. Each lookup uses Utils.findRequiredViewAsType, which throws an
   * IllegalStateException naming the quoted field when the id is missing from source or the view
   * is not of the requested class. A layout lacking any of these ids therefore fails here rather
   * than later with a null field.
   */
  @UiThread
  public LiveVoiceViewHolder_ViewBinding(LiveVoiceViewHolder target, View source) {
    this.target = target;

    target.vgMain = Utils.findRequiredViewAsType(source, R.id.vg_main, "field 'vgMain'", ViewGroup.class);
    target.ivBgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bg_avatar, "field 'ivBgAvatar'", ImageView.class);
    // Lookups without a class argument are kept as plain View and are never cast. These include
    // this mask and the later remind, tips and separator views.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.ivAlbumPhoto = Utils.findRequiredViewAsType(source, R.id.iv_album_photo, "field 'ivAlbumPhoto'", ImageView.class);
    target.vgTopBar = Utils.findRequiredViewAsType(source, R.id.vg_top_bar, "field 'vgTopBar'", ViewGroup.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.tvRoomTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvRoomTitle'", TextView.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDispatchMgr = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_mgr, "field 'tvDispatchMgr'", TextView.class);
    target.tvRoomMusic = Utils.findRequiredViewAsType(source, R.id.tv_room_music, "field 'tvRoomMusic'", TextView.class);
    target.tvRoomRank = Utils.findRequiredViewAsType(source, R.id.tv_room_rank, "field 'tvRoomRank'", TextView.class);
    // The quoted text is only the field name used in the failure message. Here it differs from the
    // id name, and it is the field, not the id, that it must match.
    target.vgRoomMainContainer = Utils.findRequiredViewAsType(source, R.id.vg_room_main, "field 'vgRoomMainContainer'", ViewGroup.class);
    target.vgTopContainer = Utils.findRequiredViewAsType(source, R.id.vg_top_container, "field 'vgTopContainer'", ViewGroup.class);
    // The host avatar and volume bar are custom view classes, so the layout must declare these
    // exact types at these ids or the type check throws.
    target.ivHostAvatar = Utils.findRequiredViewAsType(source, R.id.iv_host_avatar, "field 'ivHostAvatar'", CircularWebImageView.class);
    target.cvbHostVolume = Utils.findRequiredViewAsType(source, R.id.cvb_host_volume, "field 'cvbHostVolume'", CircleVolumeBar.class);
    target.ivMicClosed = Utils.findRequiredViewAsType(source, R.id.iv_mic_closed, "field 'ivMicClosed'", ImageView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.tv_host_name, "field 'tvHostName'", TextView.class);
    // Both RecyclerViews are only looked up here; this binding sets no adapter or layout manager
    // on them.
    target.rvDeputyList = Utils.findRequiredViewAsType(source, R.id.rv_deputy_list, "field 'rvDeputyList'", RecyclerView.class);
    target.vgCommentWrap = Utils.findRequiredViewAsType(source, R.id.vg_comment_wrap, "field 'vgCommentWrap'", ViewGroup.class);
    target.vgSystemTipsWrap = Utils.findRequiredViewAsType(source, R.id.vg_system_tips_wrap, "field 'vgSystemTipsWrap'", ViewGroup.class);
    target.tvSystemTips = Utils.findRequiredViewAsType(source, R.id.tv_system_tips, "field 'tvSystemTips'", TextView.class);
    target.ivCommentExpand = Utils.findRequiredViewAsType(source, R.id.iv_comment_expand, "field 'ivCommentExpand'", ImageView.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", RecyclerView.class);
    target.vgBottomMenuContainer = Utils.findRequiredViewAsType(source, R.id.vg_bottom_menu_container, "field 'vgBottomMenuContainer'", ViewGroup.class);
    target.vgMenuOrder = Utils.findRequiredViewAsType(source, R.id.vg_menu_order, "field 'vgMenuOrder'", ViewGroup.class);
    target.tvMenuOrderText = Utils.findRequiredViewAsType(source, R.id.tv_menu_order_text, "field 'tvMenuOrderText'", TextView.class);
    target.tvMenuOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_menu_order_num, "field 'tvMenuOrderNum'", TextView.class);
    target.viewMenuOrderRemind = Utils.findRequiredView(source, R.id.view_menu_order_remind, "field 'viewMenuOrderRemind'");
    target.vgMenuTry = Utils.findRequiredViewAsType(source, R.id.vg_menu_try, "field 'vgMenuTry'", ViewGroup.class);
    target.tvMenuTryText = Utils.findRequiredViewAsType(source, R.id.tv_menu_try_text, "field 'tvMenuTryText'", TextView.class);
    target.tvMenuTryNum = Utils.findRequiredViewAsType(source, R.id.tv_menu_try_num, "field 'tvMenuTryNum'", TextView.class);
    target.viewMenuTryRemind = Utils.findRequiredView(source, R.id.view_menu_try_remind, "field 'viewMenuTryRemind'");
    target.vgMenuDispatch = Utils.findRequiredViewAsType(source, R.id.vg_menu_dispatch, "field 'vgMenuDispatch'", ViewGroup.class);
    target.vgMenuComment = Utils.findRequiredViewAsType(source, R.id.vg_menu_comment, "field 'vgMenuComment'", ViewGroup.class);
    target.vgMenuChat = Utils.findRequiredViewAsType(source, R.id.vg_menu_chat, "field 'vgMenuChat'", ViewGroup.class);
    target.viewMenuChatTips = Utils.findRequiredView(source, R.id.view_menu_chat_tips, "field 'viewMenuChatTips'");
    target.vgMenuMic = Utils.findRequiredViewAsType(source, R.id.vg_menu_mic, "field 'vgMenuMic'", ViewGroup.class);
    target.ivMenuMicState = Utils.findRequiredViewAsType(source, R.id.iv_menu_mic_state, "field 'ivMenuMicState'", ImageView.class);
    target.vgMenuLine = Utils.findRequiredViewAsType(source, R.id.vg_menu_line, "field 'vgMenuLine'", ViewGroup.class);
    target.viewMenuLineTips = Utils.findRequiredView(source, R.id.view_menu_line_tips, "field 'viewMenuLineTips'");
    target.vgMenuGift = Utils.findRequiredViewAsType(source, R.id.vg_menu_gift, "field 'vgMenuGift'", ViewGroup.class);
    // The separators are looked up sep2 first, then sep1. The order has no effect because each
    // lookup only reads from source.
    target.viewMenuSep2 = Utils.findRequiredView(source, R.id.v_menu_sep2, "field 'viewMenuSep2'");
    target.viewMenuSep1 = Utils.findRequiredView(source, R.id.v_menu_sep1, "field 'viewMenuSep1'");
    target.rlGiftShow1 = Utils.findRequiredViewAsType(source, R.id.rl_gift_show_1, "field 'rlGiftShow1'", RelativeLayout.class);
    target.rlGiftShow2 = Utils.findRequiredViewAsType(source, R.id.rl_gift_show_2, "field 'rlGiftShow2'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass overriding it has to call this version. It reads and clears
   * the target first, so a repeat call throws instead of nulling fields on a holder that was
   * already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveVoiceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so no view stays
    // referenced by the holder after unbinding.
    target.vgMain = null;
    target.ivBgAvatar = null;
    target.viewMask = null;
    target.ivAlbumPhoto = null;
    target.vgTopBar = null;
    target.tvTitle = null;
    target.ivLock = null;
    target.tvRoomTitle = null;
    target.tvRoomId = null;
    target.tvTime = null;
    target.tvDispatchMgr = null;
    target.tvRoomMusic = null;
    target.tvRoomRank = null;
    target.vgRoomMainContainer = null;
    target.vgTopContainer = null;
    target.ivHostAvatar = null;
    target.cvbHostVolume = null;
    target.ivMicClosed = null;
    target.tvHostName = null;
    target.rvDeputyList = null;
    target.vgCommentWrap = null;
    target.vgSystemTipsWrap = null;
    target.tvSystemTips = null;
    target.ivCommentExpand = null;
    target.rvCommentList = null;
    target.vgBottomMenuContainer = null;
    target.vgMenuOrder = null;
    target.tvMenuOrderText = null;
    target.tvMenuOrderNum = null;
    target.viewMenuOrderRemind = null;
    target.vgMenuTry = null;
    target.tvMenuTryText = null;
    target.tvMenuTryNum = null;
    target.viewMenuTryRemind = null;
    target.vgMenuDispatch = null;
    target.vgMenuComment = null;
    target.vgMenuChat = null;
    target.viewMenuChatTips = null;
    target.vgMenuMic = null;
    target.ivMenuMicState = null;
    target.vgMenuLine = null;
    target.viewMenuLineTips = null;
    target.vgMenuGift = null;
    target.viewMenuSep2 = null;
    target.viewMenuSep1 = null;
    target.rlGiftShow1 = null;
    target.rlGiftShow2 = null;
  }
}
