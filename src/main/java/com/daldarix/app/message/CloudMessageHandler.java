/*
 * Decodes push message payloads and fans them out to registered CloudMessageListener instances.
 * handleMessage takes the push content as Base64 text, decodes it and parses it as a JSON array;
 * each element carries baseType, subType and msg, and handleSingleMessage maps that pair to a
 * message class, converts msg into it with fastjson, and calls the matching onMessage overload on
 * every listener in registration order. The handler is a process-wide singleton whose listener
 * list is shared state changed by addListener, removeListener and clearAllListeners. Messages that
 * arrive while the list is empty are dropped.
 */
package com.daldarix.app.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.common.util.ase.Base64;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 在这里截取最新的消息, 解析并进行分发.
 */

public class CloudMessageHandler {

    private static final String LOG_TAG = "[CloudMessageHandler] ";
    /**
     * Compared against baseType for system messages; the other base types appear as the literals
     * 2, 3 and 4.
     */
    private static final int MSG_TYPE_BASE_SYS = 1;
    private static final int MSG_TYPE_SUB_DANMU = 6;
    /**
     * Created on the first getInstance call and kept in this static field from then on.
     */
    private static CloudMessageHandler instance = null;
    /**
     * Dispatch follows insertion order; a listener added twice is called twice per message.
     * Changing the list from inside an onMessage call can make the for-each loop throw
     * ConcurrentModificationException, which handleMessage catches and logs for that element.
     */
    private List<CloudMessageListener> listeners = new ArrayList<>();

    private CloudMessageHandler() {

    }

    /**
     * The outer null check skips locking once the instance exists; the inner one stops a thread
     * that waited on the lock from creating a second instance.
     */
    public static CloudMessageHandler getInstance() {
        if (instance == null) {
            synchronized (CloudMessageHandler.class) {
                if (instance == null) {
                    instance = new CloudMessageHandler();
                }
            }
        }
        return instance;
    }

    private void handleSingleMessage(JSONObject jSONObject) {
        // Zero defaults mean a failed read matches no branch: a missing baseType unboxes null and
        // throws inside the try, leaving baseType 0 so nothing is dispatched.
        int baseType = 0;
        int subType = 0;
        JSONObject msg = null;

        try {
            baseType = jSONObject.getInteger(MessageConstant.KEY_BASETYPE);
            subType = jSONObject.getInteger(MessageConstant.KEY_SUBTYPE);
            // If baseType and subType parse but msg is absent, msg stays null and the first
            // toJavaObject call below throws; handleMessage catches that.
            msg = jSONObject.getJSONObject(MessageConstant.KEY_MSG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Handled system subtypes are 1, 3, 4, 5, 6, 9, 10, 12, 13 and 14; 2 and 11 are listed as
        // ignored and any other subtype is ignored too. Each branch converts msg once and passes
        // that one object to every listener, so a change one listener makes is seen by those after
        // it.
        if (baseType == MSG_TYPE_BASE_SYS) {                // 系统消息
            if (subType == 1) {             // 系统铃声
                SysRingMsg sysRingMsg = msg.toJavaObject(SysRingMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(sysRingMsg);
                }
            } else if (subType == 2) {
                // 不处理
            } else if (subType == 3) {      // 礼物赠送通知
                GiftDonateMsg giftDonateMsg = msg.toJavaObject(GiftDonateMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(giftDonateMsg);
                }
            } else if (subType == 4) {      // 任务奖励可领取通知
                TaskRewardableMsg rewardableMsg = msg.toJavaObject(TaskRewardableMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(rewardableMsg);
                }
            } else if (subType == 5) {      // 获得慈悲券
                NotifyMercyMsg notifyMercyMsg = msg.toJavaObject(NotifyMercyMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(notifyMercyMsg);
                }
            } else if (subType == 6) {      // 语音聊天邀请
                CallInviteMsg callInviteMsg = msg.toJavaObject(CallInviteMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(callInviteMsg);
                }
            } else if (subType == 9) {      // 背景音乐下载提醒
                MusicDownloadMsg downloadMsg = msg.toJavaObject(MusicDownloadMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(downloadMsg);
                }
            } else if (subType == 10) {    // 日志上传通知
                LogUploadMsg logUploadMsg = msg.toJavaObject(LogUploadMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(logUploadMsg);
                }
            } else if (subType == 11) {
                // 不处理
            } else if (subType == 12) {    // 魔法点赠送通知
                MpDonateMsg mpDonateMsg = msg.toJavaObject(MpDonateMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(mpDonateMsg);
                }
            } else if (subType == 13) {    // 等级提升 消息
                LevelUpgradeMsg levelUpgradeMsg = msg.toJavaObject(LevelUpgradeMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(levelUpgradeMsg);
                }
            } else if (subType == 14) {    // 发单提醒 消息
                FeedNewMsg feedNewMsg = msg.toJavaObject(FeedNewMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(feedNewMsg);
                }
            }

        } else if (baseType == 2) {         // 私聊消息
            // Subtype 5 and any value outside this set are dropped. The subtype is copied into
            // contentType after conversion, overriding any contentType inside msg; for example
            // subType 3 yields contentType 3.
            if (subType == 1 || subType == 2 || subType == 3 || subType == 4 || subType == 6 || subType == 7) {
                PrivateChatMsg privateChatMsg = msg.toJavaObject(PrivateChatMsg.class);
                privateChatMsg.contentType = subType;
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(privateChatMsg);
                }
            }

        } else if (baseType == 3) {         // 厅消息
            // Handled room subtypes are 1, 2, 3, 4 and 9; 7 is listed as ignored, as are all
            // others.
            if (subType == 1) {
                InCallMsg inCallMsg = msg.toJavaObject(InCallMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(inCallMsg);
                }
            } else if (subType == 2) {      // 立即进厅
                ChatJoinMsg chatJoinMsg = msg.toJavaObject(ChatJoinMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(chatJoinMsg);
                }
            } else if (subType == 3) {      // 厅状态
                ChatStatusMsg chatStatusMsg = msg.toJavaObject(ChatStatusMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(chatStatusMsg);
                }
            } else if (subType == 4) {      // 匹配等级变化通知
                MatchRankMsg matchRankMsg = msg.toJavaObject(MatchRankMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(matchRankMsg);
                }
            } else if (subType == 7) {
                // 不处理
            } else if (subType == 9) {      // 厅邀请
                ChatInviteMsg inviteMsg = msg.toJavaObject(ChatInviteMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(inviteMsg);
                }
            }

        } else if (baseType == 4) {         // 会员消息
            // Only subtype 1 is handled for this base type.
            if (subType == 1) {             // 厅成员邀请
                LiveMemberInviteMsg liveMemberInviteMsg = msg.toJavaObject(LiveMemberInviteMsg.class);
                for (CloudMessageListener listener : listeners) {
                    listener.onMessage(liveMemberInviteMsg);
                }
            }
        }
    }

    /**
     * No duplicate check is made; see the listeners field.
     */
    public void addListener(CloudMessageListener listener) {
        listeners.add(listener);
    }

    /**
     * After this, handleMessage returns at its first check until a listener is added again.
     */
    public void clearAllListeners() {
        listeners.clear();
    }

    public void handleMessage(CPushMessage cPushMessage) {
        // Messages arriving with no listener registered are dropped, not queued; a null message or
        // empty content also returns here.
        if (listeners.size() == 0 || cPushMessage == null || StringUtils.isEmpty(cPushMessage.getContent())) {
            timber.log.Timber.d(" No listener or empty message" , new Object[0]);
            return;
        }

        JSONArray jSONArray;
        try {
            // The decoded content must be a JSON array; any exception from decoding or parsing
            // logs and drops the whole push.
            jSONArray = JSON.parseArray(Base64.decode(cPushMessage.getContent()));
        } catch (Exception e) {
            timber.log.Timber.d("Fail to parse message to array!", new Object[0]);
            e.printStackTrace();
            return;
        }

        if (jSONArray.size() == 0) {
            return;
        }

        // Elements are handled one at a time, each in its own try. Example: if the first element
        // has baseType 1 and subType 3 but no msg, and the second has baseType 2, subType 3 and a
        // msg, the first throws on the null msg and is only logged, while the second still reaches
        // every listener as a PrivateChatMsg with contentType 3.
        for (int i = 0; i < jSONArray.size(); i++) {
            JSONObject object = jSONArray.getJSONObject(i);
            try {
                handleSingleMessage(object);
            }catch (Exception e) {
                timber.log.Timber.d("Fail to handle single message : " + object.toString(), new Object[0]);
                e.printStackTrace();
            }
        }
    }

    /**
     * ArrayList.remove uses equals and removes only the first match; a listener not in the list
     * leaves it unchanged.
     */
    public void removeListener(CloudMessageListener listener) {
        listeners.remove(listener);
    }
}
