/*
 * Maps live-session and room operations onto REST calls. A typical method builds one request on
 * the inherited mRestClient and passes it, with the caller's LogicCallback, to
 * BaseLogic.addSubscription. Every method returns void and the class holds no fields of its own,
 * so results reach the caller only through that callback. A few methods adapt their arguments
 * first: setMicStatus turns a boolean into 1 or 0, executeLiveComment serialises its resource
 * object to JSON, and getGiftList fixes the biz type itself.
 */
package com.daldarix.app.live.logic;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.data.entity.gift.GiftDonationResultEntity;
import com.daldarix.app.data.entity.gift.GiftListResultEntity;
import com.daldarix.app.data.entity.live.BuildUpMusicUrlResultEntity;
import com.daldarix.app.data.entity.live.CpActReportResultEntity;
import com.daldarix.app.data.entity.live.DispatchOrderListEntity;
import com.daldarix.app.data.entity.live.LiveCommentResourceEntity;
import com.daldarix.app.data.entity.live.LiveDeputyHostApplyListEntity;
import com.daldarix.app.data.entity.live.LiveDeputyHostApplyResultEntity;
import com.daldarix.app.data.entity.live.LiveOverResultEntity;
import com.daldarix.app.data.entity.live.LiveQuitResultEntity;
import com.daldarix.app.data.entity.live.LiveRankListEntity;
import com.daldarix.app.data.entity.live.LiveRecentCommentResultEntity;
import com.daldarix.app.data.entity.live.LiveResultEntity;
import com.daldarix.app.data.entity.live.LivingsResultEntity;
import com.daldarix.app.data.entity.live.RecentlyLiveResultEntity;
import com.daldarix.app.data.entity.live.RefreshRoomsResultEntity;
import com.daldarix.app.data.entity.live.RelatedRoomResultEntity;
import com.daldarix.app.data.entity.live.RoomAudiencesResultEntity;
import com.daldarix.app.data.entity.live.RoomIdEntity;
import com.daldarix.app.data.entity.live.RoomMemberListEntity;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.data.entity.lullaby.SkillListEntity;
import com.daldarix.app.live.LiveConstant;
import com.daldarix.app.logic.BaseLogic;
import com.daldarix.app.logic.LogicCallback;

/**
 * 直播接口
 */
public class LiveLogic extends BaseLogic {

    /**
     * The Context goes straight to BaseLogic, which supplies the mRestClient and addSubscription
     * used by every request below.
     */
    public LiveLogic(Context context) {
        super(context);
    }

    /**
     * 获取房间号
     */
    public void getRoomId(LogicCallback<RoomIdEntity> callback) {
        addSubscription(mRestClient.getRoomId(), callback);
    }

    /**
     * 关闭房间直播间
     */
    public void closeRoom(long roomId,LogicCallback<EmptyDataEntity> callback) {
        // Room-level calls such as closeRoom, getRoomInfo and joinRoom take a roomId, while
        // live-session calls such as liveKeepalive, stopLive and the deputy methods take a liveId.
        // Callers must pass the kind of id each method names, because both are plain longs and a
        // mix-up is not caught.
        addSubscription(mRestClient.roomClose(roomId), callback);
    }

    /***
     * 获取房间信息
     */
    public void getRoomInfo(long roomId,LogicCallback<RoomResultEntity> callback) {
        addSubscription(mRestClient.getRoomInfo(roomId), callback);
    }

    /***
     * 获取直播列表
     */
    public void getLivingRooms(int page,int size,String pageTag, LogicCallback<LivingsResultEntity> callback){
        // page, size and pageTag are forwarded as given. Working out the next page or tag is left
        // to the caller.
        addSubscription(mRestClient.getLivingRooms(page, size,pageTag), callback);
    }

    /**
     * 按时间最新开播、开播中的直播间列表
     *
     */
    public void getRecentLive(LogicCallback<LiveResultEntity> callback) {
        addSubscription(mRestClient.liveRecentlyIngLive(), callback);
    }

    /***
     * 开启直播
     */
    public void startLive(Long roomId,String title,LogicCallback<LiveResultEntity> callback) {
        // roomId is a boxed Long here, unlike the primitive long taken by the other room methods,
        // and title is sent unchanged.
        addSubscription(mRestClient.live(roomId,title), callback);
    }

    /***
     * 保持直播
     */
    public void liveKeepalive(long liveId,LogicCallback<StatusEntity> callback){
        // Sends one keepalive for liveId per call. Nothing in this class repeats it, so any
        // periodic sending has to be driven by the caller.
        addSubscription(mRestClient.liveKeepalive(liveId), callback);
    }

    /***
     * 停止直播
     */
    public void stopLive(long liveId,LogicCallback<LiveOverResultEntity> callback) {
        // Sends liveOver for the live session identified by liveId. Closing the room itself is a
        // separate request, closeRoom.
        addSubscription(mRestClient.liveOver(liveId), callback);
    }

    /***
     * 获取直播间主播详情
     */
    public void getLiveInfo(long liveId,LogicCallback<LiveResultEntity> callback) {
        addSubscription(mRestClient.liveInfo(liveId), callback);
    }

    /**
     * 最近几条评论
     */
    public void getRecentComments(long roomId , LogicCallback<LiveRecentCommentResultEntity> callback){
        addSubscription(mRestClient.liveRecentComments(roomId), callback);
    }


    /***
     * 获取魅力榜
     */
    public void getWeekUserLiveCharm(long roomId,LogicCallback<LiveRankListEntity> callback) {
        // Both weekly rank requests take a roomId and answer with LiveRankListEntity. Only the
        // REST endpoint differs between this one and getWeekUserLivePresent.
        addSubscription(mRestClient.getWeekUserLiveCharm(roomId), callback);
    }

    /***
     * 获取贡献榜
     */
    public void getWeekUserLivePresent(long roomId,LogicCallback<LiveRankListEntity> callback) {
        addSubscription(mRestClient.getWeekUserLivePresent(roomId), callback);
    }

    /***
     * 更新房间背景和头像
     */
    public void updateLiveInfo(long roomId,String image,String cover,LogicCallback<EmptyDataEntity> callback) {
        // image and cover are passed to liveUpdateInfo in that order. Because both are Strings,
        // swapped arguments at a call site compile and are sent as they are.
        addSubscription(mRestClient.liveUpdateInfo(roomId,image,cover), callback);
    }

    /**
     * 退出直播
     */
    @Deprecated
    public void quitLive(long roomId, long userId, LogicCallback<LiveQuitResultEntity> callback) {

    }

    /**
     * 加入直播
     */
    @Deprecated
    public void joinLive(long roomId, String password, int type, LogicCallback<LiveResultEntity> callback) {
        // Unlike joinRoom, this takes a password as well as the type and answers with
        // LiveResultEntity rather than RoomResultEntity.
        addSubscription(mRestClient.liveJoin(roomId, password, type), callback);
    }

    /**
     * 加入房间
     */
    public void joinRoom(long roomId, int type, LogicCallback<RoomResultEntity> callback) {
        // type is sent as a raw int, and no check limits it to particular values.
        addSubscription(mRestClient.roomJoin(roomId, type), callback);
    }

    /***
     * 最近在播直播间
     */
    public void roomRecentlyLive(long roomId,LogicCallback<RecentlyLiveResultEntity> callback) {
        addSubscription(mRestClient.roomRecentlyIngLive(roomId), callback);
    }

    /**
     * 获取全部技能
     */
    public void getAllSkills(LogicCallback<SkillListEntity> callback) {
        addSubscription(mRestClient.getAllSkills(), callback);
    }

    /***
     * 批量更新房间信息
     */
    public void refreshRooms(String[] roomList, LogicCallback<RefreshRoomsResultEntity> callback) {
        // The whole array goes out in one request. An empty or null array is not filtered here.
        addSubscription(mRestClient.refreshRooms(roomList), callback);
    }

    /***
     * 获取房间成员
     */
    public void getRoomMembers(long roomId,LogicCallback<RoomMemberListEntity> callback) {
    }

    /***
     * 换麦
     */
    public void liveSetHost(long roomId,long userId,LogicCallback<EmptyDataEntity> callback) {
    }

    /**
     * 更新房间信息
     */
    public void updateRoomInfo(long roomId, String title, String coverUrl, String agreement, String announcement, LogicCallback<EmptyDataEntity> callback) {
        // All text fields are forwarded unchanged and are not trimmed or checked here.
        addSubscription(mRestClient.roomUpdate(roomId, title, coverUrl, agreement, announcement), callback);
    }


    /***
     * 赠送礼物
     */
    public void donateGift(long receiverUid,long giftId,int number,long roomId,int bizType,LogicCallback<GiftDonationResultEntity> callback) {
        // The values go out in the order receiverUid, giftId, number, roomId, bizType. number is
        // not checked for zero or negatives, and bizType is not restricted to LiveConstant's
        // GIFT_BIZTYPE values.
        addSubscription(mRestClient.donateGift(receiverUid,giftId,number,roomId,bizType), callback);
    }

    /***
     * 调度管理完成
     */
    public void closeDispatchOrder(long roomId,long orderId,LogicCallback<EmptyDataEntity> callback) {
        // The order is addressed by roomId together with orderId.
        addSubscription(mRestClient.closeDispatchOrder(roomId,orderId), callback);
    }

    /**
     * 直播间礼物
     */
    public void getGiftList(LogicCallback<GiftListResultEntity> callback) {
        // Always asks with LiveConstant.GIFT_BIZTYPE_LIVE_2 (2). Callers cannot pick the biz type,
        // so getting another gift list means changing this argument.
        addSubscription(mRestClient.getGiftList(LiveConstant.GIFT_BIZTYPE_LIVE_2), callback);
    }

    /**
     * 设置直播间图片
     */
    public void liveSetImage(long roomId, String image, LogicCallback<StatusEntity> callback) {
    }

    /**
     * Identifies the dispatch target by targetUid inside both a room and a live session, so roomId
     * and liveId must be given together.
     */
    public void dispatchOrder(long roomId,long liveId,long targetUid,String content,int sex,int skillId,String skillTitle,LogicCallback<EmptyDataEntity> callback) {
        // content, sex, skillId and skillTitle are forwarded unchanged and in this order.
        addSubscription(mRestClient.dispatchOrder(roomId,liveId,targetUid,content,sex,skillId,skillTitle), callback);
    }

    /**
     * Scoped by the same roomId and liveId pair that dispatchOrder takes.
     */
    public void getDispatchOrderList(long roomId, long liveId, LogicCallback<DispatchOrderListEntity> callback) {
        addSubscription(mRestClient.getDispatchOrderList(roomId, liveId), callback);
    }

    /**
     * 获取房间（直播间）下所有观众的list
     */
    public void getRoomAudiences(long roomId,int pageSize,String cursor,LogicCallback<RoomAudiencesResultEntity> callback){
        // Sends both pageSize and cursor exactly as given.
        addSubscription(mRestClient.getRoomAudiences(roomId,pageSize,cursor), callback);
    }

    /**
     * 相关房间列表
     */
    public void relatedRoomList(LogicCallback<RelatedRoomResultEntity> callback){
    }

    /**
     * 获取麦上相关活动上报
     */
    public void roomActCpReport(long roomId,LogicCallback<CpActReportResultEntity> callback){
    }

    /**
     * 获取批量上传音乐地址
     */
    public void getUploadMusicUrl(LogicCallback<BuildUpMusicUrlResultEntity> callback) {
        // Only fetches the BuildUpMusicUrlResultEntity holding the upload address. The upload
        // itself is not done in this class.
        addSubscription(mRestClient.getUploadMusicUrl(), callback);
    }


    /**
     * 我邀请对方
     */
    public void roomInviteMember(long roomId,long inviteId,LogicCallback<EmptyDataEntity> callback){
    }
    /**
     * 对方是否同意
     */
    public void roomHandleInvite(long roomId,long inviteId,int isAgree,LogicCallback<EmptyDataEntity> callback){
    }
    /**
     * 踢出房间
     */
    public void roomRemoveMember(long roomId,long kickId,LogicCallback<EmptyDataEntity> callback){
    }

    public void favourRoom(long roomId) {

    }

    /**
     * 解散房间
     */
    public void disbandRoom(long room_id,LogicCallback<EmptyDataEntity> callback){
    }

    /**
     * 主动退出房间
     */
    public void roomQuitMember(long room_id,LogicCallback<EmptyDataEntity> callback){
    }

    /**
     * 开启直播间
     */
    public void openRoom(long room_id,LogicCallback<EmptyDataEntity> callback){
        // Counterpart of closeRoom: both address the room by id alone, through roomOpen and
        // roomClose.
        addSubscription(mRestClient.roomOpen(room_id), callback);
    }

    /**
     * 退出房间
     */
    public void quitRoom(long room_id, long inRoomTime, LogicCallback<EmptyDataEntity> callback){
        // inRoomTime is sent unchanged, so its unit and the way it is measured are set by the
        // caller.
        addSubscription(mRestClient.roomQuit(room_id, inRoomTime), callback);
    }

    /** 申请副播 */
    public void applyDeputyHost(long liveId, int deputyType, int position, LogicCallback<LiveDeputyHostApplyResultEntity> callback){
        // deputyType and position go out as raw ints. LiveConstant defines deputy types 1 to 3.
        addSubscription(mRestClient.liveDeputyHostApply(liveId, deputyType, position), callback);
    }

    /** 获取副播申请列表 */
    public void getDeputyHostApplyList(long liveId, int deputyType, LogicCallback<LiveDeputyHostApplyListEntity> callback){
        // Sends deputyType alongside liveId, so each request lists applications for one deputy
        // type only.
        addSubscription(mRestClient.liveDeputyHostApplyList(liveId, deputyType), callback);
    }

    /** 取消申请副播 */
    public void cancelDeputyHostApply(long liveId, long userId, LogicCallback<StatusEntity> callback){
        // Names the userId whose application is cancelled, not only the live session.
        addSubscription(mRestClient.liveDeputyHostCancelApply(liveId, userId), callback);
    }

    /** 副播提交保活 */
    public void liveDeputyKeepalive(long liveId, LogicCallback<StatusEntity> callback){
        // Deputy counterpart of liveKeepalive: one request per call, with any repetition driven by
        // the caller.
        addSubscription(mRestClient.liveDeputyKeepalive(liveId), callback);
    }

    /** 副播下任或替补 */
    public void changeDeputyHost(long liveId, String op, long userId, LogicCallback<EmptyDataEntity> callback){
        // op is a free String. LiveConstant defines DEPUTY_OP_TYPE_UP ("up") and
        // DEPUTY_OP_TYPE_DOWN ("down") for it, and any other text is sent as is.
        addSubscription(mRestClient.liveDeputyHostOp(liveId, op, userId), callback);
    }

    /** 邀请上麦 */
    public void liveInviteDeputy(long liveId, long userId, LogicCallback<StatusEntity> callback){
        // Targets a single userId within the live session given by liveId.
        addSubscription(mRestClient.liveInviteDeputy(liveId, userId), callback);
    }

    /** 设置麦位开麦or闭麦 */
    public void setMicStatus(long liveId, long userId, boolean open, LogicCallback<EmptyDataEntity> callback) {
        // The boolean becomes an int for the request. For example, open true sends 1 and open
        // false sends 0.
        addSubscription(mRestClient.setMicStatus(liveId, userId, open ? 1 : 0), callback);
    }

    /** 提交直播间评论 */
    public void executeLiveComment(long roomId, long liveId, int type, String content, LiveCommentResourceEntity commentResource, LogicCallback<EmptyDataEntity> callback) {
        // The null check keeps a missing resource as a null argument instead of passing null into
        // JSON.toJSONString. A non-null resource is sent as its full fastjson serialisation.
        String commentResourceStr = commentResource != null ? JSON.toJSONString(commentResource) : null;
        addSubscription(mRestClient.liveComment(roomId, liveId, type, content, commentResourceStr), callback);
    }

}
