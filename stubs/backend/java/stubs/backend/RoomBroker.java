/*
 * Stand-in for the app's REST backend (not part of the app): the MQTT broker that carries room
 * events, a moquette broker in the server's process bound to 127.0.0.1, and the publishing side.
 * A room's events go to topic "live/room_<roomId>" (subConfig {topic:"live", subTopic:"room_<id>"},
 * which the app's MqttManager joins as topic/subTopic). Each payload is one JSON object holding
 * baseType 5, the subType of the LiveXxxMsg class (the codes of MqttManager), roomId, liveId,
 * msgId, pushTime (ms) and the fields of that class.
 */
package stubs.backend;

import com.google.gson.Gson;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

class RoomBroker {

    static final String TOPIC = "live";
    static final int BASE_TYPE_LIVE = 5;
    static final int LIVE_START = 1;
    static final int LIVE_CLOSE = 2;
    static final int NEW_AUDIENCE = 3;
    static final int QUIT_ROOM = 4;
    static final int COMMENT = 5;
    static final int GIFT_DONATE = 7;
    static final int APPLY_DEPUTY_HOST = 8;
    static final int MIC_STATUS = 9;
    static final int INVITE_DEPUTY = 10;
    static final int UPDATE = 11;
    static final int ROOM_DISBAND = 17;

    private final Gson gson = new Gson();
    private Server server;

    void start(int port) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("telemetry_enabled", "false");
        server = new Server();
        server.startServer(new MemoryConfig(p));
    }

    int getPort() {
        return server.getPort();
    }

    void stop() {
        if (server != null) {
            server.stopServer();
            server = null;
        }
    }

    static String subTopic(long roomId) {
        return "room_" + roomId;
    }

    /**
     * Publishes one room event; fields holds the message's own fields (a msgId there is kept).
     */
    void publishRoom(long roomId, long liveId, int subType, Map<String, Object> fields) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("baseType", BASE_TYPE_LIVE);
        msg.put("subType", subType);
        msg.put("roomId", roomId);
        msg.put("liveId", liveId);
        msg.put("msgId", UUID.randomUUID().toString().replace("-", ""));
        msg.put("pushTime", System.currentTimeMillis());
        msg.putAll(fields);
        publish(TOPIC + "/" + subTopic(roomId), gson.toJson(msg));
    }

    /**
     * Per-user messages (chat, music upload) in the push form CloudMessageHandler parses,
     * [{baseType, subType, msg}], as plain JSON on topic "user/<uid>".
     */
    void publishUser(long uid, int baseType, int subType, Map<String, Object> msg) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("baseType", baseType);
        item.put("subType", subType);
        item.put("msg", msg);
        publish("user/" + uid, gson.toJson(new Object[]{item}));
    }

    private void publish(String topic, String json) {
        if (server == null) {
            return;
        }
        server.internalPublish(MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(json.getBytes(StandardCharsets.UTF_8)))
                .build(), "backend");
    }
}
