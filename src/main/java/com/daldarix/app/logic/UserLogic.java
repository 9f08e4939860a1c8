/*
 * Handles the signed-in user: phone and third-party login, logout, profile completion, location
 * upload, follow lists and user lookups. Network operations each build an mRestClient request and
 * hand it to addSubscription with a callback. Login replies pass through PhoneLoginCallback or
 * ThirdLoginCallback into handleLoginResult, which stores the account, saves its uid under
 * "extra_uid" and posts LoginEvent; LogoutCallback resets those preferences again. The local uid
 * from AuthManager drives loadLocalAccount, getFollowList and isUserSelf. mFollowContext keeps one
 * cursor per follow list type; getFollowList sends it with each request and clears it on refresh.
 */
package com.daldarix.app.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.db.mapper.AccountMapper;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.lullaby.LullabyUserInfoEntity;
import com.daldarix.app.data.entity.user.AddressResultEntity;
import com.daldarix.app.data.entity.user.FollowListEntity;
import com.daldarix.app.data.entity.user.UserSomeInfoEntity;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.data.repository.RepositoryFactory;
import com.daldarix.app.event.LoginEvent;
import com.daldarix.app.preference.PrefUtil;
import com.daldarix.app.preference.PreferenceKeys;
import com.daldarix.app.preference.PreferenceUtils;
import com.daldarix.app.util.MiscUtil;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户逻辑模块
 * <p/>
 * 管理用户登录／注册，管理账号等。
 */
public class UserLogic extends BaseLogic {

    private final static String LOG_TAG = "[UserLogic] ";

    /**
     * Runs on a successful login reply, called by both login callbacks before they notify the
     * caller. The live flag is stored, the mapped account is persisted and its uid saved, and only
     * then is LoginEvent posted.
     */
    final void handleLoginResult(@NonNull AccountDataEntity data) {
        PrefUtil.setBoolean(PreferenceKeys.LIVE_CAN_LIVE, data.canOpenLive);

        Account account = accountMapper.transform(data);
        RepositoryFactory.createAccountRepository().insertOrUpdate(account);

        saveAccountUid(account.getUid());

        LoginEvent event = new LoginEvent();
        EventBus.getDefault().post(event);

        // Coordinates kept in the default SharedPreferences under the header_latitude and
        // header_longitude keys are re-sent after login; both strings must be non-empty.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
        String latitude = sp.getString("header_latitude", "");
        String longitude = sp.getString("header_longitude", "");
        if (StringUtils.isNotEmpty(latitude) && StringUtils.isNotEmpty(longitude)) {
            double lat = MiscUtil.parseDouble(latitude);
            double lng = MiscUtil.parseDouble(longitude);
            // Skips only when both values parse to zero. For example, latitude "0" with longitude
            // "0" sends nothing, while "31.2" with "0" still calls setLocation, which takes
            // longitude first.
            if (lat != 0 || lng != 0) {
                setLocation(longitude, latitude, new LocationSaveCallback(this));
            }
        }
    }

    private static final String KEY_LAST_SIGN_IN_TIME = "last_sign_in_time";
    /**
     * JSON field names for the profile body that completeRegister sends.
     */
    private static final String ACCOUNT_PROFILE_NAME_SEX = "sex";
    private static final String ACCOUNT_PROFILE_NAME_SIGN = "sign";
    private static final String ACCOUNT_PROFILE_NAME_PROVINCE = "province";
    private static final String ACCOUNT_PROFILE_NAME_CITY = "city";
    private static final String ACCOUNT_PROFILE_NAME_AVATAR_URL = "avatarUrl";
    private static final String ACCOUNT_PROFILE_NAME_NICK_NAME = "nickName";
    private static final String ACCOUNT_PROFILE_NAME_BIRTHDAY = "birthday";
    private static final String ACCOUNT_PROFILE_NAME_SCHOOL = "school";
    private static final String ACCOUNT_PROFILE_NAME_WECHAT= "wechat";


    public final static int FOLLOW_TYPE_FOLLOW = 1; // 关注的人（我关注）
    public final static int FOLLOW_TYPE_FOLLOWER = 2; // 关注我的人（我的粉丝）

    // 每种列表翻页的游标
    final Map<Integer, String> mFollowContext = new HashMap<>();

    /**
     * Turns a login reply into the Account row that handleLoginResult stores.
     */
    private AccountMapper accountMapper = new AccountMapper();

    public UserLogic(Context context) {
        super(context);
    }

    public long getLocalUid() {
        return AuthManager.getLoginedUserUid(mContext);
    }

    /**
     * Returns null when the uid is 0 or negative, or when the repository lookup throws; the
     * exception is only printed.
     */
    public Account loadLocalAccount() {
        long uid = getLocalUid();
        if (uid > 0) {
            try {
                return RepositoryFactory.createAccountRepository().getByUid(uid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Checks run in order: avatar, nickname, sex, then city and province. The first failure
     * reports -1 with its message and returns without a request. A sex of -1 counts as unset. With
     * ignoreCheck true, all checks are skipped and empty values are sent as given.
     */
    public void completeRegister(boolean ignoreCheck, String nickName, int sex, String avatarUrl,
                                 String province, String city, LogicCallback<EmptyDataEntity> callback) {
        if (!ignoreCheck) {
            if (TextUtils.isEmpty(avatarUrl)) {
                callback.onError(-1, mContext.getString(R.string.register_input_empty_avatar));
                return;
            }
        }
        if (!ignoreCheck) {
            if (TextUtils.isEmpty(nickName)) {
                callback.onError(-1, mContext.getString(R.string.register_input_empty_nickname));
                return;
            }
        }
        if (!ignoreCheck) {
            if (sex == -1) {
                callback.onError(-1, mContext.getString(R.string.register_input_empty_sex));
                return;
            }
        }
        if (!ignoreCheck) {
            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(province)) {
                callback.onError(-1, mContext.getString(R.string.register_input_empty_city));
                return;
            }
        }

        // Only these five fields are sent; the Map overload turns them into the JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put(ACCOUNT_PROFILE_NAME_SEX, sex);
        params.put(ACCOUNT_PROFILE_NAME_PROVINCE, province);
        params.put(ACCOUNT_PROFILE_NAME_CITY, city);
        params.put(ACCOUNT_PROFILE_NAME_AVATAR_URL, avatarUrl);
        params.put(ACCOUNT_PROFILE_NAME_NICK_NAME, nickName);
        completeRegister(params, callback);


    }

    public void completeRegister(String nickName, int sex, String avatarUrl, String province, String city,
                                 LogicCallback<EmptyDataEntity> callback) {
        completeRegister(false, nickName, sex, avatarUrl, province, city, callback);
    }

    /**
     * A null map returns without a request and without calling callback.
     */
    public void completeRegister(Map<String, Object> customizeParams, LogicCallback<EmptyDataEntity> callback) {

        if (customizeParams == null) {
            return;
        }

        // Each key of customizeParams becomes a top-level field of the JSON string sent as the
        // request body.
        JSONObject requestBody = new JSONObject(customizeParams);
        addSubscription(mRestClient.accountCompleteRegister(requestBody.toString()), callback);
    }

    /**
     * Argument order is longitude then latitude, and is passed the same way to accountSetLocation.
     */
    public void setLocation(String longitude, String latitude, LogicCallback<AddressResultEntity> callback) {
        addSubscription(mRestClient.accountSetLocation(longitude, latitude), callback);
    }


    /**
     * 使用手机密码登录.
     * 1, 登录成功后，会保存用户信息在本地。
     * 2, 登录成功后，会发出登录成功的事件。
     *
     * @param phone    手机号/账号
     * @param password 密码
     * @param callback 回调
     */
    public void loginByPhone(String phone, String password, LogicCallback<AccountDataEntity> callback) {
        // PhoneLoginCallback runs handleLoginResult before passing the reply to callback.
        addSubscription(mRestClient.login(phone, password), new PhoneLoginCallback(this, callback));
    }

    /**
     * Keys are reset to 0 or false rather than removed. PreferenceKeys.LIVE_CAN_LIVE is the same key
     * handleLoginResult sets from canOpenLive.
     */
    public static void clearAccountPreference() {
        PreferenceUtils.putLong("extra_uid", 0);
        PreferenceUtils.putLong(KEY_LAST_SIGN_IN_TIME, 0);
        PreferenceUtils.putBoolean(PreferenceKeys.LIVE_CAN_LIVE, false);
    }

    /**
     * Writes the same "extra_uid" key that clearAccountPreference resets to 0.
     */
    public static void saveAccountUid(long uid) {
        PreferenceUtils.putLong("extra_uid", uid);
    }

    public static void saveLocalAccount(Account account) {
        RepositoryFactory.createAccountRepository().insertOrUpdate(account);
    }

    public boolean isLogined() {
        return AuthManager.isLogined(mContext);
    }

    /**
     * 退出登录
     */
    public void logout(LogicCallback<Boolean> callback) {
        // With no stored account, the method returns without a request and callback is never
        // called.
        Account localAccount = loadLocalAccount();
        if (localAccount == null) {
            return;
        }

        // LogoutCallback clears the account preferences on both success and failure.
        addSubscription(mRestClient.logout(), new LogoutCallback(this, callback));
    }

    public void followLullabyUser(long uid, LogicCallback<EmptyDataEntity> callback) {
        addSubscription(mRestClient.followLullabyUser(uid), callback);
    }

    /**
     * 我关注的人或关注我的人，一页 DEFAULT_PAGE_SIZE 个. isRefresh 从第一页开始，否则接着上一页的游标.
     */
    public void getFollowList(int followType, boolean isRefresh, LogicCallback<FollowListEntity> callback) {
        // Removing the cursor makes context null, so the request starts from the first page. Any
        // followType other than FOLLOW_TYPE_FOLLOW, for example 3, requests followers.
        if (isRefresh) {
            mFollowContext.remove(followType);
        }
        String context = mFollowContext.get(followType);
        Observable<FollowListEntity> request = followType == FOLLOW_TYPE_FOLLOW
                ? mRestClient.getFollows(getLocalUid(), DEFAULT_PAGE_SIZE, context)
                : mRestClient.getFollowers(getLocalUid(), DEFAULT_PAGE_SIZE, context);
        addSubscription(request, new FollowListCallback(this, followType, callback));
    }

    public void getUserSimpleInfo(long uid, LogicCallback<UserSomeInfoEntity> callback) {
        addSubscription(mRestClient.getUserSimpleInfoByUid(uid), callback);
    }

    public void loginByWechat(String wechatOpenId, String token, LogicCallback<AccountDataEntity> callback) {
        // WeChat passes null for both QQ fields and hands token in as the refreshToken argument.
        loginByThird(wechatOpenId, null, null, "wechat", token, callback);
    }

    public void loginByQQ(String qqOpenId, String qqAccessToken, String qqRefreshToken,
                          LogicCallback<AccountDataEntity> callback) {
        // QQ passes null for the WeChat open id.
        loginByThird(null, qqOpenId, qqAccessToken, "qq", qqRefreshToken, callback);
    }

    private void loginByThird(String wechatOpenId, String qqOpenId, String qqAccessToken, String platformName,
                              String refreshToken, LogicCallback<AccountDataEntity> callback) {
        // platformName goes both to the request and to the callback, which uses it for the
        // registration report. The market channel is the one the request headers carry.
        addSubscription(mRestClient.thirdLogin(wechatOpenId, qqOpenId, qqAccessToken, platformName,
                PreferenceUtils.getString("cztchannel", "")),
                new ThirdLoginCallback(this, callback, platformName));
    }

    public void getLullabyUserInfo(long uid, LogicCallback<LullabyUserInfoEntity> callback) {
        addSubscription(mRestClient.getLullabyUserInfo(uid), callback);
    }

    /**
     * True only when otherUserUid equals the uid that AuthManager reports for this context.
     */
    public boolean isUserSelf(long otherUserUid) {
        return otherUserUid == getLocalUid();
    }
}
