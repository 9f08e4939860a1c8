/*
 * Keeps one MQTT connection for live-room messages and turns each arriving payload into a typed
 * room message posted on the EventBus. subscribeTopic and unsubscribeTopic share a list of wanted
 * topics; the first subscribe, or one made after the connection dropped, connects and then
 * subscribes every listed topic. The client callback hands each payload to handleMessage, which
 * reads baseType and subType, picks a LiveBaseMsg subclass through getMsgClass and fills it from
 * the JSON. A lost connection only posts MqttDisconnectEvent, and the next subscribeTopic call
 * reconnects with the same client.
 */
package com.daldarix.app.live.message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daldarix.app.common.Constants;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.live.message.entity.LiveActResultMsg;
import com.daldarix.app.live.message.entity.LiveActStatusMsg;
import com.daldarix.app.live.message.entity.LiveApplyDeputyHostMsg;
import com.daldarix.app.live.message.entity.LiveBaseMsg;
import com.daldarix.app.live.message.entity.LiveCloseMsg;
import com.daldarix.app.live.message.entity.LiveCommentMsg;
import com.daldarix.app.live.message.entity.LiveFollowHostMsg;
import com.daldarix.app.live.message.entity.LiveGiftDonateMsg;
import com.daldarix.app.live.message.entity.LiveInviteDeputyMsg;
import com.daldarix.app.live.message.entity.LiveMicStatusMsg;
import com.daldarix.app.live.message.entity.LiveNewAudienceMsg;
import com.daldarix.app.live.message.entity.LiveQuitRoomMsg;
import com.daldarix.app.live.message.entity.LiveRoomDisbandMsg;
import com.daldarix.app.live.message.entity.LiveSetHostMsg;
import com.daldarix.app.live.message.entity.LiveSetImageMsg;
import com.daldarix.app.live.message.entity.LiveStartMsg;
import com.daldarix.app.live.message.entity.LiveSystemMsg;
import com.daldarix.app.live.message.entity.LiveUnkowMsg;
import com.daldarix.app.live.message.entity.LiveUpdateMsg;
import com.daldarix.app.log.LogUtil;
import com.daldarix.app.message.MessageConstant;

import de.greenrobot.event.EventBus;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Room messages over MQTT: connects, subscribes and unsubscribes per room, and posts each message
 * that arrives as a LiveXxxMsg on the EventBus.
 * The calls block and must run off the main thread (the callers use AsyncTask.execute).
 */
public class MqttManager {
    private static final String LOG_TAG = "[MqttManager] ";

    /**
     * Setting that names the broker, e.g. tcp://127.0.0.1:1883. Without it the broker is taken to
     * run on port 1883 of the API host.
     */
    private static final String KEY_BROKER = "daldarix.mqtt.broker";
    private static final int DEFAULT_BROKER_PORT = 1883;
    /**
     * QoS 1 is MQTT's at-least-once level, so a room message can arrive more than once.
     */
    private static final int QOS = 1;

    /**
     * baseType of the room messages; the push messages (CloudMessageHandler) use 1 to 4
     */
    private static final int MSG_TYPE_BASE_LIVE = 5;
    /* subTypes of the room messages */
    private static final int MSG_TYPE_SUB_LIVE_START = 1;
    private static final int MSG_TYPE_SUB_LIVE_CLOSE = 2;
    private static final int MSG_TYPE_SUB_NEW_AUDIENCE = 3;
    private static final int MSG_TYPE_SUB_QUIT_ROOM = 4;
    private static final int MSG_TYPE_SUB_COMMENT = 5;
    private static final int MSG_TYPE_SUB_FOLLOW_HOST = 6;
    private static final int MSG_TYPE_SUB_GIFT_DONATE = 7;
    private static final int MSG_TYPE_SUB_APPLY_DEPUTY_HOST = 8;
    private static final int MSG_TYPE_SUB_MIC_STATUS = 9;
    private static final int MSG_TYPE_SUB_INVITE_DEPUTY = 10;
    private static final int MSG_TYPE_SUB_UPDATE = 11;
    private static final int MSG_TYPE_SUB_SET_HOST = 12;
    private static final int MSG_TYPE_SUB_SET_IMAGE = 13;
    private static final int MSG_TYPE_SUB_SYSTEM = 14;
    private static final int MSG_TYPE_SUB_ACT_STATUS = 15;
    private static final int MSG_TYPE_SUB_ACT_RESULT = 16;
    private static final int MSG_TYPE_SUB_ROOM_DISBAND = 17;

    /**
     * Created lazily by getInstance; every caller shares this one connection and topic list.
     */
    private static MqttManager instance = null;

    /**
     * Built on the first connect and kept afterwards, so a reconnect reuses its client id and the
     * callback that was set on it once.
     */
    private MqttClient mClient;
    /**
     * Topics currently wanted, one entry per subscribeTopic call, so overlapping rooms are kept
     * apart and a reconnect subscribes them all again.
     */
    private final List<String> mTopics = new ArrayList<>();

    private MqttManager() {
    }

    /**
     * The check outside the lock skips synchronization once the instance exists; the check inside
     * keeps two threads racing on the first call from each building one.
     */
    public static MqttManager getInstance() {
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes to the live room's messages; connects first when there is no live connection.
     */
    public synchronized void subscribeTopic(MqConfigEntity config) {
        // A config without a topic yields null, and then nothing is recorded or sent.
        String topic = getTopic(config);
        if (topic == null) {
            LogUtil.d2(LOG_TAG, "[subscribeTopic] no topic in config=" + config);
            return;
        }
        // The topic is listed before any network call, so if connecting throws it stays wanted and
        // the next successful connect subscribes it.
        mTopics.add(topic);
        try {
            // connect() subscribes every listed topic, the new one included, so only an already
            // live connection needs the single subscribe.
            if (mClient == null || !mClient.isConnected()) {
                connect();
            } else {
                mClient.subscribe(topic, QOS);
            }
            LogUtil.d2(LOG_TAG, "[subscribeTopic] topic=" + topic);
        } catch (MqttException e) {
            LogUtil.e(LOG_TAG, "Fail to subscribe topic=" + topic, e);
        }
    }

    /**
     * Unsubscribes from the live room's messages; only this config's topic goes, the connection
     * stays.
     */
    public synchronized void unsubscribeTopic(MqConfigEntity config) {
        String topic = getTopic(config);
        // A topic that was never subscribed, or whose entries are all gone, returns here without
        // any broker call.
        if (topic == null || !mTopics.remove(topic)) {
            return;
        }
        // Another entry for the same topic means another caller still wants it. Example: two
        // subscribes for live/7 list it twice; the first unsubscribe removes one entry and returns
        // here, the second sends the broker unsubscribe. Without a connection only the entry is
        // dropped, and a clean reconnect will not restore it.
        if (mTopics.contains(topic) || mClient == null || !mClient.isConnected()) {
            return;
        }
        try {
            mClient.unsubscribe(topic);
            LogUtil.d2(LOG_TAG, "[unsubscribeTopic] topic=" + topic);
        } catch (MqttException e) {
            LogUtil.e(LOG_TAG, "Fail to unsubscribe topic=" + topic, e);
        }
    }

    /**
     * Both callers are synchronized methods, so this runs under the manager's lock and mTopics
     * cannot change while it loops.
     */
    private void connect() throws MqttException {
        if (mClient == null) {
            // MemoryPersistence keeps in-flight QoS 1 state in memory only, so it does not outlive
            // the process.
            mClient = new MqttClient(getBroker(), MqttClient.generateClientId(), new MemoryPersistence());
            // The callback is attached once, together with the client, and not again on reconnect.
            mClient.setCallback(new LiveMqttCallback(this));
        }
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        // Blocks until the broker answers and throws MqttException on failure, which
        // subscribeTopic logs.
        mClient.connect(options);
        // A clean session keeps no subscription, so every wanted topic is subscribed again.
        for (String topic : mTopics) {
            mClient.subscribe(topic, QOS);
        }
        LogUtil.d2(LOG_TAG, "[connect] connected to " + mClient.getServerURI());
    }

    private static String getBroker() {
        // A non-empty system property overrides the default broker.
        String broker = System.getProperty(KEY_BROKER);
        if (StringUtils.isNotEmpty(broker)) {
            return broker;
        }
        return "tcp://" + URI.create(Constants.REMOTE_API_HOST).getHost() + ":" + DEFAULT_BROKER_PORT;
    }

    /**
     * The topic is topic/subTopic, or topic alone when subTopic is empty
     */
    private static String getTopic(MqConfigEntity config) {
        // Null config or empty topic gives null, which both callers treat as nothing to do.
        if (config == null || StringUtils.isEmpty(config.topic)) {
            return null;
        }
        if (StringUtils.isEmpty(config.subTopic)) {
            return config.topic;
        }
        // Example: topic live and subTopic 42 give live/42.
        return config.topic + "/" + config.subTopic;
    }

    final void onConnectionLost(Throwable cause) {
        LogUtil.d2(LOG_TAG, "[onConnectionLost] cause=" + cause);
        // No reconnect starts here; a later subscribeTopic finds the client not connected and
        // calls connect, which subscribes the listed topics again.
        EventBus.getDefault().post(new MqttDisconnectEvent());
    }

    /**
     * The payload is one JSON object carrying baseType and subType, either with the fields of the
     * message beside them or inside "msg" as the push messages have them.
     */
    final void handleMessage(String payload) {
        // A payload that cannot be read as a JSON object makes this method throw, and the
        // exception reaches LiveMqttCallback.
        JSONObject json = JSON.parseObject(payload);
        // getIntValue gives 0 for a missing key, and a baseType of 0 maps to LiveUnkowMsg.
        int baseType = json.getIntValue(MessageConstant.KEY_BASETYPE);
        int subType = json.getIntValue(MessageConstant.KEY_SUBTYPE);
        // Example: a payload with baseType 5, subType 5 and a msg object is read from that inner
        // object, while one with no msg key is read whole.
        JSONObject body = json.containsKey(MessageConstant.KEY_MSG) ? json.getJSONObject(MessageConstant.KEY_MSG) : json;

        LiveBaseMsg msg = body.toJavaObject(getMsgClass(baseType, subType));
        // The two types are set after conversion because a body taken from msg need not contain
        // them.
        msg.baseType = baseType;
        msg.subType = subType;
        // Posted on the MQTT client's thread, so subscribers that touch views need a main-thread
        // delivery mode.
        EventBus.getDefault().post(msg);
    }

    /**
     * Any baseType other than 5, and any subType outside 1 to 17, falls back to LiveUnkowMsg, so
     * every payload still yields a message object. Example: baseType 5 with subType 7 selects
     * LiveGiftDonateMsg.
     */
    private static Class<? extends LiveBaseMsg> getMsgClass(int baseType, int subType) {
        if (baseType != MSG_TYPE_BASE_LIVE) {
            return LiveUnkowMsg.class;
        }
        switch (subType) {
            case MSG_TYPE_SUB_LIVE_START:
                return LiveStartMsg.class;
            case MSG_TYPE_SUB_LIVE_CLOSE:
                return LiveCloseMsg.class;
            case MSG_TYPE_SUB_NEW_AUDIENCE:
                return LiveNewAudienceMsg.class;
            case MSG_TYPE_SUB_QUIT_ROOM:
                return LiveQuitRoomMsg.class;
            case MSG_TYPE_SUB_COMMENT:
                return LiveCommentMsg.class;
            case MSG_TYPE_SUB_FOLLOW_HOST:
                return LiveFollowHostMsg.class;
            case MSG_TYPE_SUB_GIFT_DONATE:
                return LiveGiftDonateMsg.class;
            case MSG_TYPE_SUB_APPLY_DEPUTY_HOST:
                return LiveApplyDeputyHostMsg.class;
            case MSG_TYPE_SUB_MIC_STATUS:
                return LiveMicStatusMsg.class;
            case MSG_TYPE_SUB_INVITE_DEPUTY:
                return LiveInviteDeputyMsg.class;
            case MSG_TYPE_SUB_UPDATE:
                return LiveUpdateMsg.class;
            case MSG_TYPE_SUB_SET_HOST:
                return LiveSetHostMsg.class;
            case MSG_TYPE_SUB_SET_IMAGE:
                return LiveSetImageMsg.class;
            case MSG_TYPE_SUB_SYSTEM:
                return LiveSystemMsg.class;
            case MSG_TYPE_SUB_ACT_STATUS:
                return LiveActStatusMsg.class;
            case MSG_TYPE_SUB_ACT_RESULT:
                return LiveActResultMsg.class;
            case MSG_TYPE_SUB_ROOM_DISBAND:
                return LiveRoomDisbandMsg.class;
            default:
                return LiveUnkowMsg.class;
        }
    }
}
