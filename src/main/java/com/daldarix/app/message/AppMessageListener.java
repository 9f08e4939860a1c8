/*
 * Implements CloudMessageListener for the application, receiving each decoded push message that
 * CloudMessageHandler dispatches to it. Of its seventeen onMessage overloads, four have a body:
 * InCallMsg and ChatStatusMsg are logged, MusicDownloadMsg is reposted on the default EventBus,
 * and PrivateChatMsg is logged and then stored through the ChatLogic obtained from LogicFactory.
 * All other message types arrive and are ignored. Every call runs synchronously on the thread that
 * called CloudMessageHandler.handleMessage.
 */
package com.daldarix.app.message;

import android.app.Activity;

import com.daldarix.app.MyApplication;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.message.entity.CallInviteMsg;
import com.daldarix.app.message.entity.ChatInviteMsg;
import com.daldarix.app.message.entity.ChatJoinMsg;
import com.daldarix.app.message.entity.ChatStatusMsg;
import com.daldarix.app.message.entity.FeedNewMsg;
import com.daldarix.app.message.entity.GiftDonateMsg;
import com.daldarix.app.message.entity.InCallMsg;
import com.daldarix.app.message.entity.LevelUpgradeMsg;
import com.daldarix.app.message.entity.LiveMemberInviteMsg;
import com.daldarix.app.message.entity.LogUploadMsg;
import com.daldarix.app.message.entity.MatchRankMsg;
import com.daldarix.app.message.entity.MpDonateMsg;
import com.daldarix.app.message.entity.MusicDownloadMsg;
import com.daldarix.app.message.entity.NotifyMercyMsg;
import com.daldarix.app.message.entity.PrivateChatMsg;
import com.daldarix.app.message.entity.SysRingMsg;
import com.daldarix.app.message.entity.TaskRewardableMsg;

import de.greenrobot.event.EventBus;

/**
 * @Filename Description : 监听推送消息
 */
public class AppMessageListener implements CloudMessageListener {
    private static final String LOG_TAG = "[AppMessageListener] ";
    /**
     * Passed to LogicFactory whenever a private chat message needs storing.
     */
    private MyApplication mApplication;
    private InCallMsg currentInCallMsg;
    private InCallMsg cachedInCallMsg;

    public long refuseCallId = 0;

    /**
     * To receive messages an instance must be passed to CloudMessageHandler.addListener; the
     * constructor only stores the application and does not register itself.
     */
    public AppMessageListener(MyApplication application) {
        mApplication = application;
        init();
    }

    public void init() {
    }

    private void showNotifyCallDialog(Activity activity, InCallMsg inCallMsg) {
    }

    private void hideNotifyCallDialog() {
    }

    private boolean isShowingNotifyCallDialog() {
        return false;
    }

    @Override
    public void onMessage(SysRingMsg msg) {

    }

    @Override
    public void onMessage(GiftDonateMsg msg) {

    }

    @Override
    public void onMessage(MpDonateMsg msg) {

    }

    @Override
    public void onMessage(LevelUpgradeMsg msg) {

    }

    @Override
    public void onMessage(FeedNewMsg msg) {

    }

    @Override
    public void onMessage(TaskRewardableMsg msg) {

    }

    @Override
    public void onMessage(NotifyMercyMsg msg) {

    }

    @Override
    public void onMessage(CallInviteMsg msg) {

    }

    /**
     * InCallMsg and ChatStatusMsg only have their toString passed to Timber.d. Nothing else is
     * done with them here.
     */
    @Override
    public void onMessage(InCallMsg msg) {
        timber.log.Timber.d("onMessage : " + msg.toString(), new Object[0]);
    }


    @Override
    public void onMessage(ChatInviteMsg msg) {

    }

    @Override
    public void onMessage(ChatJoinMsg msg) {

    }

    @Override
    public void onMessage(ChatStatusMsg msg) {
        timber.log.Timber.d("onMessage : " + msg.toString(), new Object[0]);
    }

    @Override
    public void onMessage(MatchRankMsg msg) {

    }

    @Override
    public void onMessage(LogUploadMsg msg) {

    }

    /**
     * Handed to EventBus so its subscribers receive it.
     */
    @Override
    public void onMessage(MusicDownloadMsg msg) {
        // The very object the handler gives to every listener is posted, so subscribers share it
        // with any listener dispatched after this one.
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onMessage(PrivateChatMsg msg) {
        // Logged before saving, so the entry appears even if storing throws.
        timber.log.Timber.d("onMessage : " + msg.toString(), new Object[0]);
        // ChatLogic stores it and posts the events the conversation list and the open chat use.
        LogicFactory.getChatLogic(mApplication).savePrivateChatMsg(msg);
    }


    @Override
    public void onMessage(LiveMemberInviteMsg msg) {

    }

}
