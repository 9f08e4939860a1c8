/*
 * Runs the comment list of a live voice room. init must run before any other method: it builds the
 * adapter over the controller's list, adds a header showing the room agreement, attaches the
 * click, long-click and auto-scroll helpers, and caches the local account and media picker.
 * Incoming comments go through receiveComment, which drops recent duplicates by msgId and marks
 * comments from the host. A text comment is added to the list, marked as sending and posted
 * through LiveLogic. An image comment goes from the picker result to ImageCardDialog, then to
 * compression, upload and send, with helper callback classes carrying the comment between steps.
 */
package com.daldarix.app.live.ui.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.data.entity.live.LiveCommentResourceEntity;
import com.daldarix.app.data.entity.user.UserExpDescEntity;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.activity.LiveVoiceDataHolder;
import com.daldarix.app.live.ui.activity.LiveVoiceViewHolder;
import com.daldarix.app.live.ui.adapter.LiveCommentListAdapter;
import com.daldarix.app.logic.upload.FileUploadLogic;
import com.daldarix.app.ui.base.CommonPopupWindow;
import com.daldarix.app.ui.imagepicker.MediaPicker;
import com.daldarix.app.ui.popup.DialogFragmentComment;
import com.daldarix.app.util.AndroidUtil;
import com.daldarix.app.util.ViewUtil;
import com.daldarix.app.util.image.ImageUtil;
import com.daldarix.app.util.image.ImageViewUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveCommentController {

	private LiveVoiceDataHolder mDataHolder;
	LiveVoiceViewHolder mViewHolder;
	LiveVoiceActivity mActivity;
	private Account account;
	private LiveLogic mLiveLogic;
	LiveCommentListAdapter mLiveCommentListAdapter;
	/**
	 * The same list instance is given to the adapter in init, and receiveComment scans it for
	 * duplicates, so it must not be replaced.
	 */
	private List<LiveCommentEntity> liveCommentEntityList;
	private ImageCardDialog mImageCardDialog;
	private DialogFragmentComment mDialogFragmentComment;

	private MediaPicker mMediaPicker;

	public LiveCommentController(LiveVoiceViewHolder viewHolder, LiveVoiceDataHolder dataHolder) {
		this.mViewHolder = viewHolder;
		this.mDataHolder = dataHolder;
		this.liveCommentEntityList = new ArrayList<>();
	}

	/**
	 * Delegates to the adapter, so it fails if called before init.
	 */
	public void checkLocalAccountLevel(long uid, UserExpDescEntity accountExp) {
		mLiveCommentListAdapter.checkAccountLevel(uid, accountExp);
	}

	public void init(LiveVoiceActivity activity, LiveCommentListAdapter.ActionListener listener) {
		this.mActivity = activity;
		this.mLiveLogic = new LiveLogic(mActivity);
		mLiveCommentListAdapter = new LiveCommentListAdapter(activity, this.liveCommentEntityList, listener);
		mLiveCommentListAdapter.setOnItemChildClickListener(new CommentChildClickListener(this, listener));
		mLiveCommentListAdapter.setOnItemChildLongClickListener(new CommentChildLongClickListener(this));
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
		this.mViewHolder.rvCommentList.setLayoutManager(linearLayoutManager);
		this.mViewHolder.rvCommentList.setAdapter(mLiveCommentListAdapter);

		// textViewTip is assigned before initCommentTip, because initCommentTip dereferences it.
		View v = activity.getLayoutInflater().inflate(R.layout.live_comment_head, null, false);
		textViewTip = (TextView) v.findViewById(R.id.tv_tip);
		initCommentTip();
		mLiveCommentListAdapter.setHeaderView(v);
		mLiveCommentListAdapter.registerAdapterDataObserver(new CommentAutoScrollObserver(this, linearLayoutManager));

		// genCommentBase reads account, so sending anything before init fails.
		this.account = mActivity.localAccount;
		mMediaPicker = new MediaPicker(mActivity);
	}

	public void initForLive() {
		initCommentTip();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// These request codes must match the ones passed to showPhotoDialog in showImagePicker;
		// results with any other code are ignored.
		if (requestCode == 8017
				|| requestCode == 8018) {
			if (resultCode == Activity.RESULT_OK) {
				String imagePath = mMediaPicker.getImagePath(data, requestCode, resultCode);
				// If the picker yields no path, no dialog is shown.
				if (imagePath == null) {
					return;
				}
				showImageCardDialog(imagePath);
			}
		}
	}

	private TextView textViewTip;
	private void initCommentTip() {
		// Called from init, initForLive and reInit, so the header re-reads the agreement from the
		// data holder each time.
		textViewTip.setText(StringUtils.ensureNotEmpty(mDataHolder.getRoomAgreement()));
	}

	public void reInit() {
		initCommentTip();
	}

	public void receiveComment(LiveCommentEntity comment) {
		int count = liveCommentEntityList.size();
		// Only the last 20 entries are checked. With 35 comments, lastIndex is 15 and indices 15
		// to 34 are scanned. With 8 comments, lastIndex clamps to 0 and all 8 are scanned.
		int lastIndex = count - 20;
		if (lastIndex < 0) {
			lastIndex = 0;
		}
		List<LiveCommentEntity> lastCommentEntityList = liveCommentEntityList.subList(lastIndex, count);
		for (LiveCommentEntity item : lastCommentEntityList) {
			// Entries with an empty msgId never match, so they are never treated as duplicates.
			if (StringUtils.isNotEmpty(item.msgId) && item.msgId.equals(comment.msgId)) {
				//有重复数据,进行过滤并且不显示
				return;
			}
		}
		// The host flag is set here from the uid, not taken from the incoming data.
		comment.isHost = (comment.uid == mDataHolder.getHostUid());
		mLiveCommentListAdapter.addData(comment);
	}

	public void receiveComment(List<LiveCommentEntity> commentList) {
		// A null or empty list does nothing; each element takes the single-comment path with its
		// duplicate check.
		if (commentList != null && commentList.size() != 0) {
			for (LiveCommentEntity comment : commentList) {
				receiveComment(comment);
			}
		}
	}

	public void sendComment(String commentText) {
		// The comment appears in the list before the server answers; the overload below then marks
		// it as sending.
		LiveCommentEntity comment = this.genCommentBase();
		comment.content = commentText;
		mLiveCommentListAdapter.addData(comment);
		sendComment(comment);
	}

	public void showImagePicker() {
		mMediaPicker.showPhotoDialog(8017,
				8018);
	}

	private LiveCommentEntity genCommentBase() {
		LiveCommentEntity comment = new LiveCommentEntity();
		comment.uid = account.getUid();
		comment.nickName = account.getNickName();
		comment.level = account.getLevel();
		comment.avatarUrl = account.getAvatarUrl();
		comment.identity = account.getIdentity();
		// isHost is true when the local user is the room's host.
		comment.isHost = (mDataHolder.getHostUid() == account.getUid());
		comment.relativeIdentity = mDataHolder.roomInfo.relativeIdentity;
		comment.expDesc = mActivity.localAccountExp;
		return comment;
	}

	public void showInputComment(Activity activity) {
		showInputComment(activity, null);
	}

	public void showInputComment(Activity activity, String commentUserName) {
		// The dialog is created once and reused; a non-null commentUserName pre-fills the input
		// with "@name ".
		if (mDialogFragmentComment == null) {
			mDialogFragmentComment = new DialogFragmentComment();
			mDialogFragmentComment.mContext = activity;
			mDialogFragmentComment.mActionListener = new CommentSendListener(this);
			mDialogFragmentComment.setStyle(DialogFragmentComment.STYLE_NORMAL, R.style.DialogFragment);
		}
		if (commentUserName != null) {
			mDialogFragmentComment.content="@" + commentUserName + " ";
		}
		// Acts as a toggle: if the dialog is already added, this call dismisses it instead of
		// showing it a second time.
		if (mDialogFragmentComment.isAdded()) {
			mDialogFragmentComment.dismiss();
		} else {
			mDialogFragmentComment.show(mActivity.getFragmentManager(), "Comment");
		}
	}

	public void showPopupMpStore() {

	}

	public void sendComment(final LiveCommentEntity comment) {
		// The status is set before notifyDataSetChanged, so the redraw shows the sending state.
		// CommentSendCallback holds the comment so it can update it when the call completes.
		comment.status = LiveCommentEntity.STATUS_SENDING;
		mLiveCommentListAdapter.notifyDataSetChanged();
		mLiveLogic.executeLiveComment(mDataHolder.getRoomId(), mDataHolder.getLiveId(), comment.cmtType, comment.content,
				comment.resourceInfo, new CommentSendCallback(this, comment));
	}

	private void showImageCardDialog(String imagePath) {
		if (mImageCardDialog == null) {
			mImageCardDialog = new ImageCardDialog(mActivity);
		}
		mImageCardDialog.show(mActivity, imagePath);
	}

	/**
	 * The width and height come from the decoded drawable and are converted from dp to pixels. If
	 * decoding throws, they keep their earlier values and the upload still goes ahead.
	 */
	final void doUploadPhoto(final LiveCommentEntity comment, String photoPath) {
		FileUploadLogic fileUploadLogic = new FileUploadLogic(mActivity);
		try {
			BitmapDrawable drawable = ImageViewUtils.getImageDrawable(photoPath);
			comment.resourceInfo.width = (int) ViewUtil.convertDpToPixel(drawable.getIntrinsicWidth(), mActivity);
			comment.resourceInfo.height = (int) ViewUtil.convertDpToPixel(drawable.getIntrinsicHeight(), mActivity);
		} catch (Exception e) {
		}
		fileUploadLogic.uploadPhoto(photoPath, new PhotoUploadCallback(this, comment), null);
	}

	final void compressAndUploadPhoto(LiveCommentEntity comment) {
		comment.status = LiveCommentEntity.STATUS_UPLOADING;
		mLiveCommentListAdapter.notifyDataSetChanged();
		// At this point resourceUrl holds the local file path set in onClickSend.
		String photoPath = comment.resourceInfo.resourceUrl;
		// Paths ending in .gif are uploaded unchanged. Other paths go through compressImage, whose
		// PhotoFileConsumer or UploadErrorConsumer receives the compressed file or the error.
		if (photoPath.endsWith(".gif")) {
			doUploadPhoto(comment, photoPath);
		} else {
			ImageUtil.compressImage(comment.resourceInfo.resourceUrl, new PhotoFileConsumer(this, comment),
					new UploadErrorConsumer(this, comment));
		}

	}

	/**
	 * A full-screen popup that previews a picked image before it is sent; its views and clicks are
	 * bound by the matching ViewBinding class.
	 */
	class ImageCardDialog {
		@BindView(R.id.iv_image)
		ImageView ivImage;
		private View view;
		private CommonPopupWindow popupWindow;

		/**
		 * Holds the path most recently passed to show; onClickSend reads it.
		 */
		private String imageUrl = null;

		public ImageCardDialog(Activity context) {
			view = LayoutInflater.from(context).inflate(R.layout.live_popup_image_card, null);
			ButterKnife.bind(this, view);
			popupWindow = new CommonPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			popupWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
		}

		@OnClick({R.id.vg_main, R.id.iv_close})
		public void hide() {
			popupWindow.dismiss();
		}

		@OnClick(R.id.tv_cancel)
		public void onClickCancel() {
			popupWindow.dismiss();
		}

		@OnClick(R.id.tv_send)
		public void onClickSend() {
			// With no path, the method returns early and leaves the popup open.
			if (StringUtils.isEmpty(imageUrl)) {
				return;
			}
			if (imageUrl != null) {
				LiveCommentEntity comment = genCommentBase();
				comment.cmtType = LiveCommentEntity.CMT_TYPE_IMG;
				LiveCommentResourceEntity resourceInfo = new LiveCommentResourceEntity();
				resourceInfo.resourceUrl = this.imageUrl;
				resourceInfo.resourceType = LiveCommentResourceEntity.RESOURCE_TYPE_IMG;
				comment.resourceInfo = resourceInfo;
				// The status is set before addData, so the first render already shows the comment
				// as uploading.
				comment.status = LiveCommentEntity.STATUS_UPLOADING;
				mLiveCommentListAdapter.addData(comment);
				compressAndUploadPhoto(comment);
			}
			popupWindow.dismiss();
		}

		public void show(Activity mActivity, String imagePath) {
			// imageUrl is stored before the image is displayed, so sending uses the same image the
			// preview shows.
			this.imageUrl = imagePath;
			ImageViewUtils.displayLocalImage(this.ivImage, this.imageUrl);
			popupWindow.showAtLocation(AndroidUtil.getContentView(mActivity), Gravity.NO_GRAVITY, 0, 0);
		}
	}

}
