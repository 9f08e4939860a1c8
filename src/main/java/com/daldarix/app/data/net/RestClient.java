/*
 * Builds one process-wide HTTP stack and exposes the server's endpoints as RxJava Observables. The
 * first getInstance call creates an OkHttp client with a fixed interceptor chain, system-trusted
 * TLS and a custom DNS resolver. It wraps that client in Retrofit with a Gson converter and
 * generates the ApiService proxy that every endpoint method calls. Each endpoint method turns its
 * arguments into the shape the proxy expects, often a map of decimal strings, then maps the reply
 * through a ResponseFunc, ResponseStatusFunc, AuthResponseFunc or LogoutResponseFunc built on the
 * application context. The Observables Retrofit returns are cold, so nothing is sent until one is
 * subscribed.
 */
package com.daldarix.app.data.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.daldarix.app.common.Constants;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.common.util.ase.BackAES;
import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.RechargeListEntity;
import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.data.entity.gift.GiftDonationResultEntity;
import com.daldarix.app.data.entity.gift.GiftListResultEntity;
import com.daldarix.app.data.entity.live.BuildUpMusicUrlResultEntity;
import com.daldarix.app.data.entity.live.DispatchOrderListEntity;
import com.daldarix.app.data.entity.live.LiveDeputyHostApplyListEntity;
import com.daldarix.app.data.entity.live.LiveDeputyHostApplyResultEntity;
import com.daldarix.app.data.entity.live.LiveOverResultEntity;
import com.daldarix.app.data.entity.live.LiveQuitResultEntity;
import com.daldarix.app.data.entity.live.LiveRankListEntity;
import com.daldarix.app.data.entity.live.LiveRecentCommentResultEntity;
import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.data.entity.live.LivingsResultEntity;
import com.daldarix.app.data.entity.live.MessageResultEntity;
import com.daldarix.app.data.entity.live.RecentlyLiveResultEntity;
import com.daldarix.app.data.entity.live.RefreshRoomsResultEntity;
import com.daldarix.app.data.entity.live.RoomAudiencesResultEntity;
import com.daldarix.app.data.entity.live.RoomIdEntity;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.data.entity.lullaby.AuditionListEntity;
import com.daldarix.app.data.entity.lullaby.LullabyUserInfoEntity;
import com.daldarix.app.data.entity.lullaby.OrderListEntity;
import com.daldarix.app.data.entity.lullaby.SkillListEntity;
import com.daldarix.app.data.entity.user.AddressResultEntity;
import com.daldarix.app.data.entity.user.FollowListEntity;
import com.daldarix.app.data.entity.user.UserFollowResultEntity;
import com.daldarix.app.data.entity.user.UserInfoEntity;
import com.daldarix.app.data.entity.user.UserSomeInfoEntity;
import com.daldarix.app.data.entity.wallet.WalletChangeLogListEntity;
import com.daldarix.app.data.entity.wallet.WalletDetailEntity;
import com.daldarix.app.data.entity.wallet.WalletExchangeMoneyEntity;
import com.daldarix.app.data.entity.wallet.WalletRewardInfoEntity;
import com.daldarix.app.data.entity.wallet.WalletWithdrawInfoEntity;
import com.daldarix.app.data.net.interceptor.AuthInterceptor;
import com.daldarix.app.data.net.interceptor.CommonInterceptor;
import com.daldarix.app.data.net.interceptor.SigInterceptor;
import com.daldarix.app.data.net.req.GiftDonationParams;
import com.daldarix.app.data.net.req.GiftListParams;
import com.daldarix.app.data.net.req.LoginParams;
import com.daldarix.app.data.net.req.RegisterParams;
import com.daldarix.app.data.net.req.ThirdLoginParams;
import com.daldarix.app.data.net.req.UpdateAccountParams;
import com.daldarix.app.data.net.response.AuthResponseFunc;
import com.daldarix.app.data.net.response.LogoutResponseFunc;
import com.daldarix.app.data.net.response.ResponseFunc;
import com.daldarix.app.data.net.response.ResponseStatusFunc;
import com.daldarix.app.data.net.util.OkHttpDns;
import com.daldarix.app.data.utils.Utils;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import timber.log.Timber;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;

public class RestClient {

    /**
     * Set by getInstance only after the constructor returns, so a constructor that throws leaves
     * this null and the next getInstance call tries again from scratch.
     */
    public static RestClient instance = null;

    public static int CONF_CONNECTION_TIMEOUT = 60;    //s
    public static int CONF_READ_TIMEOUT = 30;          //s

    /**
     * Later getInstance calls overwrite this field. Objects built in the constructor, such as the
     * interceptors and the two shared mapping functions, keep the context from the first call.
     */
    private Context mApplicationContext;
    /**
     * Both retrofit and apiService are replaced whenever buildRetrofit runs. The OkHttp client is
     * built once in init and reused by every rebuild.
     */
    private Retrofit retrofit;
    private OkHttpClient client;
    private Gson gson;

    //无输入参数
    private Map<String, String> mEmptyRequest = new HashMap<>();

    //无输出数据
    private ResponseFunc<EmptyDataEntity> mEmptyDataMapFunc;

    //状态数据
    private ResponseStatusFunc mStatusMapFunc;

    /**
     * 定义服务API接口
     */
    private ApiService apiService;

    /**
     * Returns the single instance and creates it on the first call. Later calls only store the new
     * argument's application context. The argument must be non-null, because getApplicationContext
     * is called on it in both branches.
     */
    public static RestClient getInstance(@NonNull Context context) {
        if (RestClient.instance == null) {
            RestClient.instance = new RestClient(context);
        } else {
            RestClient.instance.mApplicationContext = context.getApplicationContext();
        }

        return RestClient.instance;
    }

    /**
     * Private, so instances come only from getInstance. Keeping the application context rather
     * than the caller's context means the long-lived singleton holds no reference to a
     * shorter-lived component.
     */
    private RestClient(Context context) {
        mApplicationContext = context.getApplicationContext();

        mEmptyDataMapFunc = new ResponseFunc<>(mApplicationContext);
        mStatusMapFunc = new ResponseStatusFunc(mApplicationContext);

        init();
    }

    private void init() {
        //日志信息，通过日志拦截器来实现
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new HttpLogger(this));
        // At Level.NONE the interceptor logs nothing, so HttpLogger receives no lines. Raising the
        // level to BASIC, HEADERS or BODY would start forwarding request and response text to
        // Timber.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        //使用系统默认的信任管理器实现HTTPS证书验证
        final X509TrustManager trustManager;
        final SSLSocketFactory sslSocketFactory;
        try {
            // Calling init with a null KeyStore makes the factory load the platform's default
            // trusted CA certificates.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            // Only the first trust manager is taken and cast. OkHttp's sslSocketFactory overload
            // needs the same X509TrustManager that backs the factory.
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered. The context trusts only the
            // system trust manager chosen above.
            sslContext.init(null, new javax.net.ssl.TrustManager[]{trustManager}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            Timber.i("Fail to create security manager object for okhttp");
            // Rethrowing unchecked makes the constructor, and so getInstance, fail instead of
            // building a client without these TLS settings.
            throw new RuntimeException(e);
        }

        // Connect timeout is 30 s and read timeout 60 s. Application interceptors run in the order
        // they are added. On the way out, the request passes CommonInterceptor, then
        // AuthInterceptor, then SigInterceptor, and the logging interceptor sees it last, after
        // the other three have changed it. Reordering these lines changes what each later
        // interceptor receives.
        client = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)                            //设置超时时间
                .readTimeout(60L, TimeUnit.SECONDS)                            //设置超时时间

                .addInterceptor(new CommonInterceptor(mApplicationContext))       //设置基础拦截
                .addInterceptor(new AuthInterceptor(mApplicationContext))         //设置身份认证拦截

                .addInterceptor(new SigInterceptor())                             //设置签名拦截

                .addInterceptor(loggingInterceptor)                               //设置日志拦截

                .dns(OkHttpDns.getInstance(mApplicationContext))       //设置HttpDNS解析

                .sslSocketFactory(sslSocketFactory, trustManager)
                .hostnameVerifier(new DefaultHostnameVerifier(this))
                .build();

        // Plain Gson with default settings, so JSON keys must match entity field names exactly
        // unless the entities annotate them.
        gson = new GsonBuilder()
                .create();

        // Must come after client and gson are assigned, because buildRetrofit reads both.
        buildRetrofit();
    }

    /**
     * Same as getInstance with the result discarded: it creates the client on first use, or else
     * just stores the new context.
     */
    public static void setApplicationContext(Context context) {
        RestClient.getInstance(context);
    }

    /**
     * Each call reads Constants.REMOTE_API_HOST again and replaces retrofit and apiService, while
     * keeping the existing OkHttp client and its interceptors. Endpoint calls made afterwards go
     * through the new proxy.
     */
    public void buildRetrofit() {
        String baseUrl = Constants.REMOTE_API_HOST;
        // The RxJava2 call adapter lets ApiService methods return Observable, which every endpoint
        // method below then maps.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

        // Endpoint methods read apiService at call time, so they pick up this proxy as soon as it
        // is assigned.
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * Encrypts the password with BackAES and sends it with the mobile number. The reply goes
     * through AuthResponseFunc rather than ResponseFunc. If encryption throws, the error is only
     * logged, and the request still goes out with a null password field.
     */
    public Observable<AccountDataEntity> login(String mobile, String password) {
        String encryptStr = null;
        try {
            // The encrypted bytes become a String using the platform default charset.
            encryptStr = new String(BackAES.encrypt(password, "YOUR_AES_KEY_16B", 0));
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        LoginParams loginParams = new LoginParams(mobile, encryptStr);
        return apiService.login(loginParams)
                .map(new AuthResponseFunc(mApplicationContext));
    }

    /**
     * Builds RegisterParams and flattens it with toMap. All steps share one try block, so if
     * encryption or toMap throws, params stays null and apiService.register is called with null.
     */
    public Observable<AccountDataEntity> register(String mobile, String password, String code, String marketChannel, String membershipInviteCode) {
        Map<String, String> params = null;
        RegisterParams paramsObj = new RegisterParams();
        try {
            paramsObj.mobile = mobile;
            paramsObj.password = new String(BackAES.encrypt(password, "YOUR_AES_KEY_16B", 0));
            paramsObj.code = code;
            paramsObj.marketChannel = marketChannel;
            paramsObj.membershipInviteCode = membershipInviteCode; //邀请码
            params = paramsObj.toMap();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return apiService.register(params)
                .map(new AuthResponseFunc(mApplicationContext));

    }

    //第三方登陆
    public Observable<AccountDataEntity> thirdLogin(String code, String openId, String accessToken, String loginType, String marketChannel) {
        // Nothing here is encrypted or caught. An exception from toMap propagates to the caller
        // before any Observable is returned.
        ThirdLoginParams paramsObj = new ThirdLoginParams();
        paramsObj.code = code;//授权码
        paramsObj.accessToken = accessToken;
        paramsObj.loginType = loginType;
        paramsObj.marketChannel = marketChannel; //推广渠道
        paramsObj.openId = openId;
        Map<String, String> params = paramsObj.toMap();

        return apiService.thirdLogin(params)
                .map(new AuthResponseFunc(mApplicationContext));
    }

    /**
     * The account changes travel as one JSON string inside UpdateAccountParams. The reply is typed
     * as UserInfoEntity rather than AccountDataEntity.
     */
    public Observable<UserInfoEntity> updateAccount(String accountJson) {
        UpdateAccountParams updateParams = new UpdateAccountParams();
        updateParams.accountJson = accountJson;

        Map<String, String> params = updateParams.toMap();

        // ResponseFunc is used as a raw type, so the conversion is unchecked. The declared return
        // type decides what subscribers receive, so it must match what the endpoint actually
        // returns.
        return apiService.updateAccount(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    /**
     * 完成注册调用该接口
     *
     * @param accountJson json string
     */
    public Observable<EmptyDataEntity> accountCompleteRegister(String accountJson) {
        // Sends the JSON string straight to the proxy, with no params object or map.
        return apiService.accountCompleteRegister(accountJson)
                .map(new ResponseFunc(mApplicationContext));
    }

    /**
     * 刷新地理位置
     *
     * @param lng 经度
     * @param lat 纬度
     */
    public Observable<AddressResultEntity> accountSetLocation(String lng, String lat) {
        // Both coordinates go as strings exactly as given, longitude first.
        return apiService.accountSetLocation(lng, lat)
                .map(new ResponseFunc(mApplicationContext));
    }

    /**
     * Takes no arguments, so the request carries only what the interceptors add.
     */
    public Observable<AccountDataEntity> getUserInfoByToken() {
        return apiService.getUserInfoByToken()
                .map(new ResponseFunc(mApplicationContext));
    }

    /**
     * 登出
     */
    public Observable<Boolean> logout() {
        // LogoutResponseFunc maps the reply to a Boolean instead of an entity.
        return apiService.logout()
                .map(new LogoutResponseFunc(mApplicationContext));
    }

    public Observable<WalletDetailEntity> walletDetail() {
        // mEmptyRequest is one map shared by several endpoints. It must stay empty, since anything
        // put into it would be passed to every later call that reuses it.
        return apiService.walletDetail(mEmptyRequest)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<WalletExchangeMoneyEntity> walletExchangeMoney() {
        return apiService.walletExchangeMoney(mEmptyRequest)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<WalletChangeLogListEntity> walletChangeLogs(int size, String context) {
        // size and context go to the proxy unchanged, so a null context stays null here.
        // getRoomAudiences instead substitutes via ensureNotEmpty.
        return apiService.walletChangeLogs(size, context)
                .map(new ResponseFunc(mApplicationContext));
    }

    /**
     * 领取奖励
     *
     * @param code 奖励码
     */
    public Observable<WalletRewardInfoEntity> walletReceiveRewardByToken(String code) {
        // The code is passed to the proxy as given, with no trimming or check for empty.
        return apiService.walletReceiveRewardByToken(code)
                .map(new ResponseFunc(mApplicationContext));
    }

    /**
     * 充值列表. version 为 API 版本 "1.0", 即 CommonInterceptor 同样会填入的版本.
     */
    public Observable<RechargeListEntity> getRechargeItemList() {
        return apiService.getRechargeItemList("1.0")
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<WalletWithdrawInfoEntity> walletWithdrawInfo() {
        return apiService.walletWithdrawInfo(mEmptyRequest)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<EmptyDataEntity> walletWithdraw(long txMoney, String realName, String idNo) {
        // The amount and identity fields reach the proxy as typed, with no checks in this method.
        return apiService.walletWithdraw(txMoney, realName, idNo)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<RoomResultEntity> getRoomInfo(long roomId) {
        return apiService.getRoomInfo(roomId)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<RoomAudiencesResultEntity> getRoomAudiences(long roomId, int size, String context) {
        // Example: size 20 and context null give size "20" plus context set to
        // ensureNotEmpty(null), so both keys are always present.
        Map<String, String> params = new HashMap<>();
        params.put("size",
                String.valueOf(size));
        params.put("context", StringUtils.ensureNotEmpty(context));
        return apiService.roomAudiences(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<BuildUpMusicUrlResultEntity> getUploadMusicUrl() {
        return apiService.getUploadMusicUrl(mEmptyRequest)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<RoomIdEntity> getRoomId() {
        return apiService.getRoomId(mEmptyRequest)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<RoomResultEntity> roomJoin(long roomId, int isReturn) {
        // isReturn is passed as an int; the proxy decides how it is encoded.
        return apiService.roomJoin(roomId, isReturn)
                .map(new ResponseFunc(mApplicationContext));
    }

    //关房
    public Observable<EmptyDataEntity> roomClose(long roomId) {
        return apiService.roomClose(roomId)
                .map(new ResponseFunc(mApplicationContext));
    }

    //开房
    public Observable<EmptyDataEntity> roomOpen(long roomId) {
        return apiService.roomOpen(roomId)
                .map(new ResponseFunc(mApplicationContext));
    }

    //退出房间
    public Observable<EmptyDataEntity> roomQuit(long roomId, long inRoomTime) {
        // inRoomTime is sent only when positive. A value of 0 or less leaves the map empty, while
        // 125 sends inRoomTime "125". The reply goes through the shared mEmptyDataMapFunc instead
        // of a new ResponseFunc.
        Map<String, String> params = new HashMap<>();
        if (inRoomTime > 0) {
            params.put("inRoomTime", String.valueOf(inRoomTime));
        }

        return apiService.roomQuit(roomId, params)
                .map(mEmptyDataMapFunc);
    }

    /**
     * 获取直播列表
     *
     * @param size    要加载数
     * @param context 参数
     */
    public Observable<LivingsResultEntity> getLivings(int size, String context) {
        // Example: size 20 and context null give size "20" and version "3.0". With context "abc"
        // the map also holds context "abc". The version is fixed at "3.0", separate from the "1.0"
        // used for the recharge list.
        Map<String, String> params = new HashMap<>();

        if (context != null) {
            params.put("context", context);
        }
        params.put("size", String.valueOf(size));
        params.put("version", "3.0");
        return apiService.livings(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //设置麦位状态
    public Observable<EmptyDataEntity> setMicStatus(Long liveId, long targetUid, int status) {
        // targetUid is sent under the key otherUid. liveId is a boxed Long handed to the proxy as
        // its own argument.
        Map<String, String> params = new HashMap<>();

        params.put("otherUid", String.valueOf(targetUid));
        params.put("status", String.valueOf(status));
        return apiService.setMicStatus(liveId, params)
                .map(mEmptyDataMapFunc);
    }

    //更新直播间信息
    public Observable<EmptyDataEntity> roomUpdate(long roomId, String title, String coverUrl, String agreement, String announcement) {
        // All four text fields go through ensureNotEmpty, so each key is present even when its
        // argument is null.
        Map<String, String> params = new HashMap<>();
        params.put("title", StringUtils.ensureNotEmpty(title));
        params.put("coverUrl", StringUtils.ensureNotEmpty(coverUrl));
        params.put("agreement", StringUtils.ensureNotEmpty(agreement));
        params.put("announcement", StringUtils.ensureNotEmpty(announcement));

        return apiService.roomUpdate(roomId, params)
                .map(mEmptyDataMapFunc);
    }

    //获取直播间列表
    public Observable<LivingsResultEntity> getLivingRooms(int sourceType, int size, String context) {
        // Unlike getLivings, context is always sent through ensureNotEmpty and no version key is
        // added. sourceType is sent as a decimal string.
        Map<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("context", StringUtils.ensureNotEmpty(context));
        params.put("sourceType", String.valueOf(sourceType));

        return apiService.getLivingRooms(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //刷新直播间本地列表
    public Observable<RefreshRoomsResultEntity> refreshRooms(String[] roomLocalIds) {
        // Utils.toString joins the local ids with a comma separator into one string for the proxy.
        String ids = Utils.toString(roomLocalIds, ",");

        return apiService.refreshRooms(ids)
                .map(new ResponseFunc(mApplicationContext));
    }

    //获取全部技能列表
    public Observable<SkillListEntity> getAllSkills() {
        return apiService.getAllSkills()
                .map(new ResponseFunc(mApplicationContext));
    }

    //约定单列表
    public Observable<OrderListEntity> getOrderList(int size, String context) {
        // Follows the same optional-context rule as getLivings: the key is left out when context
        // is null, but no version is added.
        Map<String, String> params = new HashMap<>();
        if (context != null) {
            params.put("context", context);
        }
        params.put("size", String.valueOf(size));

        return apiService.orderList(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //获取Audition List
    public Observable<AuditionListEntity> getAuditionList() {
        // Creates a fresh empty map on each call instead of reusing mEmptyRequest.
        HashMap<String, String> params = new HashMap<>();
        return apiService.auditionList(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //发送聊天信息
    public Observable<MessageResultEntity> sendChatMsg(long toUid, String content, long msgType, String resourceJson) {
        // msgType is sent under the key chatMsgType. content is put as given, so a null content
        // becomes a null map value, while resourceJson is left out when null.
        Map<String, String> params = new HashMap<>();
        params.put("toUid", String.valueOf(toUid));

        params.put("chatMsgType", String.valueOf(msgType));

        params.put("content", content);
        if (resourceJson != null) {
            params.put("resourceJson", resourceJson);
        }

        return apiService.sendChatMsg(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //关注列表
    public Observable<FollowListEntity> getFollows(long uid, int size, String context) {
        // uid, size and context go to the proxy unchanged; getFollowers below does the same
        // against a different proxy method.
        return apiService.getFollows(uid, size, context)
                .map(new ResponseFunc(mApplicationContext));
    }

    //粉丝列表
    public Observable<FollowListEntity> getFollowers(long uid, int size, String context) {
        return apiService.getFollowers(uid, size, context)
                .map(new ResponseFunc(mApplicationContext));
    }

    //单个关注
    public Observable<UserFollowResultEntity> addUserFollow(Long id) {
        // id is a boxed Long passed straight to the proxy; cancelUserFollow below does the same.
        return apiService.addUserFollow(id)
                .map(new ResponseFunc(mApplicationContext));
    }

    //单个取消关注
    public Observable<UserFollowResultEntity> cancelUserFollow(Long id) {
        return apiService.cancelUserFollow(id)
                .map(new ResponseFunc(mApplicationContext));
    }

    //获取用户信息
    public Observable<LullabyUserInfoEntity> getLullabyUserInfo(long toUid) {
        // The target user id goes as a decimal string under toUid, the same key followLullabyUser
        // uses.
        Map<String, String> params = new HashMap<>();
        params.put("toUid", String.valueOf(toUid));

        return apiService.getLullabyUserInfo(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<GiftListResultEntity> getGiftList(int type) {
        // type goes through GiftListParams.toMap rather than a hand-built map.
        GiftListParams params = new GiftListParams();
        params.type = type;

        return apiService.getGiftList(params.toMap())
                .map(new ResponseFunc(mApplicationContext));
    }

    //直播推拉流
    public Observable<LiveResultEntity> live(Long id, String password) {
        // The room id goes under requestRoomId. String.valueOf on a null Long returns the text
        // "null", so a missing id would be sent as that word. The password goes under pwd after
        // ensureNotEmpty.
        Map<String, String> params = new HashMap<>();
        params.put("requestRoomId", String.valueOf(id));
        params.put("pwd", StringUtils.ensureNotEmpty(password));

        return apiService.live(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //关注约单用户
    public Observable<EmptyDataEntity> followLullabyUser(long toUid) {
        Map<String, String> params = new HashMap<>();
        params.put("toUid", String.valueOf(toUid));

        return apiService.followLullabyUser(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<UserSomeInfoEntity> getUserSimpleInfoByUid(Long uid) {
        return apiService.getUserSimpleInfoByUid(uid)
                .map(new ResponseFunc(mApplicationContext));
    }

    public Observable<UserSomeInfoEntity> getUserSimpleInfoByUidV2(Long uid) {
        // Differs from getUserSimpleInfoByUid only in the proxy method it calls. Both map the
        // reply into UserSomeInfoEntity.
        return apiService.getUserSimpleInfoByUidV2(uid)
                .map(new ResponseFunc(mApplicationContext));
    }

    //直播打赏
    public Observable<GiftDonationResultEntity> donateGift(long receiverUid, long giftId, int num, long relatedId, int bizType) {
        // All five values are copied into GiftDonationParams and flattened by toMap before the
        // call.
        GiftDonationParams params = new GiftDonationParams();

        params.receiverUid = receiverUid;
        params.giftId = giftId;
        params.num = num;
        params.relatedId = relatedId;
        params.bizType = bizType;

        return apiService.donateGift(params.toMap())
                .map(new ResponseFunc(mApplicationContext));
    }

    //待分配的记录
    public Observable<DispatchOrderListEntity> getDispatchOrderList(long roomId, long liveId) {
        Map<String, String> params = new HashMap<>();
        // roomId goes to the proxy as its own argument; only liveId is in the map.
        params.put("liveId", String.valueOf(liveId));

        return apiService.getDispatchOrderList(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //关闭待分配约单
    public Observable<EmptyDataEntity> closeDispatchOrder(long roomId, long orderId) {
        Map<String, String> params = new HashMap<>();
        // Same split as getDispatchOrderList: roomId is a separate argument and orderId is the
        // only map entry.
        params.put("orderId", String.valueOf(orderId));

        return apiService.closeDispatchOrder(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //分配约单
    public Observable<EmptyDataEntity> dispatchOrder(long roomId, long liveId, long targetUid, String content, int sex, int skillId, String skillTitle) {
        // roomId goes to the API separately. Text fields pass through
        // StringUtils.ensureNotEmpty, and numbers go as decimal strings.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", String.valueOf(liveId));

        params.put("targetUid", String.valueOf(targetUid));

        params.put("content", StringUtils.ensureNotEmpty(content));
        params.put("sex", String.valueOf(sex));

        params.put("skillId", String.valueOf(skillId));
        params.put("skillTitle", StringUtils.ensureNotEmpty(skillTitle));

        return apiService.dispatchOrder(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //直播间评论
    public Observable<EmptyDataEntity> liveComment(long roomId, long liveId, int cmtType, String content, String resourceJson) {
        // liveId + "" gives the same decimal text as String.valueOf. resourceJson is added only
        // when StringUtils.isNotEmpty accepts it, whereas sendChatMsg only checks for null.
        Map<String, String> params = new HashMap<>();
        params.put("content", StringUtils.ensureNotEmpty(content));

        params.put("liveId", liveId + "");
        params.put("cmtType", String.valueOf(cmtType));

        if (StringUtils.isNotEmpty(resourceJson)) {
            params.put("resourceJson", resourceJson);
        }

        return apiService.liveComment(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //邀请/撤回/同意/拒绝 副持
    public Observable<StatusEntity> liveInviteDeputy(long liveId, long targetUid) {
        // targetUid is sent under the key otherUid. The reply goes through the shared
        // mStatusMapFunc and comes back as a StatusEntity.
        Map<String, String> params = new HashMap<>();

        params.put("otherUid", String.valueOf(targetUid));
        return apiService.liveInviteDeputy(liveId, params)
                .map(mStatusMapFunc);
    }

    //申请副持
    public Observable<LiveDeputyHostApplyResultEntity> liveDeputyHostApply(long liveId, int type, int position) {
        // type and position are both sent as decimal strings.
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("position", String.valueOf(position));
        return apiService.liveDeputyHostApply(liveId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //副持申请列表
    public Observable<LiveDeputyHostApplyListEntity> liveDeputyHostApplyList(long liveId, int type) {
        Map<String, String> params = new HashMap<>();

        // Only type goes in the map; liveId is a separate proxy argument.
        params.put("type", String.valueOf(type));
        return apiService.liveDeputyHostApplyList(liveId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //取消申请
    public Observable<StatusEntity> liveDeputyHostCancelApply(long liveId, long otherUid) {
        // Uses the shared mStatusMapFunc, like liveInviteDeputy.
        Map<String, String> params = new HashMap<>();
        params.put("otherUid", String.valueOf(otherUid));
        return apiService.liveDeputyHostCancelApply(liveId, params)
                .map(mStatusMapFunc);
    }

    //副持操作
    public Observable<EmptyDataEntity> liveDeputyHostOp(long liveId, String op, long deputyHostUid) {
        Map<String, String> params = new HashMap<>();

        params.put("deputyHostUid", String.valueOf(deputyHostUid));
        // op is passed to the proxy as its own argument, separate from the map holding
        // deputyHostUid.
        return apiService.liveDeputyHostOp(liveId, op, params)
                .map(mEmptyDataMapFunc);
    }

    //副持的保活
    public Observable<StatusEntity> liveDeputyKeepalive(long specLiveId) {
        // Reuses mEmptyRequest and mStatusMapFunc, so repeated keepalive calls create no new maps
        // or mapping functions.
        return apiService.liveDeputyKeepalive(specLiveId, mEmptyRequest)
                .map(mStatusMapFunc);
    }

    //直播结束
    public Observable<LiveOverResultEntity> liveOver(long liveId) {
        HashMap<String, String> params = new HashMap<>();
        // A fresh empty map on each call.
        return apiService.liveOver(liveId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //直播退出
    public Observable<LiveQuitResultEntity> liveQuit(long liveId, long inRoomTime) {
        // Follows the same positive-only inRoomTime rule as roomQuit. The reply maps to
        // LiveQuitResultEntity through a new ResponseFunc.
        Map<String, String> params = new HashMap<>();
        if (inRoomTime > 0) {
            params.put("inRoomTime", String.valueOf(inRoomTime));
        }

        return apiService.liveQuit(liveId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //直播状态保活
    public Observable<StatusEntity> liveKeepalive(long liveId) {
        // Like liveDeputyKeepalive, this uses the shared empty map and status mapper.
        return apiService.liveKeepalive(liveId, mEmptyRequest)
                .map(mStatusMapFunc);
    }

    //更新信息
    public Observable<EmptyDataEntity> liveUpdateInfo(long liveId, String cover, String title) {
        Map<String, String> params = new HashMap<>();
        // cover is sent under the key coverUrl. Neither field goes through ensureNotEmpty, so null
        // arguments become null map values.
        params.put("coverUrl", cover);
        params.put("title", title);

        return apiService.liveUpdateInfo(liveId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //直播间信息
    public Observable<LiveResultEntity> liveInfo(long liveId) {
        return apiService.liveInfo(liveId)
                .map(new ResponseFunc(mApplicationContext));
    }

    //加入直播
    public Observable<LiveResultEntity> liveJoin(long liveId, String password, int isReturn) {
        Map<String, String> params = new HashMap<>();
        // isReturn is sent as a decimal string. The pwd key is always present because the password
        // goes through ensureNotEmpty.
        params.put("isReturn", String.valueOf(isReturn));
        params.put("pwd", StringUtils.ensureNotEmpty(password));

        return apiService.liveJoin(liveId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //获取当前的直播间id 可能不是这个直播间
    public Observable<LiveResultEntity> liveRecentlyIngLive() {
        HashMap<String, String> params = new HashMap<>();
        // Fresh empty map, not mEmptyRequest.
        return apiService.liveRecentlyIngLive(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //最近直播过的组合
    public Observable<RecentlyLiveResultEntity> roomRecentlyIngLive(long roomId) {
        HashMap<String, String> params = new HashMap<>();
        // Fresh empty map. roomId is passed to the proxy as its own argument.
        return apiService.roomRecentlyLive(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //最近评论
    public Observable<LiveRecentCommentResultEntity> liveRecentComments(long roomId) {
        HashMap<String, String> params = new HashMap<>();
        return apiService.liveRecentComments(roomId, params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //确认退款
    public Observable<EmptyDataEntity> confirmRefund(int historyId, int vote) {
        // historyId is an int here.
        Map<String, String> params = new HashMap<>();
        // Both values are sent as decimal strings.
        params.put("historyId", String.valueOf(historyId));
        params.put("vote", String.valueOf(vote));
        return apiService.confirmRefund(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //接受约单
    public Observable<EmptyDataEntity> acceptOrder(int historyId) {
        Map<String, String> params = new HashMap<>();
        // Uses the same historyId key as confirmRefund.
        params.put("historyId", String.valueOf(historyId));
        return apiService.acceptOrder(params)
                .map(new ResponseFunc(mApplicationContext));
    }

    //周魅力榜
    public Observable<LiveRankListEntity> getWeekUserLiveCharm(long roomId) {
        // Takes only roomId. getWeekUserLivePresent below differs only in the proxy method it
        // calls.
        return apiService.getWeekUserLiveCharm(roomId)
                .map(new ResponseFunc(mApplicationContext));
    }

    //送礼榜
    public Observable<LiveRankListEntity> getWeekUserLivePresent(long roomId) {
        return apiService.getWeekUserLivePresent(roomId)
                .map(new ResponseFunc(mApplicationContext));
    }

}
