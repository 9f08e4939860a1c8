/*
 * Runs the owner's settings flow, reached from the Mine tab of the home screen. The owner picks a
 * logo through the picker using a generated PNG, edits the texts and saves, then opens and closes
 * the room. Each step is checked by its toast and by reading the room back through LiveLogic.
 * room() turns the asynchronous getRoomInfo callback into a blocking value, and clickText taps a
 * dialog entry found by its text. The finally block restores the title, texts and cover and closes
 * room 1003, whatever the outcome.
 */
package com.daldarix.app.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.entity.live.RoomEntity;
import com.daldarix.app.data.entity.live.RoomResultEntity;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.daldarix.app.live.logic.LiveLogic;
import com.daldarix.app.ui.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

/** Room 1003 of 10004 is closed in the seed; the test leaves it as the seed has it. */
public class LiveRoomSettingActivityTest extends TestSupport {

    @Test
    public void ownerChangesLogoTextsAndOpensAndClosesTheRoomFromTheMineTab() throws Exception {
        login("13800000004", "123456");
        // The home screen and the picker run with storage write permission already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.layout_tab_mine).performClick();
        // The room-manager entry appears only after the Mine tab has built its views, so it is
        // polled for before being clicked.
        await("the Mine tab", () -> home.findViewById(R.id.ll_room_mgr) != null);
        home.findViewById(R.id.ll_room_mgr).performClick();
        await("the settings screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        LiveRoomSettingActivity settings = followStarted(home, LiveRoomSettingActivity.class);
        try {
            // The name field showing the room's title signals that the room info has loaded. The
            // button then carries its open label because the room starts closed.
            await("the room", () -> "小美的歌房".equals(settings.etName.getText().toString()));
            assertEquals("开启房间", settings.btnOpen.getText().toString());

            settings.ivLogo.performClick();
            // The lookup and click run inside await, because clickText returns false until the
            // picker dialog holds the album entry and it has been clicked.
            await("the picker", () -> clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择"));
            Intent pick;
            do { // the start of this screen itself is in the same record
                pick = shadowOf(settings).getNextStartedActivityForResult().intent;
            } while (!Intent.ACTION_PICK.equals(pick.getAction()));
            // A 64x48 RGB image is written as a real PNG, so the Uri handed back points at a
            // decodable file.
            File photo = File.createTempFile("logo", ".png");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
            // Returning RESULT_OK with the file Uri starts the screen's upload. mUploadImageUrl
            // becomes non-null once the upload is done.
            shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            await("the logo upload", () -> settings.mUploadImageUrl != null);

            ((EditText) settings.findViewById(R.id.et_name)).setText("小美的夜曲");
            ((EditText) settings.findViewById(R.id.et_agree)).setText("请勿刷屏");
            ((EditText) settings.findViewById(R.id.et_notice)).setText("周五晚上唱歌");
            settings.btnSave.performClick();
            await("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
            RoomEntity room = room();
            // Joining the three fields into one string lets one assertion show all of them on
            // failure.
            assertEquals("小美的夜曲 请勿刷屏 周五晚上唱歌", room.title + " " + room.agreement + " " + room.announcement);
            // Reading one byte from the saved cover URL checks that the uploaded logo can be
            // fetched; read() returns -1 only for an empty body.
            try (InputStream logo = new URL(room.coverUrl).openStream()) {
                assertTrue(logo.read() >= 0);
            }

            settings.btnOpen.performClick();
            await("the opening", () -> "房间已开启".equals(ShadowToast.getTextOfLatestToast()));
            // After opening, the button shows its close label and the server status is 2. After
            // closing, the label and status go back to the open label and 1.
            assertEquals("关闭房间 2", settings.btnOpen.getText() + " " + room().status);
            settings.btnOpen.performClick();
            await("the closing", () -> "房间已关闭".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("开启房间 1", settings.btnOpen.getText() + " " + room().status);
        } finally {
            // Writes back the seed title and cover and empties the agreement and announcement,
            // through a fresh session that does not depend on the UI.
            Other.login("13800000004").post("room/1003/update", "title", "小美的歌房", "agreement", "", "announcement", "",
                    "coverUrl", "https://res.example/app/live_room_bg.png");
            Other.login("13800000004").post("room/1003/close");
        }
    }

    private static RoomEntity room() throws Exception {
        // getRoomInfo reports through the Result callback and result.await() waits for it, so
        // room() returns the room as the server holds it at call time.
        Result<RoomResultEntity> result = new Result<>();
        new LiveLogic(RuntimeEnvironment.getApplication()).getRoomInfo(1003, result);
        return result.await().value.room;
    }

    /** Taps the view that handles clicks on the text shown. */
    private static boolean clickText(View view, String text) {
        // On a text match it climbs the parents to the first view with a click listener, since the
        // listener may sit on an enclosing row rather than on the text itself.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        // Otherwise it searches the children depth first and stops at the first successful click.
        // It returns false when nothing matches, which keeps the calling await retrying.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
