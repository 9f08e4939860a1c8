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

import e.a.C;

import g.M;

import j.a.c_2;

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

import retrofit2.adapter.rxjava2.g_2;
import retrofit2.w;

public class RestClient {

    /**
     * Shared single instance, set only through getInstance.
     */
    public static RestClient instance = null;

    /**
     * Timeout settings in seconds. The builder in init uses its own literal values, not these
     * fields.
     */
    public static int CONF_CONNECTION_TIMEOUT = 60;    //s
    public static int CONF_READ_TIMEOUT = 30;          //s

    private Context mApplicationContext;
    private w retrofit;
    private M client;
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
     * Creates the client on first call only. Later calls keep the existing client and just replace
     * the stored context with the caller's application context. A null context throws before
     * anything is stored.
     */
    public static RestClient getInstance(@NonNull Context context) {
        if (RestClient.instance == null) {
            RestClient.instance = new RestClient(context);
        } else {
            RestClient.instance.mApplicationContext = context.getApplicationContext();
        }

        return RestClient.instance;
    }

    private RestClient(Context context) {
        // Only the application context is kept, so the singleton never holds a shorter-lived
        // context such as an activity.
        mApplicationContext = context.getApplicationContext();

        mEmptyDataMapFunc = new ResponseFunc<>(mApplicationContext);
        mStatusMapFunc = new ResponseStatusFunc(mApplicationContext);

        // Runs last, because init needs mApplicationContext for the interceptors and DNS.
        init();
    }

    private void init() {
        //日志信息，通过日志拦截器来实现
        g.b.a_2 loggingInterceptor = new g.b.a_2(new HttpLogger(this));
        // The level is NONE, so HttpLogger receives nothing until the level is raised here.
        loggingInterceptor.a(g.b.a_2.a_3.NONE);

        //使用系统默认的信任管理器实现HTTPS证书验证
        final X509TrustManager trustManager;
        final SSLSocketFactory sslSocketFactory;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Assumes the first trust manager returned is an X509TrustManager. The same instance
            // goes to both the SSLContext and the client builder, so they check certificates the
            // same way.
            trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new javax.net.ssl.TrustManager[]{trustManager}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            c_2.c("Fail to create security manager object for okhttp");
            throw new RuntimeException(e);
        }

        // Interceptors are added in the listed order: common, auth, signing, then logging. Logging
        // comes after signing.
        client = new M.a_2()
                .a(30L, TimeUnit.SECONDS)                            //设置超时时间
                .c(60L, TimeUnit.SECONDS)                            //设置超时时间

                .a(new CommonInterceptor(mApplicationContext))       //设置基础拦截
                .a(new AuthInterceptor(mApplicationContext))         //设置身份认证拦截

                .a(new SigInterceptor())                             //设置签名拦截

                .a(loggingInterceptor)                               //设置日志拦截

                .a(OkHttpDns.getInstance(mApplicationContext))       //设置HttpDNS解析

                .a(sslSocketFactory, trustManager)
                .a(new DefaultHostnameVerifier(this))
                .a();

        // Gson with default settings, used only by the Retrofit converter.
        gson = new GsonBuilder()
                .a();

        buildRetrofit();
    }

    /**
     * Only triggers getInstance. The first call builds the whole client, and later calls just
     * refresh the context.
     */
    public static void setApplicationContext(Context context) {
        RestClient.getInstance(context);
    }

    /**
     * Reads Constants.REMOTE_API_HOST each time it runs, so calling it again rebuilds retrofit and
     * apiService against the current host. It reuses the same OkHttp client and Gson.
     */
    public void buildRetrofit() {
        String baseUrl = Constants.REMOTE_API_HOST;
        retrofit = new w.a_2()
                .a(baseUrl)
                .a(retrofit2.a.a.a_2.a(gson))
                .a(g_2.a())
                .a(client)
                .a();

        apiService = retrofit.a(ApiService.class);
    }

    /**
     * The password is AES-encrypted before it is sent. If encryption throws, the error is only
     * logged.
     */
    public C<AccountDataEntity> login(String mobile, String password) {
        String encryptStr = null;
        try {
            encryptStr = new String(BackAES.encrypt(password, "YOUR_AES_KEY_16B", 0));
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        LoginParams loginParams = new LoginParams(mobile, encryptStr);
        return apiService.login(loginParams)
                .u(new AuthResponseFunc(mApplicationContext));
    }

    /**
     * The password is encrypted the same way as in login before the fields are turned into a
     * request map.
     */
    public C<AccountDataEntity> register(String mobile, String password, String code, String marketChannel, String membershipInviteCode) {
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
                .u(new AuthResponseFunc(mApplicationContext));

    }

    //第三方登陆
    public C<AccountDataEntity> thirdLogin(String code, String openId, String accessToken, String loginType, String marketChannel) {
        ThirdLoginParams paramsObj = new ThirdLoginParams();
        paramsObj.code = code;//授权码
        paramsObj.accessToken = accessToken;
        paramsObj.loginType = loginType;
        paramsObj.marketChannel = marketChannel; //推广渠道
        paramsObj.openId = openId;
        Map<String, String> params = paramsObj.toMap();

        return apiService.thirdLogin(params)
                .u(new AuthResponseFunc(mApplicationContext));
    }

    public C<UserInfoEntity> updateAccount(String accountJson) {
        UpdateAccountParams updateParams = new UpdateAccountParams();
        updateParams.accountJson = accountJson;

        Map<String, String> params = updateParams.toMap();

        return apiService.updateAccount(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    /**
     * 完成注册调用该接口
     *
     * @param accountJson json string
     */
    public C<EmptyDataEntity> accountCompleteRegister(String accountJson) {
        return apiService.accountCompleteRegister(accountJson)
                .u(new ResponseFunc(mApplicationContext));
    }

    /**
     * 刷新地理位置
     *
     * @param lng 经度
     * @param lat 纬度
     */
    public C<AddressResultEntity> accountSetLocation(String lng, String lat) {
        return apiService.accountSetLocation(lng, lat)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<AccountDataEntity> getUserInfoByToken() {
        return apiService.getUserInfoByToken()
                .u(new ResponseFunc(mApplicationContext));
    }

    /**
     * 登出
     */
    public C<Boolean> logout() {
        return apiService.logout()
                .u(new LogoutResponseFunc(mApplicationContext));
    }

    /**
     * Wallet endpoints without inputs send the shared empty map.
     */
    public C<WalletDetailEntity> walletDetail() {
        return apiService.walletDetail(mEmptyRequest)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<WalletExchangeMoneyEntity> walletExchangeMoney() {
        return apiService.walletExchangeMoney(mEmptyRequest)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<WalletChangeLogListEntity> walletChangeLogs(int size, String context) {
        return apiService.walletChangeLogs(size, context)
                .u(new ResponseFunc(mApplicationContext));
    }

    /**
     * 领取奖励
     *
     * @param code 奖励码
     */
    public C<WalletRewardInfoEntity> walletReceiveRewardByToken(String code) {
        return apiService.walletReceiveRewardByToken(code)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<WalletWithdrawInfoEntity> walletWithdrawInfo() {
        return apiService.walletWithdrawInfo(mEmptyRequest)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<EmptyDataEntity> walletWithdraw(long goldCount, String account, String realName) {
        return apiService.walletWithdraw(goldCount, account, realName)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<RoomResultEntity> getRoomInfo(long roomId) {
        return apiService.getRoomInfo(roomId)
                .u(new ResponseFunc(mApplicationContext));
    }

    /**
     * Context is always sent after passing through StringUtils.ensureNotEmpty, even when the
     * caller passes null.
     */
    public C<RoomAudiencesResultEntity> getRoomAudiences(long roomId, int size, String context) {
        Map<String, String> params = new HashMap<>();
        params.put("size",
                String.valueOf(size));
        params.put("context", StringUtils.ensureNotEmpty(context));
        return apiService.roomAudiences(roomId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<BuildUpMusicUrlResultEntity> getUploadMusicUrl() {
        return apiService.getUploadMusicUrl(mEmptyRequest)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<RoomIdEntity> getRoomId() {
        return apiService.getRoomId(mEmptyRequest)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<RoomResultEntity> roomJoin(long roomId, int isReturn) {
        return apiService.roomJoin(roomId, isReturn)
                .u(new ResponseFunc(mApplicationContext));
    }

    //关房
    public C<EmptyDataEntity> roomClose(long roomId) {
        return apiService.roomClose(roomId)
                .u(new ResponseFunc(mApplicationContext));
    }

    //开房
    public C<EmptyDataEntity> roomOpen(long roomId) {
        return apiService.roomOpen(roomId)
                .u(new ResponseFunc(mApplicationContext));
    }

    //退出房间
    public C<EmptyDataEntity> roomQuit(long roomId, long inRoomTime) {
        // inRoomTime is sent only when positive. Zero or a negative value leaves the field out
        // entirely.
        Map<String, String> params = new HashMap<>();
        if (inRoomTime > 0) {
            params.put("inRoomTime", String.valueOf(inRoomTime));
        }

        return apiService.roomQuit(roomId, params)
                .u(mEmptyDataMapFunc);
    }

    /**
     * 获取直播列表
     *
     * @param size    要加载数
     * @param context 参数
     */
    public C<LivingsResultEntity> getLivings(int size, String context) {
        Map<String, String> params = new HashMap<>();

        if (context != null) {
            params.put("context", context);
        }
        params.put("size", String.valueOf(size));
        params.put("version", "3.0");
        return apiService.livings(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //设置麦位状态
    public C<EmptyDataEntity> setMicStatus(Long roomId, long targetUid, int status) {
        Map<String, String> params = new HashMap<>();

        params.put("otherUid", String.valueOf(targetUid));
        params.put("status", String.valueOf(status));
        return apiService.setMicStatus(roomId, params)
                .u(mEmptyDataMapFunc);
    }

    //更新直播间信息
    public C<EmptyDataEntity> roomUpdate(long roomId, String title, String coverUrl, String agreement, String announcement) {
        // Every field is always sent after passing through StringUtils.ensureNotEmpty, so a null
        // argument does not drop a field.
        Map<String, String> params = new HashMap<>();
        params.put("title", StringUtils.ensureNotEmpty(title));
        params.put("coverUrl", StringUtils.ensureNotEmpty(coverUrl));
        params.put("agreement", StringUtils.ensureNotEmpty(agreement));
        params.put("announcement", StringUtils.ensureNotEmpty(announcement));

        return apiService.roomUpdate(roomId, params)
                .u(mEmptyDataMapFunc);
    }

    //获取直播间列表
    public C<LivingsResultEntity> getLivingRooms(int sourceType, int size, String context) {
        Map<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("context", StringUtils.ensureNotEmpty(context));
        params.put("sourceType", String.valueOf(sourceType));

        return apiService.getLivingRooms(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //刷新直播间本地列表
    public C<RefreshRoomsResultEntity> refreshRooms(String[] roomLocalIds) {
        // The ids are combined into one string with Utils.toString, using "," as the separator.
        String ids = Utils.toString(roomLocalIds, ",");

        return apiService.refreshRooms(ids)
                .u(new ResponseFunc(mApplicationContext));
    }

    //获取全部技能列表
    public C<SkillListEntity> getAllSkills() {
        return apiService.getAllSkills()
                .u(new ResponseFunc(mApplicationContext));
    }

    //约定单列表
    public C<OrderListEntity> getOrderList(int size, String context) {
        // Same rule as getLivings: a null context is left out and size is always sent.
        Map<String, String> params = new HashMap<>();
        if (context != null) {
            params.put("context", context);
        }
        params.put("size", String.valueOf(size));

        return apiService.orderList(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //获取Audition List
    public C<AuditionListEntity> getAuditionList() {
        HashMap<String, String> params = new HashMap<>();
        return apiService.auditionList(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //发送聊天信息
    public C<MessageResultEntity> sendChatMsg(long toUid, String content, long msgType, String resourceJson) {
        // content goes in as given, null included. resourceJson is added only when it is not null.
        Map<String, String> params = new HashMap<>();
        params.put("toUid", String.valueOf(toUid));

        params.put("chatMsgType", String.valueOf(msgType));

        params.put("content", content);
        if (resourceJson != null) {
            params.put("resourceJson", resourceJson);
        }

        return apiService.sendChatMsg(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //单个关注
    public C<UserFollowResultEntity> addUserFollow(Long id) {
        return apiService.addUserFollow(id)
                .u(new ResponseFunc(mApplicationContext));
    }

    //单个取消关注
    public C<UserFollowResultEntity> cancelUserFollow(Long id) {
        return apiService.cancelUserFollow(id)
                .u(new ResponseFunc(mApplicationContext));
    }

    //获取用户信息
    public C<LullabyUserInfoEntity> getLullabyUserInfo(long toUid) {
        Map<String, String> params = new HashMap<>();
        params.put("toUid", String.valueOf(toUid));

        return apiService.getLullabyUserInfo(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<GiftListResultEntity> getGiftList(int type) {
        // The map is built by GiftListParams.toMap rather than by hand.
        GiftListParams params = new GiftListParams();
        params.type = type;

        return apiService.getGiftList(params.toMap())
                .u(new ResponseFunc(mApplicationContext));
    }

    //直播推拉流
    public C<LiveResultEntity> live(Long id, String password) {
        // String.valueOf on a null Long gives the text "null", so that text would be sent as
        // requestRoomId. The password passes through StringUtils.ensureNotEmpty.
        Map<String, String> params = new HashMap<>();
        params.put("requestRoomId", String.valueOf(id));
        params.put("pwd", StringUtils.ensureNotEmpty(password));

        return apiService.live(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //关注约单用户
    public C<EmptyDataEntity> followLullabyUser(long toUid) {
        Map<String, String> params = new HashMap<>();
        params.put("toUid", String.valueOf(toUid));

        return apiService.followLullabyUser(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<UserSomeInfoEntity> getUserSimpleInfoByUid(Long uid) {
        return apiService.getUserSimpleInfoByUid(uid)
                .u(new ResponseFunc(mApplicationContext));
    }

    public C<UserSomeInfoEntity> getUserSimpleInfoByUidV2(Long uid) {
        return apiService.getUserSimpleInfoByUidV2(uid)
                .u(new ResponseFunc(mApplicationContext));
    }

    //直播打赏
    public C<GiftDonationResultEntity> donateGift(long receiverUid, long giftId, int num, long relatedId, int bizType) {
        // All five fields are always set. The map comes from GiftDonationParams.toMap.
        GiftDonationParams params = new GiftDonationParams();

        params.receiverUid = receiverUid;
        params.giftId = giftId;
        params.num = num;
        params.relatedId = relatedId;
        params.bizType = bizType;

        return apiService.donateGift(params.toMap())
                .u(new ResponseFunc(mApplicationContext));
    }

    //待分配的记录
    public C<DispatchOrderListEntity> getDispatchOrderList(long callerUid, long liveId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveId", String.valueOf(liveId));

        return apiService.getDispatchOrderList(callerUid, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //关闭待分配约单
    public C<EmptyDataEntity> closeDispatchOrder(long historyId, long orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));

        return apiService.closeDispatchOrder(historyId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //分配约单
    public C<EmptyDataEntity> dispatchOrder(long historyId, long liveId, long targetUid, String content, int sex, int skillId, String skillTitle) {
        // historyId goes to the API separately. Text fields pass through
        // StringUtils.ensureNotEmpty, and numbers go as decimal strings.
        Map<String, String> params = new HashMap<>();
        params.put("liveId", String.valueOf(liveId));

        params.put("targetUid", String.valueOf(targetUid));

        params.put("content", StringUtils.ensureNotEmpty(content));
        params.put("sex", String.valueOf(sex));

        params.put("skillId", String.valueOf(skillId));
        params.put("skillTitle", StringUtils.ensureNotEmpty(skillTitle));

        return apiService.dispatchOrder(historyId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //直播间评论
    public C<EmptyDataEntity> liveComment(long roomId, long liveId, int cmtType, String content, String resourceJson) {
        // resourceJson is added only when StringUtils.isNotEmpty allows it. content is always
        // sent.
        Map<String, String> params = new HashMap<>();
        params.put("content", StringUtils.ensureNotEmpty(content));

        params.put("liveId", liveId + "");
        params.put("cmtType", String.valueOf(cmtType));

        if (StringUtils.isNotEmpty(resourceJson)) {
            params.put("resourceJson", resourceJson);
        }

        return apiService.liveComment(roomId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //邀请/撤回/同意/拒绝 副持
    public C<StatusEntity> liveInviteDeputy(long liveId, long targetUid) {
        Map<String, String> params = new HashMap<>();

        params.put("otherUid", String.valueOf(targetUid));
        return apiService.liveInviteDeputy(liveId, params)
                .u(mStatusMapFunc);
    }

    //申请副持
    public C<LiveDeputyHostApplyResultEntity> liveDeputyHostApply(long liveId, int type, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("position", String.valueOf(position));
        return apiService.liveDeputyHostApply(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //副持申请列表
    public C<LiveDeputyHostApplyListEntity> liveDeputyHostApplyList(long liveId, int type) {
        Map<String, String> params = new HashMap<>();

        params.put("type", String.valueOf(type));
        return apiService.liveDeputyHostApplyList(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //取消申请
    public C<StatusEntity> liveDeputyHostCancelApply(long liveId, long otherUid) {
        Map<String, String> params = new HashMap<>();
        params.put("otherUid", String.valueOf(otherUid));
        return apiService.liveDeputyHostCancelApply(liveId, params)
                .u(mStatusMapFunc);
    }

    //副持操作
    public C<EmptyDataEntity> liveDeputyHostOp(long liveId, String op, long deputyHostUid) {
        Map<String, String> params = new HashMap<>();

        params.put("deputyHostUid", String.valueOf(deputyHostUid));
        // op is passed to the API as its own argument, next to the map.
        return apiService.liveDeputyHostOp(liveId, op, params)
                .u(mEmptyDataMapFunc);
    }

    //副持的保活
    public C<StatusEntity> liveDeputyKeepalive(long specLiveId) {
        // Sends the shared empty map, and the reply is mapped to StatusEntity.
        return apiService.liveDeputyKeepalive(specLiveId, mEmptyRequest)
                .u(mStatusMapFunc);
    }

    //直播结束
    public C<LiveOverResultEntity> liveOver(long liveId) {
        HashMap<String, String> params = new HashMap<>();
        return apiService.liveOver(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //直播退出
    public C<LiveQuitResultEntity> liveQuit(long liveId, long inRoomTime) {
        // Same rule as roomQuit: inRoomTime is sent only when positive.
        Map<String, String> params = new HashMap<>();
        if (inRoomTime > 0) {
            params.put("inRoomTime", String.valueOf(inRoomTime));
        }

        return apiService.liveQuit(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //直播状态保活
    public C<StatusEntity> liveKeepalive(long liveId) {
        return apiService.liveKeepalive(liveId, mEmptyRequest)
                .u(mStatusMapFunc);
    }

    //更新信息
    public C<EmptyDataEntity> liveUpdateInfo(long liveId, String cover, String title) {
        Map<String, String> params = new HashMap<>();
        // cover and title are put in as given, with no StringUtils.ensureNotEmpty, so null values
        // stay null.
        params.put("coverUrl", cover);
        params.put("title", title);

        return apiService.liveUpdateInfo(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //直播间信息
    public C<LiveResultEntity> liveInfo(long liveId) {
        return apiService.liveInfo(liveId)
                .u(new ResponseFunc(mApplicationContext));
    }

    //加入直播
    public C<LiveResultEntity> liveJoin(long liveId, String password, int isReturn) {
        Map<String, String> params = new HashMap<>();
        // isReturn is always sent. The password passes through StringUtils.ensureNotEmpty.
        params.put("isReturn", String.valueOf(isReturn));
        params.put("pwd", StringUtils.ensureNotEmpty(password));

        return apiService.liveJoin(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //获取当前的直播间id 可能不是这个直播间
    public C<LiveResultEntity> liveRecentlyIngLive() {
        HashMap<String, String> params = new HashMap<>();
        return apiService.liveRecentlyIngLive(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //最近直播过的组合
    public C<RecentlyLiveResultEntity> roomRecentlyIngLive(long liveId) {
        HashMap<String, String> params = new HashMap<>();
        return apiService.roomRecentlyLive(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //最近评论
    public C<LiveRecentCommentResultEntity> liveRecentComments(long liveId) {
        HashMap<String, String> params = new HashMap<>();
        return apiService.liveRecentComments(liveId, params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //确认退款
    public C<EmptyDataEntity> confirmRefund(int historyId, int vote) {
        // historyId is an int here, while the dispatch calls take a long.
        Map<String, String> params = new HashMap<>();
        params.put("historyId", String.valueOf(historyId));
        params.put("vote", String.valueOf(vote));
        return apiService.confirmRefund(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //接受约单
    public C<EmptyDataEntity> acceptOrder(int historyId) {
        Map<String, String> params = new HashMap<>();
        params.put("historyId", String.valueOf(historyId));
        return apiService.acceptOrder(params)
                .u(new ResponseFunc(mApplicationContext));
    }

    //周魅力榜
    public C<LiveRankListEntity> getWeekUserLiveCharm(long timeStamp) {
        return apiService.getWeekUserLiveCharm(timeStamp)
                .u(new ResponseFunc(mApplicationContext));
    }

    //送礼榜
    public C<LiveRankListEntity> getWeekUserLivePresent(long timeStamp) {
        return apiService.getWeekUserLivePresent(timeStamp)
                .u(new ResponseFunc(mApplicationContext));
    }

}
