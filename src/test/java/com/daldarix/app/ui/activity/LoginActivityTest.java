/*
 * Exercises LoginActivity against the test backend: phone login with good and bad input, and
 * WeChat login with and without WeChat installed. Phone cases start from a cleared session and
 * switch the screen to the phone form. submit then fills the form and asserts that the button
 * stays disabled and shows the progress text until an answer arrives. WeChat cases install a
 * WeChat package and name the account through a system property. They then build WXEntryActivity
 * from the intent the tap started, after which the login either completes a new profile or goes
 * straight to HomeActivity.
 */
package com.daldarix.app.ui.activity;

import static com.daldarix.app.live.LiveRoomSupport.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.db.po.Account;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

public class LoginActivityTest extends TestSupport {

    private LoginActivity openPhoneLogin() {
        // Clears any saved session first, so the test starts logged out whatever earlier tests did
        // in the same process.
        AuthManager.getInstance(RuntimeEnvironment.getApplication()).clearAuthInfo();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_switch_login).performClick();
        // ButterKnife takes one click per frame
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Types into the form and taps the login button; the button is busy until the answer. */
    private Button submit(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        Button button = (Button) login.findViewById(R.id.btn_login);
        button.performClick();
        assertFalse("no second request while one is running", button.isEnabled());
        assertEquals(login.getString(R.string.progress_login_dialog), button.getText().toString());
        return button;
    }

    @Test
    public void phoneLoginStoresTheAccountAndOpensHome() throws Exception {
        LoginActivity login = openPhoneLogin();
        submit(login, "13800000002", "123456");
        // Finishing marks the end of the login round trip; only then is the next started activity
        // checked.
        await("login to finish", login::isFinishing);

        followStarted(login, HomeActivity.class);
        // Phone 13800000002 logs in as uid 10002, whose stored nickname and sign are checked
        // below.
        assertEquals(10002L, AuthManager.getLoginedUserUid(login));
        Account account = LogicFactory.getUserLogic(login).loadLocalAccount();
        assertEquals("阿杰", account.getNickName());
        assertEquals("讲故事的人", account.getSign());
    }

    @Test
    public void emptyFieldOrWrongPasswordShowsTheServersMessageAndStays() throws Exception {
        LoginActivity login = openPhoneLogin();
        // Each row holds the phone, the password and the toast text expected; an empty field is
        // not rejected locally, and the toast shows the text the server returned.
        String[][] cases = {{"", "123456", "该手机号未注册"}, {"13800000002", "", "密码错误"},
                {"13800000002", "654321", "密码错误"}};
        for (String[] c : cases) {
            // Reset so the await below waits for this case's toast, not the one left by the
            // previous case.
            ShadowToast.reset();
            Button button = submit(login, c[0], c[1]);
            await("the toast", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // After a failure the button is enabled again and its label restored, which lets the
            // next case submit on the same screen.
            assertTrue(button.isEnabled());
            assertEquals(login.getString(R.string.login_button_text), button.getText().toString());
        }
        // One screen serves all three cases; it must neither finish, start anything nor leave a
        // session behind.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AuthManager.isLogined(login));
    }

    @Test
    public void wechatLoginSaysWechatIsNotInstalled() {
        // No WeChat package is installed in this test, so the tap only shows a toast.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** Taps WeChat on a device that has it, signed in as account: WeChat's answer goes to WXEntryActivity. */
    private LoginActivity wechatLogin(String account) {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The property names the WeChat account for the length of this call; the finally block
        // clears it, so later tests are not affected even if a step throws.
        System.setProperty("wechat.account", account);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.iv_wechat).performClick();
            // Builds WXEntryActivity from the intent the tap started, the way WeChat's reply would
            // arrive.
            Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            return login;
        } finally {
            System.clearProperty("wechat.account");
        }
    }

    @Test
    public void aNewWechatAccountCompletesItsProfileFromWechat() throws Exception {
        LoginActivity login = wechatLogin("wx-openid-new");
        await("the profile completed", login::isFinishing);
        followStarted(login, HomeActivity.class);
        Account account = LogicFactory.getUserLogic(login).loadLocalAccount();
        // Walks from the backend to its api object and its users map, and takes the entry stored
        // under the new account's uid.
        Object kept = ((Map<?, ?>) field(field(backend(), "api"), "users")).get(account.getUid());
        assertEquals(1, field(kept, "status"));
        // The profile kept by the backend must hold the WeChat details and the same avatar URL as
        // the local account.
        assertEquals(Arrays.asList("晚风", 1, "湖北", "武汉", account.getAvatarUrl()), Arrays.asList(field(kept, "nickName"),
                field(kept, "sex"), field(kept, "province"), field(kept, "city"), field(kept, "avatarUrl")));
        // The avatar URL must actually serve bytes: read() returns -1 only on an empty stream.
        try (InputStream avatar = new URL(account.getAvatarUrl()).openStream()) {
            assertTrue(avatar.read() >= 0);
        }
    }

    @Test
    public void aWechatAccountTheBackendKnowsGoesStraightHome() throws Exception {
        // An openid the backend already links to uid 10006 logs that user in without the profile
        // step.
        LoginActivity login = wechatLogin("wx-openid-10006");
        await("the login", login::isFinishing);
        followStarted(login, HomeActivity.class);
        assertEquals(10006L, AuthManager.getLoginedUserUid(login));
    }
}
