package com.daldarix.app.live;

import static com.daldarix.app.TestSupport.await;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.common.util.ase.BackAES;
import com.daldarix.app.data.entity.live.MqConfigEntity;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.data.net.interceptor.CommonInterceptor;
import com.daldarix.app.data.net.interceptor.ParameterInterceptor;
import com.daldarix.app.data.net.interceptor.SigInterceptor;
import com.daldarix.app.live.message.MqttManager;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.live.ui.vo.LiveVoiceRoomInfoVO;
import com.daldarix.app.ui.activity.HomeActivity;
import com.daldarix.app.ui.adapter.LiveListAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Room setup the live room's tests share: a user logs in, opens Home, taps a room of the Square
 * list (POST room/{id}/join) and gets the LiveVoiceActivity it starts, once the room's MQTT topic
 * is subscribed. {@link Other} is another user acting on the backend stand-in at the same time.
 */
public final class LiveRoomSupport {

    private LiveRoomSupport() {
    }

    /** Logs phone in (password 123456), opens Home and enters roomId from its Square list. */
    public static ActivityController<LiveVoiceActivity> enterRoom(String phone, long roomId) throws Exception {
        return enterRoom(home(phone), roomId);
    }

    /** Logs phone in (password 123456) and opens Home; the room's microphone permission is granted. */
    public static HomeActivity home(String phone) throws Exception {
        TestSupport.login(phone, "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * For an @After: closes the room messages' connection and drops the EventBus, whose
     * subscribers (the screens of the test) would otherwise outlive it.
     */
    public static void closeRoomMessages() throws Exception {
        MqttManager manager = MqttManager.getInstance();
        synchronized (manager) {
            MqttClient client = (MqttClient) field(manager, "mClient");
            if (client != null && client.isConnected()) {
                client.disconnectForcibly(0, 1000);
            }
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Taps roomId in the Square list of home and starts the room screen it opens. */
    public static ActivityController<LiveVoiceActivity> enterRoom(HomeActivity home, long roomId) throws Exception {
        RecyclerView list = home.findViewById(R.id.rv_live_list);
        await("room " + roomId + " in the Square list", () -> position(list, roomId) >= 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 100000);
        list.findViewHolderForAdapterPosition(position(list, roomId)).itemView.performClick();
        Intent[] started = new Intent[1];
        await("the room screen to start", () -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        ActivityController<LiveVoiceActivity> room = Robolectric.buildActivity(LiveVoiceActivity.class, started[0]).setup();
        awaitSubscribed(room.get());
        return room;
    }

    private static int position(RecyclerView list, long roomId) {
        List<?> rooms = ((LiveListAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rooms.size(); i++) {
            if (((RoomEntity) rooms.get(i)).id == roomId) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until MqttManager holds a live connection subscribed to the room's topic. */
    public static void awaitSubscribed(Activity room) throws Exception {
        MqConfigEntity config = ((LiveVoiceRoomInfoVO) room.getIntent().getSerializableExtra("extra_live_voice_room_info")).subConfig;
        String topic = config.topic + "/" + config.subTopic;
        MqttManager manager = MqttManager.getInstance();
        await("the subscription of " + topic, () -> {
            synchronized (manager) {
                MqttClient client = (MqttClient) field(manager, "mClient");
                return ((List<?>) field(manager, "mTopics")).contains(topic) && client != null && client.isConnected();
            }
        });
    }

    /** Taps the positive button of the dialog shown last (a MaterialDialog). */
    public static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The content of the popup window shown last (an empty view before any). */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? new View(RuntimeEnvironment.getApplication()) : window.getContentView();
    }

    /** A declared field of owner's class, e.g. state of the backend stand-in a test reads. */
    public static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Another seed user on the backend stand-in: requests signed by the app's own interceptors
     * under that user's token, as that user's phone would send them.
     */
    public static class Other {
        public final long uid;
        private final String token;
        private final OkHttpClient client;

        private Other(long uid, String token) {
            this.uid = uid;
            this.token = token;
            client = new OkHttpClient.Builder()
                    .addInterceptor(new CommonInterceptor(RuntimeEnvironment.getApplication()))
                    .addInterceptor(new ParameterInterceptor() {
                        @Override
                        protected void onPrepareParameters(Map<String, String> parameters) {
                            if (Other.this.token != null) {
                                parameters.put("token", Other.this.token);
                                parameters.put("uid", String.valueOf(Other.this.uid));
                            }
                        }
                    })
                    .addInterceptor(new SigInterceptor())
                    .build();
        }

        /** Logs a seed account in (password 123456). */
        public static Other login(String phone) throws Exception {
            JsonObject data = new Other(0, null).post("login", "mobile", phone,
                    "password", new String(BackAES.encrypt("123456", "YOUR_AES_KEY_16B", 0)));
            assertNotNull("login of " + phone, data);
            return new Other(data.getAsJsonObject("accountInfo").get("uid").getAsLong(),
                    data.getAsJsonObject("tokenInfo").get("token").getAsString());
        }

        /** POSTs name/value pairs to path; the answer's data, or null when its status is an error. */
        public JsonObject post(String path, String... nameValues) throws Exception {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < nameValues.length; i += 2) {
                form.add(nameValues[i], nameValues[i + 1]);
            }
            return call(new Request.Builder().url(TestSupport.backend().getBaseUrl() + path).post(form.build()).build());
        }

        /** GETs path; the answer's data, or null when its status is an error. */
        public JsonObject get(String path) throws Exception {
            return call(new Request.Builder().url(TestSupport.backend().getBaseUrl() + path).build());
        }

        private JsonObject call(Request request) throws Exception {
            try (Response response = client.newCall(request).execute()) {
                JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
                return answer != null && answer.get("status").getAsInt() == 0 && answer.get("data").isJsonObject()
                        ? answer.getAsJsonObject("data") : null;
            }
        }
    }
}
