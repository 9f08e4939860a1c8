/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method has one GET or POST path
 * and returns an RxJava Observable of HttpResult wrapping a typed entity. Form-encoded POSTs send
 * their arguments as single fields or as a string FieldMap. GET calls use path or query
 * parameters, and placeholders such as roomId, liveId and uid in a path are filled from the
 * matching annotated argument. The follow, follower and wallet-log lists take a size and a context
 * cursor; WalletChangeLogListEntity returns the next context along with a hasMore flag.
 */
package com.daldarix.app.data.net;

import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.ExchangeEntity;
import com.daldarix.app.data.entity.RechargeListEntity;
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
import com.daldarix.app.data.net.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * 用户注册
     * @param map 参数集合
     * @return 注册结果
     */
    @FormUrlEncoded
    @POST("register")
    Observable<HttpResult<AccountDataEntity>> register(@FieldMap Map<String, String> map);

    /**
     * 用户登出
     */
    @POST("logout")
    Observable<HttpResult<Boolean>> logout();

    /**
     * 用户登录
     *
     * @param map 参数集合
     * @return 登录结果
     */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResult<AccountDataEntity>> login(@FieldMap Map<String, String> map);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("thirdLogin")
    Observable<HttpResult<AccountDataEntity>> thirdLogin(@FieldMap Map<String,String> map);

    /**
     * 完成用户注册
     * @param accountJson 账户信息 JSON
     */
    @FormUrlEncoded
    @POST("account/completeRegister")
    Observable<HttpResult<EmptyDataEntity>> accountCompleteRegister(@Field("accountJson") String accountJson);

    /**
     * Takes no arguments and sends a POST with an empty body. The reply uses the same
     * AccountDataEntity type that register, login and thirdLogin return.
     */
    @POST("account/getUserInfoByToken")
    Observable<HttpResult<AccountDataEntity>> getUserInfoByToken();


    /**
     * 设置位置
     */
    @FormUrlEncoded
    @POST("/account/setLocation")
    Observable<HttpResult<AddressResultEntity>> accountSetLocation(@Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * 更新用户信息
     * @param map 参数集合
     */
    @FormUrlEncoded
    @POST("account/update")
    Observable<HttpResult<UserInfoEntity>> updateAccount(@FieldMap Map<String,String> map);



    /**
     * 获取当前用户与目标用户之间的关注状态
     *
     * @param uid       当前用户id
     * @param otherUids 目标用户id
     * @return 目标用户关注状态的关系
     */
    @FormUrlEncoded
    @POST("user/{uid}/followStatus")
    Observable<HttpResult<List<Boolean>>> getFollowStatus(@Path("uid") long uid,
                                                          @Field("otherUids") long otherUids);
    /**
     * 通过用户Uid批量获取用户之间的关注状态
     *
     * @param uid       当前用户id
     * @param otherUids 逗号分隔字符串，表示需要查询的目标用户
     * @return 目标用户关注状态的关系
     */
    @FormUrlEncoded
    @POST("user/{uid}/followStatus")
    Observable<HttpResult<List<Boolean>>> getGroupFollowStatus(@Path("uid") long uid,
                                                               @Field("otherUids") String otherUids);


    /**
     * 分页获取用户关注列表
     *
     * @param otherUid    对方 uid
     * @param size        每页的需要的关注列表数量
     * @param joinContext 分页游标
     * @return 关注列表对象
     */
    @FormUrlEncoded
    @POST("user/{otherUid}/follows")
    Observable<HttpResult<FollowListEntity>> getFollows(@Path("otherUid") Long otherUid, @Field("size") Integer size, @Field("context") String joinContext);

    /**
     * 获取用户粉丝列表
     *
     * @param otherUid    对方 uid
     * @param size        每页的需要的粉丝列表数量。
     * @param joinContext 分页游标。
     * @return 关注列表对象
     */
    @FormUrlEncoded
    @POST("user/{otherUid}/followers")
    Observable<HttpResult<FollowListEntity>> getFollowers(@Path("otherUid") Long otherUid, @Field("size") Integer size, @Field("context") String joinContext);


    /**
     * 获取用户简单信息
     */
    @GET("user/{otherUid}/someInfos")
    Observable<HttpResult<UserSomeInfoEntity>> getUserSimpleInfoByUid(@Path("otherUid") Long otherUid);



    /**
     * 获取用户简单信息v2
     */
    @GET("user/{otherUid}/someInfosV2")
    Observable<HttpResult<UserSomeInfoEntity>> getUserSimpleInfoByUidV2(@Path("otherUid") Long otherUid);

    /**
     * 获取音乐文件上传链接
     *
     * @return 上传链接结果数据实体
     */
    @FormUrlEncoded
    @POST("/api/buildUpMusicUrl")
    Observable<HttpResult<BuildUpMusicUrlResultEntity>> getUploadMusicUrl(@FieldMap Map<String, String> map);


    /**
     * 关注一个用户
     *
     * @param uid 用户 id
     * @return 标准返回结果
     */
    @FormUrlEncoded
    @POST("user/follow")
    Observable<HttpResult<UserFollowResultEntity>> addUserFollow(@Field("toUid") long uid);

    /**
     * 取消关注一个用户
     *
     * @param uid 用户 id
     * @return 标准返回结果
     */
    @FormUrlEncoded
    @POST("user/unfollow")
    Observable<HttpResult<UserFollowResultEntity>> cancelUserFollow(@Field("toUid") long uid);


    /**
     * 创建/获取房间号
     */
    @FormUrlEncoded
    @POST("room/roomId")
    Observable<HttpResult<RoomIdEntity>> getRoomId(@FieldMap Map<String,String> params);


    /**
     * 获取房间信息
     */
    @GET("room/{roomId}")
    Observable<HttpResult<RoomResultEntity>> getRoomInfo(@Path("roomId") long roomId);

    /**
     * 获取房间观众列表
     */
    @FormUrlEncoded
    @POST("room/{roomId}/audiences")
    Observable<HttpResult<RoomAudiencesResultEntity>> roomAudiences(@Path("roomId") long roomId, @FieldMap Map<String, String> params);

    /**
     * 加入房间
     */
    @FormUrlEncoded
    @POST("room/{roomId}/join")
    Observable<HttpResult<RoomResultEntity>> roomJoin(@Path("roomId") long roomId, @Field("isReturn") int isReturn);

    /**
     * 离开房间
     */
    @FormUrlEncoded
    @POST("room/{roomId}/quit")
    Observable<HttpResult<EmptyDataEntity>> roomQuit(@Path("roomId") long roomId, @FieldMap Map<String, String> params);


    /**
     * 关闭房间
     */
    @POST("room/{roomId}/close")
    Observable<HttpResult<EmptyDataEntity>> roomClose(@Path("roomId") long roomId);


    /**
     * 打开房间
     */
    @POST("room/{roomId}/open")
    Observable<HttpResult<EmptyDataEntity>> roomOpen(@Path("roomId") long roomId);


    /**
     * 获取礼品列表
     */
    @FormUrlEncoded
    @POST("gift/list")
    Observable<HttpResult<GiftListResultEntity>> getGiftList(@FieldMap Map<String,String> params);

    /**
     * 送礼物
     */
    @FormUrlEncoded
    @POST("gift/donationV2")
    Observable<HttpResult<GiftDonationResultEntity>> donateGift(@FieldMap Map<String,String> params);

    /**
     * 开启直播
     */
    @FormUrlEncoded
    @POST("live")
    Observable<HttpResult<LiveResultEntity>> live(@FieldMap Map<String, String> params);

    /**
     * 加入直播
     */
    @FormUrlEncoded
    @POST("live/{liveId}/join")
    Observable<HttpResult<LiveResultEntity>> liveJoin(@Path("liveId") long liveId, @FieldMap Map<String, String> params);



    /**
     *获取直播记录
     */
    @FormUrlEncoded
    @POST("/live/recentlyLive")
    Observable<HttpResult<LiveResultEntity>> liveRecentlyIngLive(@FieldMap Map<String, String> params);


    /**
     * 查询直播信息
     */
    @GET("live/{liveId}")
    Observable<HttpResult<LiveResultEntity>> liveInfo(@Path("liveId") long liveId);

    /**
     *查询直播列表
     */
    @FormUrlEncoded
    @POST("/room/livingRooms")
    Observable<HttpResult<LivingsResultEntity>> livings(@FieldMap Map<String, String> params);

    /**
     *获取直播间信息
     */
    @FormUrlEncoded
    @POST("/room/livingRooms")
    Observable<HttpResult<LivingsResultEntity>> getLivingRooms(@FieldMap Map<String, String> params);


    /**
     * 发送发言信息
     */
    @FormUrlEncoded
    @POST("/message/sendMsg4Lullaby")
    Observable<HttpResult<MessageResultEntity>> sendChatMsg(@FieldMap Map<String, String> params);

    /**
     * 退出直播
     */
    @FormUrlEncoded
    @POST("live/{liveId}/quit")
    Observable<HttpResult<LiveQuitResultEntity>> liveQuit(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 结束直播
     */
    @FormUrlEncoded
    @POST("live/{liveId}/over")
    Observable<HttpResult<LiveOverResultEntity>> liveOver(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 邀请副播
     */
    @FormUrlEncoded
    @POST("live/{liveId}/inviteDeputyHost")
    Observable<HttpResult<EmptyDataEntity>> liveInviteDeputy(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 像主播点击上下麦或静音
     */
    @FormUrlEncoded
    @POST("live/{liveId}/setMicStatus")
    Observable<HttpResult<EmptyDataEntity>> setMicStatus(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 提交更新
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/update")
    Observable<HttpResult<EmptyDataEntity>> roomUpdate(@Path("roomId") long roomId, @FieldMap Map<String, String> params);

    /**
     * 更新主播直播间信息
     */
    @FormUrlEncoded
    @POST("/live/{liveId}/update")
    Observable<HttpResult<EmptyDataEntity>> liveUpdateInfo(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 刷新直播间信息
     */
    @FormUrlEncoded
    @POST("/room/refreshRooms")
    Observable<HttpResult<RefreshRoomsResultEntity>> refreshRooms(@Field("roomIds") String roomIds);



    /**
     * 观众直播间派单
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/order")
    Observable<HttpResult<EmptyDataEntity>> dispatchOrder(@Path("roomId") long roomId, @FieldMap Map<String, String> params);




    /**
     * 主播已读派单列表
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/orders")
    Observable<HttpResult<DispatchOrderListEntity>> getDispatchOrderList(@Path("roomId") long roomId, @FieldMap Map<String, String> params);


    /**
     * 接单
     */
    @FormUrlEncoded
    @POST("/wxLullaby/order/accept")
    Observable<HttpResult<EmptyDataEntity>> acceptOrder(@FieldMap Map<String, String> params);



    /**
     * 发言
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/comment")
    Observable<HttpResult<EmptyDataEntity>> liveComment(@Path("roomId") long roomId, @FieldMap Map<String, String> params);

    /**
     * 主动申请副播
     */
    @FormUrlEncoded
    @POST("live/{liveId}/deputyHost/apply")
    Observable<HttpResult<LiveDeputyHostApplyResultEntity>> liveDeputyHostApply(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST("live/{liveId}/deputyHost/cancelApply")
    Observable<HttpResult<EmptyDataEntity>> liveDeputyHostCancelApply(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 同意/拒绝申请
     */
    @FormUrlEncoded
    @POST("live/{liveId}/deputyHost/{opType}")
    Observable<HttpResult<EmptyDataEntity>> liveDeputyHostOp(@Path("liveId") long liveId,@Path("opType") String opType, @FieldMap Map<String, String> params);


    /**
     * 获取副播申请列表
     */
    @FormUrlEncoded
    @POST("live/{liveId}/deputyHost/applies")
    Observable<HttpResult<LiveDeputyHostApplyListEntity>> liveDeputyHostApplyList(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 直播间保活
     */
    @FormUrlEncoded
    @POST("live/{liveId}/keepAlive")
    Observable<HttpResult<EmptyDataEntity>> liveKeepalive(@Path("liveId") long liveId, @FieldMap Map<String, String> params);

    /**
     * 副播直播间保活
     */
    @FormUrlEncoded
    @POST("live/{liveId}/keepAlive/deputyHost")
    Observable<HttpResult<EmptyDataEntity>> liveDeputyKeepalive(@Path("liveId") long liveId, @FieldMap Map<String, String> params);



    /**
     * 查询进入看过的房间
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/recentlyLive")
    Observable<HttpResult<RecentlyLiveResultEntity>> roomRecentlyLive(@Path("roomId") Long roomId, @FieldMap Map<String, String> params);


    /**
     * 用户主页查看最近直播间弹幕
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/comment/recently")
    Observable<HttpResult<LiveRecentCommentResultEntity>> liveRecentComments(@Path("roomId") long roomId, @FieldMap Map<String, String> params);


    /**
     * 订单消息查询
     */
    @FormUrlEncoded
    @POST("/wxLullaby/order/message")
    Observable<HttpResult<OrderListEntity>> orderList(@FieldMap Map<String, String> params);

    /**
     * 助眠师试听列表查询
     */
    @FormUrlEncoded
    @POST("/wxLullaby/auditionsOrderList")
    Observable<HttpResult<AuditionListEntity>> auditionList(@FieldMap Map<String, String> params);

    /**
     * 拒绝订单服务
     */
    @FormUrlEncoded
    @POST("/room/{roomId}/setOrderEnd")
    Observable<HttpResult<EmptyDataEntity>> closeDispatchOrder(@Path("roomId") long roomId, @FieldMap Map<String, String> params);

    /**
     * 申请退款
     */
    @FormUrlEncoded
    @POST("/wxLullaby/order/confirmRefund")
    Observable<HttpResult<EmptyDataEntity>> confirmRefund(@FieldMap Map<String, String> params);

    /**
     * 用户单个技能信息
     */
    @FormUrlEncoded
    @POST("wxLullaby/userInfoCard")
    Observable<HttpResult<LullabyUserInfoEntity>> getLullabyUserInfo(@FieldMap Map<String, String> params);

    /**
     * 关注助眠师
     */
    @FormUrlEncoded
    @POST("wxLullaby/follow")
    Observable<HttpResult<EmptyDataEntity>> followLullabyUser(@FieldMap Map<String, String> params);

    /**
     * 获取助眠师技能列表
     */
    @GET("wxLullaby/allSkills")
    Observable<HttpResult<SkillListEntity>> getAllSkills();


    /**
     * 获取首页助眠师冲榜接口
     */
    @FormUrlEncoded
    @POST("/wxLullaby/billboard/week/userLiveCharm")
    Observable<HttpResult<LiveRankListEntity>> getWeekUserLiveCharm(@Field("roomId") long roomId);

    /**
     * 榜单，获取本周一定时间段接受礼物排行榜
     */
    @FormUrlEncoded
    @POST("/wxLullaby/billboard/week/userLivePresent")
    Observable<HttpResult<LiveRankListEntity>> getWeekUserLivePresent(@Field("roomId") long roomId);



    /**
     * 获取所有充值列表
     *
     * @return 充值列表
     */
    @GET("api/products4RechargePageShow")
    Observable<HttpResult<RechargeListEntity>> getRechargeItemList(@Query("version") String version);


    /**
     * 将用户的所有收益（包含含支出的部分）转换为人民币
     *
     * @param income 接口给出的收益值
     * @return 提交结果
     */
    @GET("api/incomeExchangeToRMB")
    Observable<HttpResult<ExchangeEntity>> exchangeToRMB(@Query("income") long income);

    /**
     * 获取用户的财富日志列表
     *
     * @param size    需要查询的日志数量
     * @param context 分页游标,第一次为 0
     * @return 返回用户的财富日志列表和分页游标
     */
    @FormUrlEncoded
    @POST("wallet/worthChangeLogs")
    Observable<HttpResult<WalletChangeLogListEntity>> walletChangeLogs(@Field("size") int size, @Field("context") String context);


    /**
     * 用户提现请求
     *
     * @param txGem 提现的数量
     * @param realName 真实姓名
     * @param idNo 身份证号码
     * @return 标准返回结果
     */
    @FormUrlEncoded
    @POST("wallet/makeWithdrawals")
    Observable<HttpResult<EmptyDataEntity>> walletWithdraw(@Field("txMoney") long txGem, @Field("realName") String realName, @Field("idNo") String idNo);


    /**
     * 用户收益提现请求
     *
     * @param txGem 提现的数量，单位是平台货币
     * @return 标准返回结果
     */
    @FormUrlEncoded
    @POST("wealth/makeWithdrawals")
    Observable<HttpResult<EmptyDataEntity>> makeWithdrawals(@Field("txGem") long txGem);

    /**
     * 获取个人钱包详情
     */
    @FormUrlEncoded
    @POST("wallet/detail")
    Observable<HttpResult<WalletDetailEntity>> walletDetail(@FieldMap Map<String, String> params);


    /**
     * 获取提现信息
     */
    @FormUrlEncoded
    @POST("wallet/withdrawalsAssistInfos")
    Observable<HttpResult<WalletWithdrawInfoEntity>> walletWithdrawInfo(@FieldMap Map<String, String> params);


    /**
     * 金币转收益
     */
    @FormUrlEncoded
    @POST("wallet/exchangeMoney")
    Observable<HttpResult<WalletExchangeMoneyEntity>> walletExchangeMoney(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("/wallet/receiveRewardByToken")
    Observable<HttpResult<WalletRewardInfoEntity>> walletReceiveRewardByToken(@Field("receiveRewardToken") String token);



}
