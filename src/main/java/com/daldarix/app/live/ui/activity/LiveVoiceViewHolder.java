/*
 * Binds the voice live-room screen to LiveVoiceActivity and sets what its views show from the
 * state kept in LiveVoiceDataHolder. initViews must run before any other method, because it
 * inflates the layout, binds every field and creates the deputy grid adapter over the data
 * holder's own deputies list. Later calls change entries in the holder and then notify the
 * adapter, so the holder and the grid stay in step. The bottom menu is set for the room-only
 * state, the host, a deputy or the audience, and it also depends on whether the room is a dispatch
 * room. Volume changes are stored in the holder and their view work is posted with runOnUiThread.
 * System tips are shown one at a time under a single hide timer.
 */
package com.daldarix.app.live.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.LiveDeputyEntity;
import com.daldarix.app.data.entity.live.LiveEntity;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.live.message.entity.LiveNewAudienceMsg;
import com.daldarix.app.live.message.entity.LiveUpdateMsg;
import com.daldarix.app.live.ui.view.CircleVolumeBar;
import com.daldarix.app.live.ui.vo.LiveDeputyInfoVO;
import com.daldarix.app.live.util.LiveUtil;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.ui.view.custom.CircularWebImageView;
import com.daldarix.app.util.StatusBarUtil;
import com.daldarix.app.util.ViewUtil;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.rx.RxUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Owns no data of its own: every displayed value is read from mDataHolder or passed in, and the
 * public view fields are reachable by callers once initViews has bound them.
 */
public class LiveVoiceViewHolder {

    private static final String LOG_TAG = "[" + LiveVoiceViewHolder.class.getSimpleName() + "] ";
    /**
     * Used as the context for inflation, strings, resources and posting work to the UI thread.
     */
    private LiveVoiceActivity mActivity;
    /**
     * Shared state source: deputy slots, room and live info, line indexes and the last host volume
     * all live here and are changed in place by this class.
     */
    private LiveVoiceDataHolder mDataHolder;

    @BindView(R.id.vg_main)
    public ViewGroup vgMain;

    @BindView(R.id.iv_bg_avatar)
    public ImageView ivBgAvatar;

    @BindView(R.id.vg_top_container)
    public ViewGroup vgTopContainer;
    
    @BindView(R.id.vg_top_bar)
    public ViewGroup vgTopBar;
    
    @BindView(R.id.iv_host_avatar)
    public CircularWebImageView ivHostAvatar;
    
    @BindView(R.id.tv_host_name)
    public TextView tvHostName;
    
    @BindView(R.id.tv_room_id)
    public TextView tvRoomId;
    
    @BindView(R.id.tv_room_rank)
    public TextView tvRoomRank;
    
    @BindView(R.id.tv_dispatch_mgr)
    public TextView tvDispatchMgr;
    
    @BindView(R.id.iv_mic_closed)
    public ImageView ivMicClosed;
    
    @BindView(R.id.rv_deputy_list)
    public RecyclerView rvDeputyList;

    @BindView(R.id.vg_system_tips_wrap)
    public ViewGroup vgSystemTipsWrap;

    @BindView(R.id.tv_system_tips)
    public TextView tvSystemTips;

    @BindView(R.id.rl_gift_show_1)
    public RelativeLayout rlGiftShow1;

    @BindView(R.id.rl_gift_show_2)
    public RelativeLayout rlGiftShow2;

    @BindView(R.id.rv_comment_list)
    public RecyclerView rvCommentList;

    @BindView(R.id.vg_comment_wrap)
    public ViewGroup vgCommentWrap;

    @BindView(R.id.iv_comment_expand)
    public ImageView ivCommentExpand;
    
    @BindView(R.id.vg_room_main)
    public ViewGroup vgRoomMainContainer;

    @BindView(R.id.view_mask)
    public View viewMask;

    @BindView(R.id.tv_time)
    public TextView tvTime;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.tv_room_title)
    public TextView tvRoomTitle;

    @BindView(R.id.iv_lock)
    public ImageView ivLock;

    @BindView(R.id.tv_room_music)
    public TextView tvRoomMusic;

    @BindView(R.id.vg_bottom_menu_container)
    public ViewGroup vgBottomMenuContainer;

    @BindView(R.id.iv_menu_mic_state)
    public ImageView ivMenuMicState;
    
    @BindView(R.id.vg_menu_order)
    public ViewGroup vgMenuOrder;
    
    @BindView(R.id.tv_menu_order_text)
    public TextView tvMenuOrderText;
    
    @BindView(R.id.tv_menu_order_num)
    public TextView tvMenuOrderNum;
    
    @BindView(R.id.view_menu_order_remind)
    public View viewMenuOrderRemind;
    
    @BindView(R.id.vg_menu_try)
    public ViewGroup vgMenuTry;
    
    @BindView(R.id.tv_menu_try_text)
    public TextView tvMenuTryText;
    
    @BindView(R.id.tv_menu_try_num)
    public TextView tvMenuTryNum;
    
    @BindView(R.id.view_menu_try_remind)
    public View viewMenuTryRemind;
    
    @BindView(R.id.vg_menu_dispatch)
    public ViewGroup vgMenuDispatch;
    
    @BindView(R.id.vg_menu_chat)
    public ViewGroup vgMenuChat;
    
    @BindView(R.id.view_menu_chat_tips)
    public View viewMenuChatTips;
    
    @BindView(R.id.vg_menu_comment)
    public ViewGroup vgMenuComment;
    
    @BindView(R.id.vg_menu_mic)
    public ViewGroup vgMenuMic;
    
    @BindView(R.id.vg_menu_line)
    public ViewGroup vgMenuLine;
    
    @BindView(R.id.view_menu_line_tips)
    public View viewMenuLineTips;
    
    @BindView(R.id.vg_menu_gift)
    public ViewGroup vgMenuGift;
    
    @BindView(R.id.v_menu_sep1)
    public View viewMenuSep1;
    
    @BindView(R.id.v_menu_sep2)
    public View viewMenuSep2;
    
    @BindView(R.id.iv_album_photo)
    public ImageView ivAlbumPhoto;

    @BindView(R.id.cvb_host_volume)
    public CircleVolumeBar cvbHostVolume;
    
    /**
     * Null until initViews runs. Methods that notify it will throw if called earlier.
     */
    public DeputyListAdapter mDeputyListAdapter;
    
    /**
     * Handle of the pending timer that hides the current system tip. At most one is kept.
     */
    private io.reactivex.disposables.Disposable systemTipTimer = null;
    /**
     * Given this holder so it can show tips through the showSystemTips overloads.
     */
    private LiveVoiceSystemTipManager systemTipManager = new LiveVoiceSystemTipManager(this);

    /**
     * Touches no views. The layout and bindings only exist after initViews.
     */
    public LiveVoiceViewHolder(LiveVoiceActivity activity, LiveVoiceDataHolder dataHolder) {
        mActivity = activity;
        mDataHolder = dataHolder;
    }

    /**
     * Renders one cell of the deputy grid. A slot whose uid is above zero is treated as occupied,
     * and any other slot as empty.
     */
    public class DeputyListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<LiveDeputyInfoVO, com.chad.library.adapter.base.BaseViewHolder> {

		public DeputyListAdapter(List<LiveDeputyInfoVO> lstData) {
			// Each item is inflated from live_room_deputy_item, and the list passed in is the data
			// holder's deputies list, not a copy made here.
			super(R.layout.live_room_deputy_item, lstData);
		}

		@Override
		protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, LiveDeputyInfoVO item) {
			helper.setText(R.id.tv_name, StringUtils.ensureNotEmpty(item.nickName));
            CircularWebImageView ivAvatar = (CircularWebImageView) helper.getView(R.id.iv_avatar);
            if (StringUtils.isNotEmpty(item.avatarUrl)) {
                ivAvatar.setAvatarUrl300(item.avatarUrl, R.drawable.default_avatar);
            } else {
                // Clearing the drawable stops a recycled cell from keeping an earlier deputy's
                // avatar.
                ivAvatar.setImageDrawable(null);
            }
            // The closed-mic badge only shows for an occupied seat whose micStatus is 0. Empty
            // seats never show it.
            helper.setVisible(R.id.iv_mic_closed, item.uid > 0 && item.micStatus == 0);
		    if(item.uid > 0) {
                CircleVolumeBar cvbVolume = (CircleVolumeBar) helper.getView(R.id.cvb_volume);
                // The raw volume is mapped to a 0 to 100 ring by calVolumnProgress.
                cvbVolume.toProgress(calVolumnProgress(item.volumn));

		        helper.setVisible(R.id.tv_index, false)
                .setVisible(R.id.iv_flag_boss, false)
                .setVisible(R.id.iv_flag_lock, false);
            } else {
                // In an empty dispatch-room slot, the first cell, adapter position 0, gets the
                // boss flag and every other empty cell gets the lock flag. The index number is
                // hidden.
                if(mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) {
                    helper.setVisible(R.id.tv_index, false);
                    boolean isBoss = (helper.getAdapterPosition() == 0);
                    helper.setVisible(R.id.iv_flag_boss, isBoss)
                    .setVisible(R.id.iv_flag_lock, !isBoss);
                } else {
                    helper.setText(R.id.tv_index, String.valueOf(helper.getAdapterPosition() + 1)) // 下标从1开始
                    .setVisible(R.id.tv_index, true)
                    .setVisible(R.id.iv_flag_boss, false)
                    .setVisible(R.id.iv_flag_lock, false);
                }
            }
		}
    };
    
    /**
     * Ignores the first 28 units, then scales the rest so that 255 units above that floor fill the
     * bar. Integer division truncates. For example, 20 gives max(0,-8)=0, so 0. 156 gives
     * 128*100/255 = 50. 283 gives 100, and anything higher is capped at 100 by min.
     */
    final int calVolumnProgress(int volumn) {
        return Math.min(100, Math.max(0, volumn - 28) * 100 / 255);
    }

    /**
     * Only empties the tvTime text. No timer object is touched here.
     */
    public void clearTimer() {
        tvTime.setText("");
    }

    /**
     * An empty title leaves the current text in place. Otherwise the title is decorated by
     * LiveUtil and rendered as HTML.
     */
    private void showLiveTitle(String title) {
        if(StringUtils.isEmpty(title)) {
            return;
        }
        tvTitle.setText(Html.fromHtml(LiveUtil.getTitleWithTopicTag(title)));
    }

    private int showNewAudienceJoin(LiveNewAudienceMsg msg) {
        return 4000;
    }

    /**
     * Puts the screen into the room-only state, with no live show. It resets the menu, hides the
     * host's mic badge, blanks host identity and empties every deputy slot before filling room
     * info.
     */
    public void initRoomView() {
    	setBottomMenuForRoomOnly();
    	tvDispatchMgr.setVisibility(View.GONE);
    	tvRoomRank.setVisibility(View.VISIBLE);
    	ivHostAvatar.setImageDrawable(null);
    	tvHostName.setText("");
    	ivMicClosed.setVisibility(View.GONE);
    	// 清空头像
    	resetDeputyContainer();
    	
    	// 填充房间信息
    	RoomEntity entity = mDataHolder.getRoomOnlyInfo();
    	// With no room info, the reset above still stands and the event is only logged.
    	if(entity != null) {
    		tvRoomId.setText(String.valueOf(entity.id));
    		// updateRoomInfo writes room.title into tvTitle first. The code below may overwrite
    		// it. If a recent live exists but its roomTitle is empty, showLiveTitle returns early
    		// and room.title stays visible.
    		updateRoomInfo();

			// The background is a fixed cover picked by room type, not an image from the room
			// entity.
			String url = mDataHolder.isDispatchRoom() ? LiveConstant.ROOM_COVER_DISPATCH : LiveConstant.ROOM_COVER_COMMON;
			ImageViewUtils.displayImg(url, ivBgAvatar);

			// 更新直播状态
			LiveEntity liveEntity = entity.recentlyLive;
			// With no recent live, the title falls back to a default string built from the room's
			// nickName, or to blank text.
			if(liveEntity == null) {
				if(StringUtils.isNotEmpty(entity.nickName)) {
					tvTitle.setText(mActivity.getString(R.string.live_title_default, entity.nickName));
				} else {
					tvTitle.setText("");
				}
			} else {
    			showLiveTitle(liveEntity.roomTitle);
			}
    	} else {
    		LogUtil.d2(LOG_TAG, "[initRoomView] room info is null!");
    	}
    }
    
    /**
     * The order matters. setContentView must come before ButterKnife.bind, and bind must come
     * before any field is touched.
     */
    public void initViews() {
        mActivity.setContentView(R.layout.activity_live_voice);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        ButterKnife.bind(this, mActivity);
        
        // Stable fullscreen layout, together with the transparent status bar, lets the content
        // draw behind the status bar.
        vgMain.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        StatusBarUtil.transparencyBar(mActivity);

        // Deputy seats are laid out as a vertical grid of 4 columns.
        rvDeputyList.setLayoutManager(new GridLayoutManager(mActivity, 4, LinearLayoutManager.VERTICAL, false));
        // The adapter wraps mDataHolder.deputies directly, so resetAllDeputyInfos and
        // attachActualDeputy changes appear after a notify call.
        mDeputyListAdapter = new DeputyListAdapter(mDataHolder.deputies);
        mDeputyListAdapter.setEnableLoadMore(false);
        rvDeputyList.setAdapter(mDeputyListAdapter);

        // Turning off change animations makes notifyItemChanged, as used for mic state, redraw a
        // cell in place without the default cross-fade. The cast relies on the default item
        // animator being a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rvDeputyList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }
    
    /**
     * Matches each deputy from the live info to a grid slot by its position field. Deputies whose
     * position has no slot are skipped, and slots not named in the list are left as they were.
     */
    public void prepareDeputyHostView() {
    	LiveEntity liveInfo = mDataHolder.getLiveInfo();
    	LogUtil.d2(LOG_TAG, "[prepareDeputyHostView] liveInfo=" + liveInfo);
		if(liveInfo == null) {
			return;
		}

		// 填充副主持
    	if(liveInfo.deputyHostList != null && liveInfo.deputyHostList.size() > 0) {
			for(LiveDeputyEntity deputy : liveInfo.deputyHostList) {
				int pos = deputy.position;
				LiveDeputyInfoVO vo = mDataHolder.getDeputyInfoByPos(pos);
				if(vo != null) {
					vo.attachActualDeputy(deputy);
				}
			}
		}
		// Runs even when the deputy list is null or empty, so the grid is redrawn from the
		// holder's current slots.
		mDeputyListAdapter.notifyDataSetChanged();
	}

	/**
	 * Fills the screen from live info. It does nothing when the holder has no live info yet.
	 */
	public void prepareLiveView() {
		LiveEntity liveInfo = mDataHolder.getLiveInfo();
		if(liveInfo == null) {
			return;
		}

		// 更新封面
		ImageViewUtils.displayImg(liveInfo.coverUrl, ivBgAvatar);
		ivHostAvatar.setAvatarUrl300(liveInfo.avatarUrl, R.drawable.default_avatar);
		tvHostName.setText(liveInfo.nickName);
		// The host's own mic is shown open here. updateMicStatus also writes hostMicStatus = 1
		// into the live info.
		if (mDataHolder.isHost()) {
			updateMicStatus(mDataHolder.getHostUid(), true);
			updateMenuMicControl(true);
		} else {
			// For viewers, hostMicStatus 1 means open and hides the badge. Any other value shows
			// it.
			ivMicClosed.setVisibility(liveInfo.hostMicStatus == 1 ? View.GONE : View.VISIBLE);
		}
		prepareDeputyHostView();

		// 刷新标题
		if(StringUtils.isNotEmpty(liveInfo.roomTitle)) {
			showLiveTitle(liveInfo.roomTitle);
		}
		tvRoomTitle.setText(StringUtils.ensureNotEmpty(liveInfo.title));

		// 私密
		if (liveInfo.encrypt) {
			ivLock.setVisibility(View.VISIBLE);
		} else {
			ivLock.setVisibility(View.GONE);
		}

		// 刷新底部动诶按钮
		boolean isDispatchRoom = mDataHolder.isDispatchRoom();
		// Only the host and audience menus are chosen here. The deputy menu is applied through
		// setBottomMenuForDeputyHost. The dispatch manager entry shows only for a host in a
		// dispatch room.
		if (mDataHolder.isHost()) {
			setBottomMenuForHost();
			tvDispatchMgr.setVisibility(isDispatchRoom ? View.VISIBLE : View.GONE);
		} else {
			setBottomMenuForAudience();
			tvDispatchMgr.setVisibility(View.GONE);
		}
	}
    
	/**
	 * Called for the room-only state to tell the viewer no broadcast has started.
	 */
	public void prepareRoomOnlyView() {
		tvTime.setText(mActivity.getString(R.string.live_tips_not_start_broadcase_yet));
	}
	
    /**
     * Stores the user's place in the boss or try line and shows it. Index 0 shows the label text
     * and hides the number, and index 3 hides the label and shows "3". A negative index hides
     * both. Any other lineType changes nothing.
     */
    public void refreshApplyBtnForDispatch(int lineType, int lineIndex) {
    	if(lineType == LiveConstant.DEPUTY_TYPE_BOSS) {
    		mDataHolder.bossLineIndex = lineIndex;
    		tvMenuOrderText.setVisibility(lineIndex == 0 ? View.VISIBLE : View.GONE);
    		tvMenuOrderNum.setText(String.valueOf(lineIndex));
    		tvMenuOrderNum.setVisibility(lineIndex > 0 ? View.VISIBLE : View.GONE);
    	} else if(lineType == LiveConstant.DEPUTY_TYPE_TRY) {
    		mDataHolder.tryLineIndex = lineIndex;
    		tvMenuTryText.setVisibility(lineIndex == 0 ? View.VISIBLE : View.GONE);
    		tvMenuTryNum.setText(String.valueOf(lineIndex));
    		tvMenuTryNum.setVisibility(lineIndex > 0 ? View.VISIBLE : View.GONE);
    	}
    }
    
    /**
     * A null message is ignored. Live fields refresh the title and cover.
     */
    public void refreshByLiveUpdateMsg(LiveUpdateMsg msg) {
        if (msg == null) {
            return;
        }
        // 更新直播间信息
        if(msg.live != null) {
            showLiveTitle(msg.live.roomTitle);
            ImageViewUtils.displayImg(msg.live.coverUrl, ivBgAvatar);
        }
        // updateRoomInfo reads the room from the data holder, not from msg.room, so the holder
        // must already hold the new room before this call.
        if(msg.room != null) {
            updateRoomInfo();
        }
    }
    
    public void refreshDeputyHostView() {
		mDeputyListAdapter.notifyDataSetChanged();
	}
    
    /**
     * Moves the user's place up by one when someone ranked ahead leaves the line. With
     * bossLineIndex 3 and preRank 1 it becomes 2. A preRank of 3 or more, or an index of 0, leaves
     * it unchanged.
     */
    public void refreshLineIndexByOtherRank(int lineType, int preRank) {
    	if(lineType == LiveConstant.DEPUTY_TYPE_BOSS) {
    		if(mDataHolder.bossLineIndex > 0 && preRank < mDataHolder.bossLineIndex) {
    			mDataHolder.bossLineIndex--;
    			tvMenuOrderNum.setText(String.valueOf(mDataHolder.bossLineIndex));
    		}
    	} else if(lineType == LiveConstant.DEPUTY_TYPE_TRY) {
    		if(mDataHolder.tryLineIndex > 0 && preRank < mDataHolder.tryLineIndex) {
    			mDataHolder.tryLineIndex--;
    			tvMenuTryNum.setText(String.valueOf(mDataHolder.tryLineIndex));
    		}
    	}
    }

    /**
     * Resets the slot data in the holder first, then redraws, so the grid never binds stale
     * entries.
     */
    public void resetDeputyContainer() {
		mDataHolder.resetAllDeputyInfos();
		mDeputyListAdapter.notifyDataSetChanged();
	}

	/**
	 * Audience menu: comment, chat and gift in both room types, and never mic or line. A dispatch
	 * room adds order and try. The separator shown swaps with room type, sep2 for dispatch and
	 * sep1 for common.
	 */
	public void setBottomMenuForAudience() {
		if(mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) { // 可以点单
			vgMenuOrder.setVisibility(View.VISIBLE);
			vgMenuTry.setVisibility(View.VISIBLE);
			vgMenuDispatch.setVisibility(View.GONE);
			
			vgMenuComment.setVisibility(View.VISIBLE);
			vgMenuChat.setVisibility(View.VISIBLE);
			vgMenuMic.setVisibility(View.GONE);
			vgMenuLine.setVisibility(View.GONE);
			vgMenuGift.setVisibility(View.VISIBLE);
			
			viewMenuSep2.setVisibility(View.VISIBLE);
			viewMenuSep1.setVisibility(View.GONE);
		} else { // 普通房间
			vgMenuOrder.setVisibility(View.GONE);
			vgMenuTry.setVisibility(View.GONE);
			vgMenuDispatch.setVisibility(View.GONE);
			
			vgMenuComment.setVisibility(View.VISIBLE);
			vgMenuChat.setVisibility(View.VISIBLE);
			vgMenuMic.setVisibility(View.GONE);
			vgMenuLine.setVisibility(View.GONE);
			vgMenuGift.setVisibility(View.VISIBLE);
			
			viewMenuSep2.setVisibility(View.GONE);
			viewMenuSep1.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Same as the audience menu except the mic entry is shown. Like the audience menu, it leaves
	 * tvRoomMusic as it was.
	 */
	public void setBottomMenuForDeputyHost(boolean canManageMic) {
		if(mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) { // 可以点单
			vgMenuOrder.setVisibility(View.VISIBLE);
			vgMenuTry.setVisibility(View.VISIBLE);
			vgMenuDispatch.setVisibility(View.GONE);
			
			vgMenuComment.setVisibility(View.VISIBLE);
			vgMenuChat.setVisibility(View.VISIBLE);
			vgMenuMic.setVisibility(View.VISIBLE);
			vgMenuLine.setVisibility(View.GONE);
			vgMenuGift.setVisibility(View.VISIBLE);
			
			viewMenuSep2.setVisibility(View.VISIBLE);
			viewMenuSep1.setVisibility(View.GONE);
		} else { // 普通房间
			vgMenuOrder.setVisibility(View.GONE);
			vgMenuTry.setVisibility(View.GONE);
			vgMenuDispatch.setVisibility(View.GONE);
			
			vgMenuComment.setVisibility(View.VISIBLE);
			vgMenuChat.setVisibility(View.VISIBLE);
			vgMenuMic.setVisibility(View.VISIBLE);
			vgMenuLine.setVisibility(View.GONE);
			vgMenuGift.setVisibility(View.VISIBLE);
			
			viewMenuSep2.setVisibility(View.GONE);
			viewMenuSep1.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Host menu: a dispatch room adds the dispatch entry to order and try, and a common room adds
	 * the line entry instead. Mic shows in both.
	 */
	public void setBottomMenuForHost() {
		if(mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) { // 可以点单
			vgMenuOrder.setVisibility(View.VISIBLE);
			vgMenuTry.setVisibility(View.VISIBLE);
			vgMenuDispatch.setVisibility(View.VISIBLE);
			
			vgMenuComment.setVisibility(View.VISIBLE);
			vgMenuChat.setVisibility(View.VISIBLE);
			vgMenuMic.setVisibility(View.VISIBLE);
			vgMenuLine.setVisibility(View.GONE);
			vgMenuGift.setVisibility(View.VISIBLE);
			
			viewMenuSep2.setVisibility(View.VISIBLE);
			viewMenuSep1.setVisibility(View.GONE);
		} else { // 普通房间
			vgMenuOrder.setVisibility(View.GONE);
			vgMenuTry.setVisibility(View.GONE);
			vgMenuDispatch.setVisibility(View.GONE);
			
			vgMenuComment.setVisibility(View.VISIBLE);
			vgMenuChat.setVisibility(View.VISIBLE);
			vgMenuMic.setVisibility(View.VISIBLE);
			vgMenuLine.setVisibility(View.VISIBLE);
			vgMenuGift.setVisibility(View.VISIBLE);
			
			viewMenuSep2.setVisibility(View.GONE);
			viewMenuSep1.setVisibility(View.VISIBLE);
		}

		// Only the host and room-only menus set the music entry, so it keeps its last state under
		// the other menus.
		tvRoomMusic.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Unlike the role menus, this also resets the line counters and every remind dot, so no line
	 * state carries into the room-only view.
	 */
	public void setBottomMenuForRoomOnly() {
		vgMenuOrder.setVisibility(View.GONE);
		tvMenuOrderText.setVisibility(View.VISIBLE);
		tvMenuOrderNum.setVisibility(View.GONE);
		viewMenuOrderRemind.setVisibility(View.GONE);
		
		vgMenuTry.setVisibility(View.GONE);
		tvMenuTryText.setVisibility(View.VISIBLE);
		tvMenuTryNum.setVisibility(View.GONE);
		viewMenuTryRemind.setVisibility(View.GONE);
		
		vgMenuDispatch.setVisibility(View.GONE);
		
		vgMenuChat.setVisibility(View.VISIBLE);
		viewMenuChatTips.setVisibility(View.GONE);
		
		vgMenuComment.setVisibility(View.VISIBLE);
		
		vgMenuMic.setVisibility(View.GONE);
		
		vgMenuLine.setVisibility(View.GONE);
		viewMenuLineTips.setVisibility(View.GONE);
		
		vgMenuGift.setVisibility(View.VISIBLE);
		
		viewMenuSep2.setVisibility(View.GONE);
		viewMenuSep1.setVisibility(View.VISIBLE);
		
		tvRoomMusic.setVisibility(View.GONE);
	}

	public void showChatRemind() {
	    viewMenuChatTips.setVisibility(View.VISIBLE);
	}
	
	public void hideChatRemind() {
		viewMenuChatTips.setVisibility(View.GONE);
	}
	
	/**
	 * Looks up the deputy slot by uid and ignores unknown uids. The volume is written into the
	 * holder at once, and the cell redraw is posted to the UI thread.
	 */
	public void showDeputyVoiceColumnAsync(final long uid, final int volumn) {
		int pos = mDataHolder.findDeputyInfo(uid);
		if(pos >= 0) {
			final LiveDeputyInfoVO info = mDataHolder.getDeputyInfoByPos(pos);
			// Skipping an unchanged volume avoids posting a redraw for every identical sample.
			if(info.volumn != volumn) {
				info.volumn = volumn;
				mActivity.runOnUiThread(new LiveVoiceDeputyRefresher(this, pos));
			}
		}
	}
	
	/**
	 * The last host volume is cached in the holder, and a UI update is posted only when the value
	 * changes.
	 */
	public void showHostVoiceColumnAsync(int volumn) {
		if (mDataHolder.hostVoiceVolume != volumn) {
			mDataHolder.hostVoiceVolume = volumn;
			
            mActivity.runOnUiThread(new LiveVoiceHostVolumeUpdater(this, volumn));
		}
	}
	
	/**
	 * In a dispatch room the dot depends on lineType, and other types are ignored. A common room
	 * has one line dot and ignores lineType.
	 */
	public void showNewApplyConnectTips(int lineType) {
		if(mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) { // 可以点单
			if(lineType == LiveConstant.DEPUTY_TYPE_BOSS) {
				viewMenuOrderRemind.setVisibility(View.VISIBLE);
			} else if(lineType == LiveConstant.DEPUTY_TYPE_TRY) {
				viewMenuTryRemind.setVisibility(View.VISIBLE);
			}
		} else { // 普通房间
			viewMenuLineTips.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Mirrors showNewApplyConnectTips and hides the same dot it would have shown.
	 */
	public void hideNewApplyConnectTips(int lineType) {
		if(mDataHolder.getRoomType() == LiveConstant.ROOM_TYPE_DISPATCH) { // 可以点单
			if(lineType == LiveConstant.DEPUTY_TYPE_BOSS) {
				viewMenuOrderRemind.setVisibility(View.GONE);
			} else if(lineType == LiveConstant.DEPUTY_TYPE_TRY) {
				viewMenuTryRemind.setVisibility(View.GONE);
			}
		} else { // 普通房间
			viewMenuLineTips.setVisibility(View.GONE);
		}
	}

    /**
     * Logs the joiner and hands the message to the tip manager, which decides when it is shown.
     */
    public void showSystemTips(LiveNewAudienceMsg msg) {
        LogUtil.d2(LOG_TAG, "[showSystemTips] join add nickName=" + msg.nickName);
        systemTipManager.addSystemTip(msg);
    }

    /**
     * Same as above for plain text tips.
     */
    public void showSystemTips(String content) {
        LogUtil.d2(LOG_TAG, "[showSystemTips] join add content=" + content);
        systemTipManager.addSystemTip(content);
    }

    /**
     * Text wins over the message. If both are absent nothing is shown, but a 5000 ms timer is
     * still armed so onTipHidden fires. Otherwise the delay is the 4000 ms returned by
     * showSimpleSystemTip.
     */
    public void showSystemTips(LiveVoiceSystemTipManager.SystemTip tip, io.reactivex.functions.Consumer<LiveVoiceSystemTipManager.SystemTip> onTipHidden) {
        int delay = 5000;
        if(StringUtils.isNotEmpty(tip.text)) {
            delay = showSimpleSystemTip(tip.text);
        } else {
            LiveNewAudienceMsg msg = tip.message;
            if(msg != null) {
                delay = showSimpleSystemTip(mActivity.getString(R.string.live_tips_enter_room, msg.nickName));
            }
        }
        
        // Disposing the earlier timer stops its hide callback from firing while the new tip is on
        // screen.
        if(systemTipTimer != null) {
        	systemTipTimer.dispose();
        }
        // Only one timer handle is kept. The new timer replaces the earlier one and hands onTipHidden
        // and this tip to LiveVoiceTipHideConsumer when the delay ends.
        systemTipTimer = RxUtil.createTimer(delay, TimeUnit.MILLISECONDS, 
                new LiveVoiceTipHideConsumer(this, onTipHidden, tip));
    }

	/**
	 * Styles the tip bar with its background, 10 dp left padding and tip text color, then shows
	 * the text. Null or empty text is made non-empty by ensureNotEmpty. The return value is how
	 * long the tip stays, in milliseconds.
	 */
	private int showSimpleSystemTip(String text) {
		vgSystemTipsWrap.setBackgroundResource(R.drawable.live_bg_tips);
		int pad = (int)ViewUtil.convertDpToPixel(10, mActivity);
		vgSystemTipsWrap.setPadding(pad, 0, 0, 0);
    	tvSystemTips.setVisibility(View.VISIBLE);
    	tvSystemTips.setText(StringUtils.ensureNotEmpty(text));
    	tvSystemTips.setTextColor(mActivity.getResources().getColor(R.color.live_system_tips));
        return 4 * 1000;
    }

    public void updateAudienceCount() {
    }

    public void updateHostIncome() {
    }

    /**
     * Swaps only the menu mic icon. The actual mic state is held elsewhere.
     */
    public void updateMenuMicControl(boolean enabled) {
        if(enabled) {
            ivMenuMicState.setImageResource(R.drawable.live_mic_open);
        } else {
            ivMenuMicState.setImageResource(R.drawable.live_mic_close);
        }
    }
    
    /**
     * The host's change updates the header badge and the live info's hostMicStatus. A deputy's
     * change updates the slot's micStatus, which convert reads for the badge, and the attached
     * deputy entity, so both stay equal. Uids with no slot are ignored.
     */
    public void updateMicStatus(long uid, boolean enabled) {
    	if(uid == mDataHolder.getHostUid()) {
    		ivMicClosed.setVisibility(enabled ? View.GONE : View.VISIBLE);
    		LiveEntity liveInfo = mDataHolder.getLiveInfo();
    		if(liveInfo != null) {
    			liveInfo.hostMicStatus = enabled ? 1 : 0;
			}
    	} else {
    		int pos = mDataHolder.findDeputyInfo(uid);
    		if(pos >= 0) {
    			LiveDeputyInfoVO deputyVo = mDataHolder.getDeputyInfoByPos(pos);
    			deputyVo.micStatus = enabled ? 1 : 0;
    			mDeputyListAdapter.notifyItemChanged(pos);
    			
    			LiveDeputyEntity deputyEntity = deputyVo.deputy;
    			if(deputyEntity != null) {
    				deputyEntity.micStatus = enabled ? 1 : 0;
    			}
    		}
    	}
    }

    /**
     * Does nothing when the holder has no room info. Otherwise it shows the room title, or
     * non-empty text for a missing one.
     */
    public void updateRoomInfo() {
    	RoomEntity room = mDataHolder.getRoomOnlyInfo();
    	if(room != null) {
    		tvTitle.setText(StringUtils.ensureNotEmpty(room.title));
    	}
    }
    
	public void checkAndStopPlayPostAudio() {
	}
}
