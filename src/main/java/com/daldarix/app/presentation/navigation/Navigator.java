/*
 * Routes screen launches through one shared singleton. Each goto method builds an Intent with its
 * extras, and most hand it to gotoActivity. gotoActivity checks whether the target class carries
 * @NeedLogin and whether a user id is logged in. If login is required and missing, the request is
 * saved and the login screen opens. gotoLastActivity can replay that saved request later, after a
 * successful login. Live voice entry first asks for the audio permission through
 * LiveVoicePermissionCallback, which then calls gotoLiveVoiceInternal.
 */
package com.daldarix.app.presentation.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.daldarix.app.annotation.NeedLogin;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.live.service.LiveService;
import com.daldarix.app.live.ui.activity.LiveRankActivity;
import com.daldarix.app.live.ui.activity.LiveRoomSettingActivity;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.activity.LiveVoiceInputPwdActivity;
import com.daldarix.app.live.ui.activity.LiveVoicePrepareActivity;
import com.daldarix.app.live.ui.activity.MusicActivity;
import com.daldarix.app.live.ui.activity.MusicLocalActivity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.ui.activity.AuditionListActivity;
import com.daldarix.app.ui.activity.ChatActivity;
import com.daldarix.app.ui.activity.ChatListActivity;
import com.daldarix.app.ui.activity.FollowListActivity;
import com.daldarix.app.ui.activity.HomeActivity;
import com.daldarix.app.ui.activity.LoginActivity;
import com.daldarix.app.ui.activity.OrderListActivity;
import com.daldarix.app.ui.activity.SplashActivity;
import com.daldarix.app.ui.activity.ViewSinglePhotoActivity;
import com.daldarix.app.ui.activity.WalletRechargeActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 页面导航
 * 单例
 *
 */
public class Navigator {

    private static final String LOG_TAG = "[Navigator] ";

    /**
     * Created eagerly when the class loads and never replaced, so all callers share the
     * pending-navigation fields below.
     */
    private static Navigator instance = new Navigator();
    /**
     * These four fields hold at most one pending navigation that was blocked by login. A newer
     * blocked request overwrites an older one.
     */
    private Intent lastIntent = null;
    private Class lastTargetClass = null;
    private boolean lastIsForResult = false;
    private int lastReqCode = 0;

    private Navigator() {
    }

    /**
     * 判断是否已登录
     */
    private boolean checkIfHasLogin(Context context) {
        // A uid of 0 or below counts as logged out. For example, uid 0 returns false and any
        // positive uid returns true.
        long uid = AuthManager.getLoginedUserUid(context);
        return uid > 0;
    }

    public static Navigator getInstance() {
        return instance;
    }

    private void gotoActivityInternal(@NonNull Context context, final Intent intent,
                                      @NonNull final Class targetClass, boolean isForResult,
                                      int reqCode) {
        // A for-result launch needs an Activity. Any exception from the cast or from
        // startActivityForResult is caught and printed, so the screen simply does not open.
        if (isForResult) {
            try {
                ((Activity) context).startActivityForResult(intent, reqCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Unlike the for-result branch, a failure here is not caught and propagates to the
            // caller.
            context.startActivity(intent);
        }
    }

    /**
     * Package-private so that LiveVoicePermissionCallback can enter the room after a grant.
     * LiveService can veto entry for a given room id, and the method then returns without
     * launching anything.
     */
    final void gotoLiveVoiceInternal(Context context,
                                     LiveVoiceRoomInfoVO roomInfo) {
        // A null roomInfo skips the allowEnterRoom check and still launches, with a null
        // serialized extra.
        if (roomInfo != null
                && !LiveService.getInstance().allowEnterRoom(roomInfo.getRoomId())) {
            return;
        }
        Intent intent = new Intent(context, LiveVoiceActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("extra_live_voice_room_info", roomInfo);
        intent.putExtras(b);

        gotoActivity(context, intent, LiveVoiceActivity.class);
    }

    public void gotoActivity(@NonNull Context context, final Intent intent, @NonNull final Class targetClass) {
        gotoActivity(context, intent, targetClass, false, 0);
    }

    /**
     * Login is judged only by the NeedLogin annotation on the target class, not on the intent. A
     * screen without the annotation always opens directly.
     */
    public void gotoActivity(@NonNull Context context, final Intent intent,
                             @NonNull final Class targetClass, boolean isForResult, int reqCode) {
        boolean needLogin = targetClass.isAnnotationPresent(NeedLogin.class);
        if (needLogin && !checkIfHasLogin(context)) {
            // The original intent and request options are saved as they are, so a replay later
            // keeps the same extras and request code.
            lastIntent = intent;
            lastTargetClass = targetClass;
            lastIsForResult = isForResult;
            lastReqCode = reqCode;
            gotoLogin(context);
            return;
        }

        gotoActivityInternal(context, intent, targetClass, isForResult, reqCode);
    }

    public void gotoAuditionListActivity(Context context) {
        Intent intent = new Intent(context, AuditionListActivity.class);
        gotoActivity(context, intent, AuditionListActivity.class);
    }

    public void gotoChatActivity(Context context, Long conversationId, Long otherUid, String otherNickname, String otherAvatar) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("extra_conversationId", conversationId);
        intent.putExtra("extra_otherUid", otherUid);
        intent.putExtra("extra_otherNickname", otherNickname);
        intent.putExtra("extra_otherAvatarUrl", otherAvatar);
        gotoActivity(context, intent, ChatActivity.class);
    }

    public void gotoChatListActivity(Context context) {
        Intent intent = new Intent(context, ChatListActivity.class);
        gotoActivity(context, intent, ChatListActivity.class);
    }

    /**
     * @param followType UserLogic.FOLLOW_TYPE_FOLLOW 或 UserLogic.FOLLOW_TYPE_FOLLOWER
     */
    public void gotoFollowList(Context context, int followType) {
        Intent intent = new Intent(context, FollowListActivity.class);
        intent.putExtra("extra_follow_type", followType);
        gotoActivity(context, intent, FollowListActivity.class);
    }

    /**
     * Starts HomeActivity directly without the login check. The same is true of gotoLogin,
     * gotoSplash, gotoMusicList, gotoMusicLocalList and gotoMusicListForResult.
     */
    public void gotoHome(Context context, boolean isNewRegister) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("is_new_register", isNewRegister);
        context.startActivity(intent);
    }


    /**
     * Replays the saved request with gotoActivityInternal, so the login check is not repeated. The
     * fields are cleared whether or not a replay happened, so a second call does nothing.
     */
    public void gotoLastActivity(Context context) {
        if (lastIntent != null && lastTargetClass != null) {
            gotoActivityInternal(context, lastIntent, lastTargetClass, lastIsForResult, lastReqCode);
        }
        lastIntent = null;
        lastTargetClass = null;
        lastIsForResult = false;
        lastReqCode = 0;
    }

    public void gotoLiveRank(Context context, Long roomId) {
        Intent intent = new Intent(context, LiveRankActivity.class);
        intent.putExtra("extra_room_id", roomId);

        gotoActivity(context, intent, LiveRankActivity.class);
    }

    public void gotoLiveRoomSetting(Context context, Long roomId) {
        Intent intent = new Intent(context, LiveRoomSettingActivity.class);
        intent.putExtra("extra_room_id", roomId);
        gotoActivity(context, intent, LiveRoomSettingActivity.class);
    }

    public void gotoLiveVoice(Activity context,
                              final LiveVoiceRoomInfoVO roomInfo) {
        // RECORD_AUDIO is a runtime permission only from API 23. Older versions skip the prompt
        // and enter the room at once.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(context)
                    .request(android.Manifest.permission.RECORD_AUDIO)
                    .subscribe(new com.daldarix.app.presentation.navigation.LiveVoicePermissionCallback(this, context, roomInfo));
        } else {
            gotoLiveVoiceInternal(context, roomInfo);
        }
    }

    /**
     * roomId is stored under "extra_live_id" and autoEnter under "extra_live_encrypt". The
     * receiving screen must read these same keys.
     */
    public void gotoLiveVoiceInputPwd(Context context, RoomEntity onlyRoomInfo, long roomId, boolean autoEnter) {
        Intent intent = new Intent(context, LiveVoiceInputPwdActivity.class);
        intent.putExtra("extra_live_id", roomId);
        intent.putExtra("extra_live_encrypt", autoEnter);
        Bundle b = new Bundle();
        b.putSerializable("extra_live_voice_room_only_info", onlyRoomInfo);
        intent.putExtras(b);

        gotoActivity(context, intent, LiveVoiceInputPwdActivity.class);
    }

    public void gotoLiveVoicePrepare(Context context) {
        Intent intent = new Intent(context, LiveVoicePrepareActivity.class);
        gotoActivity(context, intent, LiveVoicePrepareActivity.class);
    }

    public void gotoLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The music id extra is added only when it is non-null, so the receiver has to handle the
     * extra being absent.
     */
    public void gotoMusicList(Context context, Long selectedMusicId, boolean fromRoom) {
        Intent intent = new Intent(context, MusicActivity.class);
        if (selectedMusicId != null) {
            intent.putExtra("extra_music_id", selectedMusicId);
        }
        intent.putExtra("extra_is_from_room", fromRoom);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the calling activity's onActivityResult with request code 8020. The
     * extra_for_result flag tells MusicActivity that it was opened this way.
     */
    public void gotoMusicListForResult(Activity context, Long selectedMusicId, boolean fromRoom) {
        Intent intent = new Intent(context, MusicActivity.class);
        if (selectedMusicId != null) {
            intent.putExtra("extra_music_id", selectedMusicId);
        }
        intent.putExtra("extra_is_from_room", fromRoom);
        intent.putExtra("extra_for_result", true);
        context.startActivityForResult(intent, 8020);
    }

    public void gotoMusicLocalList(Context context, boolean fromRoom) {
        Intent intent = new Intent(context, MusicLocalActivity.class);
        intent.putExtra("extra_is_from_room", fromRoom);
        context.startActivity(intent);
    }

    public void gotoOrderListActivity(Context context) {
        Intent intent = new Intent(context, OrderListActivity.class);
        gotoActivity(context, intent, OrderListActivity.class);
    }

    public void gotoSplash(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes through gotoActivity, so a NeedLogin annotation on ViewSinglePhotoActivity would
     * route the user to login first.
     */
    public void gotoViewSinglePhoto(Activity ctx, String url) {
        Intent intent = new Intent(ctx, ViewSinglePhotoActivity.class);
        intent.putExtra("extra_photo_url", url);
        gotoActivity(ctx, intent, ViewSinglePhotoActivity.class);
    }

    public void gotoWalletRecharge(Context context, long score) {
        Intent intent = new Intent(context, WalletRechargeActivity.class);
        intent.putExtra("extra_score", score);
        gotoActivity(context, intent, WalletRechargeActivity.class);
    }

}
