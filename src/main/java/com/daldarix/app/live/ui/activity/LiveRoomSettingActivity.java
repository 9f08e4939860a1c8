/*
 * Lets a logged-in user edit a live room's cover, title, agreement and announcement, and open or
 * close the room. onCreate builds the picker and logic helpers, reads the room id from the
 * "extra_room_id" extra, and requests the room info with a callback that holds this activity. A
 * picked image goes from onActivityResult through compression to two consumers. onClickSave sends
 * the edited texts plus either the uploaded cover URL or the room's current cover. mRoomInfo must
 * be set before updateViewsByRoomInfo runs, and both click handlers do nothing while it is null.
 */
package com.daldarix.app.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.annotation.NeedLogin;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.upload.FileUploadLogic;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.ui.imagepicker.MediaPicker;
import com.daldarix.app.util.ToastUtils;
import com.daldarix.app.util.image.ImageUtil;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.rx.RxUtil;

/**
 * 直播设置编辑主播房间信息
 */

@NeedLogin
public class LiveRoomSettingActivity extends BaseToolbarSwipeBackActivity {
    private static final String LOG_TAG = "[" + LiveRoomSettingActivity.class.getSimpleName() + "] ";

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_logo_tips)
    TextView tvLogoTips;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_agree)
    EditText etAgree;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.btn_open)
    Button btnOpen;

    /**
     * Room data this screen edits; null until it is assigned, and onClickOpen and onClickSave
     * return early while it is null.
     */
    RoomEntity mRoomInfo;

    FileUploadLogic mFileUploadLogic;

    private MediaPicker mMediaPicker;
    private LiveLogic mLiveLogic;

    private long mRoomId;

    private String mLocalImagePath;
    /**
     * Remote URL of a newly uploaded cover; when non-empty, onClickSave sends it in place of the
     * room's current cover.
     */
    String mUploadImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_setting);
        initViews();

        mMediaPicker = new MediaPicker(mActivity);
        mLiveLogic = new LiveLogic(mActivity);
        mFileUploadLogic = LogicFactory.getFileUploadLogic(mActivity);

        // A missing extra yields 0, which fetchRoomInfo rejects with a toast instead of sending a
        // request.
        mRoomId = getIntent().getLongExtra("extra_room_id", 0);
        fetchRoomInfo();
    }

    private void initViews() {
        setTitle(R.string.live_room_setting_title);
        // The save button is wired through RxUtil with a consumer that holds this activity, so it
        // has no @OnClick handler in this class.
        RxUtil.setupClicks(btnSave, 2, new LiveRoomSettingSaveConsumer(this));
    }

    private void fetchRoomInfo() {
        if (mRoomId <= 0) {
            ToastUtils.showToast("房间ID不正确");
            return;
        }

        mLiveLogic.getRoomInfo(mRoomId, new LiveRoomInfoCallback(this));
    }

    /**
     * Reads mRoomInfo without a null check, so callers must assign it first. An empty cover URL
     * shows the tips text and clears the image, and the three texts pass through
     * StringUtils.ensureNotEmpty before display.
     */
    final void updateViewsByRoomInfo() {
        if (StringUtils.isNotEmpty(mRoomInfo.coverUrl)) {
            tvLogoTips.setVisibility(View.GONE);
            ImageViewUtils.displayImg(mRoomInfo.coverUrl, ivLogo);
        } else {
            tvLogoTips.setVisibility(View.VISIBLE);
            ivLogo.setImageDrawable(null);
        }

        etName.setText(StringUtils.ensureNotEmpty(mRoomInfo.title));
        etAgree.setText(StringUtils.ensureNotEmpty(mRoomInfo.agreement));
        etNotice.setText(StringUtils.ensureNotEmpty(mRoomInfo.announcement));
        // The label names the action a tap will perform, matching onClickOpen: the open label
        // while the room is closed, the close label otherwise.
        btnOpen.setText(mRoomInfo.isClosed() ? R.string.live_room_setting_open : R.string.live_room_setting_close);
    }

    @OnClick({R.id.iv_logo, R.id.iv_logo_edit})
    void onClickLogo() {
        mMediaPicker.showPhotoDialog();
    }

    @OnClick(R.id.btn_open)
    void onClickOpen() {
        if (null == mRoomInfo) {
            return;
        }
        // Toggles by current state: a closed room gets an open request, any other room gets a
        // close request.
        if (mRoomInfo.isClosed()) {
            mLiveLogic.openRoom(mRoomId, new LiveRoomOpenCallback(this));
        } else {
            mLiveLogic.closeRoom(mRoomId, new LiveRoomCloseCallback(this));
        }
    }

    /**
     * Both a loaded room and a positive id are required. The texts are sent exactly as typed, with
     * no trimming or emptiness check.
     */
    void onClickSave() {
        if (null == mRoomInfo || mRoomId <= 0) {
            return;
        }

        // Example: with no new upload, mUploadImageUrl is empty, so newLogo becomes
        // mRoomInfo.coverUrl and the existing cover is resent unchanged.
        String newLogo;
        if (StringUtils.isNotEmpty(mUploadImageUrl)) {
            newLogo = mUploadImageUrl;
        } else {
            newLogo = mRoomInfo.coverUrl;
        }

        final String name = etName.getText().toString();
        final String agreement = etAgree.getText().toString();
        final String notice = etNotice.getText().toString();

        mLiveLogic.updateRoomInfo(mRoomId, name, newLogo, agreement, notice,
            new LiveRoomSettingSaveCallback(this, name, newLogo, agreement, notice));
    }

    private void uploadImage(String image) {
        // Compression runs first; its result goes to LogoFileConsumer and any error goes to
        // LogoCompressErrorConsumer, and both hold this activity.
        ImageUtil.compressImage(image, new LogoFileConsumer(this), new LogoCompressErrorConsumer(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the picker, which returns the chosen image path; an
        // empty path means this result was not a pick, and it is ignored.
        String image = mMediaPicker.getImagePath(data, requestCode, resultCode);
        if (StringUtils.isNotEmpty(image)) {
            timber.log.Timber.d("image pick result=" + image, new Object[0]);
            mLocalImagePath = image;
            uploadImage(image);
        }
    }
}
