package com.daldarix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does, against the stand-ins on this machine: Robolectric creates
 * MyApplication and the launcher activity from the manifest, follows the screens it opens, and
 * prints what the last one shows. Not one of the tests; run it with
 * {@code mvn test -Dtest=StartApp [-Dlogin=PHONE:PASSWORD]}.
 */
public class StartApp extends TestSupport {

    @Test
    public void start() throws Exception {
        String login = System.getProperty("login");
        if (login != null) {
            login(login.split(":")[0], login.split(":")[1]);
        }
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("\n" + activity.getClass().getSimpleName() + " shows: "
                + shownTexts(activity.getWindow().getDecorView()) + "\n");
    }
}
