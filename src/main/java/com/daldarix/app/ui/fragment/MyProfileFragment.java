/*
 * Profile tab showing the locally stored account: nickname, signature, follower and follow counts,
 * avatar and app version. onCreateView inflates the layout, binds the views, creates the user and
 * live logic objects from the host activity, and loads the account. With no stored account it
 * opens login and returns the view unfilled. Click handlers open the follower or follow list,
 * start logout, or request the room id for room settings, passing this fragment to the callbacks
 * that handle the results.
 */
package com.daldarix.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.UserLogic;
import com.daldarix.app.presentation.navigation.Navigator;
import com.daldarix.app.ui.base.MainTabFragment;
import com.daldarix.app.ui.view.custom.CircularWebImageView;
import com.daldarix.app.util.AppUtil;

public class MyProfileFragment extends MainTabFragment {

    @OnClick(R.id.rl_user_profile)
    void gotoUserPofile() {
    }


    @OnClick(R.id.tv_followers)
    void gotoFollowers() {
        // mActivity is set in onCreateView, before any bound view exists to be clicked.
        Navigator.getInstance().gotoFollowList(mActivity, UserLogic.FOLLOW_TYPE_FOLLOWER);
    }

    @OnClick(R.id.tv_follows)
    void gotoFollows() {
        Navigator.getInstance().gotoFollowList(mActivity, UserLogic.FOLLOW_TYPE_FOLLOW);
    }

    @BindView(R.id.tv_nickname)
    TextView tvNickName;

    @BindView(R.id.tv_followers)
    TextView tvFollowers;

    @BindView(R.id.tv_follows)
    TextView tvFollows;

    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.iv_avatar)
    CircularWebImageView ivIconAvatar;


    /**
     * Host activity captured in onCreateView. It is null before then, so getContext also returns
     * null until the view is created.
     */
    Activity mActivity;
    private UserLogic mUserLogic;
    private LiveLogic mLiveLogic;

    private Account myAccount;

    public MyProfileFragment() {
    }

    /**
     * Returns the cached activity in place of Fragment.getContext. MainTabFragment's page reports
     * use this value.
     */
    @Override
    public Context getContext() {
        return mActivity;
    }

    /**
     * Logs the current user out. SignOutCallback receives the result.
     */
    @OnClick(R.id.ll_sys_msg)
    void signOut() {
        // The logout result is handled by SignOutCallback, which receives this fragment.
        mUserLogic.logout(new SignOutCallback(this));
    }

    @OnClick(R.id.rl_room_setting)
    void onClickRoomMgr() {
        // The room id result goes to LiveRoomSettingCallback, together with this fragment.
        mLiveLogic.getRoomId(new LiveRoomSettingCallback(this));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_profile, container, false);
        // Views must be bound before showAccountProfile writes to them.
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mUserLogic = LogicFactory.getUserLogic(mActivity);
        mLiveLogic = new LiveLogic(mActivity);

        this.myAccount = mUserLogic.loadLocalAccount();

        LogUtil.d2(LOG_TAG, "local account: " + myAccount);
        // Without a local account, the profile fields and version label keep whatever the layout
        // defines.
        if (myAccount == null) {
            Navigator.getInstance().gotoLogin(mActivity);
            return view;
        }

        showAccountProfile();

        tvVersion.setText("版本号: " + AppUtil.getLocalVersionName(mActivity));
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d2(LOG_TAG, " ----------------- onStart() ----------------");

    }

    /**
     * Requires myAccount to be non-null, and onCreateView calls it only after the null check. The
     * follower count goes through toNumberString while the follow count uses toString, so the two
     * may be formatted differently.
     */
    public void showAccountProfile() {
        this.tvNickName.setText(StringUtils.toString(myAccount.getNickName()));
        this.tvSign.setText(StringUtils.ensureNotEmpty(myAccount.getSign()));
        this.tvFollowers.setText(StringUtils.toNumberString(myAccount.getFollowersCount()));
        this.tvFollows.setText(StringUtils.toString(myAccount.getFollowsCount()));

        // The default avatar is set first, so an empty URL still shows an image. A non-empty URL
        // then replaces it, with the same drawable as its fallback.
        ivIconAvatar.setImageResource(R.drawable.default_avatar);

        if (!StringUtils.isEmpty(myAccount.getAvatarUrl())) {
            ivIconAvatar.setImageUrl(myAccount.getAvatarUrl(), R.drawable.default_avatar);
        }
    }
}
