package com.daldarix.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldarix.app.data.entity.AccountDataEntity;
import com.daldarix.app.data.net.interceptor.CommonInterceptor;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.logic.LogicFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.backend.BackendMain;

/**
 * Base of the app's tests: starts the backend stand-in (and its broker) once per test JVM and points
 * the app at it through the settings daldarix.api.host and daldarix.mqtt.broker before the
 * application is created. Robolectric makes a new application for each test while the app's
 * singletons stay, so after each test they are dropped, as a new process would. Helpers to wait
 * for the app's asynchronous work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    private static final String[] SINGLETONS = {"data.net.auth.AuthManager", "data.net.RestClient",
            "data.net.util.OkHttpDns", "data.db.DbManager", "message.PushManager", "message.CloudMessageHandler",
            "live.message.MqttManager", "live.service.LiveService", "util.thirdauth.WXAuth"};
    private static BackendMain backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend();
    }

    @After
    public void dropSingletons() throws Exception {
        com.daldarix.app.data.db.DbManager.getInstance().closeDataBase();
        for (String name : SINGLETONS) {
            Class<?> type = Class.forName("com.daldarix.app." + name);
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() == type && Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // a ButterKnife click turns clicks off until the main looper runs its re-enabling, which a
        // test that ends first leaves undone; a new process starts with them on
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // the screens and the application of the test before stay subscribed to the default EventBus
        Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the repositories RepositoryFactory keeps hold the DbManager, and so the database, of the test before
        for (Field field : com.daldarix.app.data.repository.RepositoryFactory.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    public static synchronized BackendMain backend() throws Exception {
        if (backend == null) {
            backend = BackendMain.start(0, 0);
            System.setProperty("daldarix.api.host", backend.getBaseUrl());
            System.setProperty("daldarix.mqtt.broker", backend.getMqttUrl());
            // Robolectric's device has no ANDROID_ID, which every real one has and CommonInterceptor sends
            Field deviceId = CommonInterceptor.class.getDeclaredField("mDeviceId");
            deviceId.setAccessible(true);
            deviceId.set(null, "robolectric-device");
        }
        return backend;
    }

    /** Runs the main looper (where io threads deliver results) until the condition holds, at most 15 s. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The result a LogicCallback got, once it got one. */
    public static class Result<T> implements LogicCallback<T> {
        public volatile boolean done;
        public volatile T value;
        public volatile int errorCode;
        public volatile String errorMessage;

        @Override
        public void onFinish(T result) {
            value = result;
            done = true;
        }

        @Override
        public void onError(int code, String message) {
            errorCode = code;
            errorMessage = message;
            done = true;
        }

        public Result<T> await() throws Exception {
            TestSupport.await("a logic callback", () -> done);
            return this;
        }
    }

    /** Logs in through the app's own UserLogic, as LoginActivity does. */
    public static AccountDataEntity login(String phone, String password) throws Exception {
        Result<AccountDataEntity> result = new Result<>();
        LogicFactory.getUserLogic(RuntimeEnvironment.getApplication()).loginByPhone(phone, password, result);
        if (result.await().value == null) {
            fail("login failed: " + result.errorCode + " " + result.errorMessage);
        }
        return result.value;
    }

    /** Creates, starts and resumes the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A followStarted(Activity from, Class<A> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * A pull to refresh on a SwipeRefreshLayout: what the layout does when the finger lets go far enough
     * (the spinner shows and its OnRefreshListener is told; the spinner's animation, which tells it on a
     * device, never ends under Robolectric).
     */
    public static void pullToRefresh(android.support.v4.widget.SwipeRefreshLayout layout) throws Exception {
        Field listener = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
