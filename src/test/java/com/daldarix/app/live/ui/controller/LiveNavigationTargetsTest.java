/*
 * Tests two places a live voice room sends the user. Tapping an image comment opens the
 * single-photo viewer with that comment's URL. The gift dialog's recharge entry opens the wallet
 * recharge screen, which lists the backend's products and shows a toast on tapping one when WeChat
 * is absent. Setup, such as comments, the coin balance and an on-air live, is made through Other
 * logins on the backend before the room is entered.
 */
package com.daldarix.app.live.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.data.entity.live.LiveCommentEntity;
import com.daldarix.app.live.LiveRoomSupport;
import com.daldarix.app.live.LiveRoomSupport.Other;
import com.daldarix.app.live.service.LiveService;
import com.daldarix.app.live.ui.activity.LiveVoiceActivity;
import com.daldarix.app.ui.activity.ViewSinglePhotoActivity;
import com.daldarix.app.ui.activity.WalletRechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class LiveNavigationTargetsTest extends TestSupport {

    @Test
    public void tappingAnImageCommentShowsThePhoto() throws Exception {
        String url = "https://res.example/photo/night.png";
        Other other = Other.login("13800000003");
        other.post("room/1002/join", "isReturn", "0");
        // cmtType 3 with a resourceJson holding the URL and resourceType 1 is the image comment
        // the room must render; liveId is 0.
        other.post("room/1002/comment", "cmtType", "3", "content", "", "liveId", "0",
                "resourceJson", "{\"resourceUrl\":\"" + url + "\",\"resourceType\":1}");
        LiveVoiceActivity room = LiveRoomSupport.enterRoom("13800000001", 1002).get();

        RecyclerView comments = room.findViewById(R.id.rv_comment_list);
        List<?> shown = ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData();
        // A one-element array lets the polling lambda write the index. It stays -1 until a comment
        // with cmtType 3 is in the adapter, and it then holds the last such position.
        int[] index = {-1};
        await("the image comment", () -> {
            for (int i = 0; i < shown.size(); i++) {
                index[0] = ((LiveCommentEntity) shown.get(i)).cmtType == 3 ? i : index[0];
            }
            return index[0] >= 0;
        });
        // Measuring and laying out with a very tall height makes the RecyclerView bind rows;
        // without a layout, findViewHolderForAdapterPosition finds no holder.
        comments.measure(0, 0);
        comments.layout(0, 0, 1080, 100000);
        // + 1: the room's tip is the list's header row
        comments.findViewHolderForAdapterPosition(index[0] + 1).itemView.findViewById(R.id.iv_img).performClick();

        ViewSinglePhotoActivity photo = followStarted(room, ViewSinglePhotoActivity.class);
        assertEquals(url, photo.getIntent().getStringExtra("extra_photo_url"));
        assertEquals(View.VISIBLE, photo.findViewById(R.id.iv_photo).getVisibility());
    }

    /** The seed's recharge products; WeChat is not installed here. */
    @Test
    public void rechargeInTheGiftDialogListsTheProductsAndEndsUnpaid() throws Exception {
        // The balance of uid 10001 is read from the backend first, so both the dialog and the
        // recharge screen are checked against the same value.
        String coin = Other.login("13800000001").post("wallet/detail").get("coin").getAsString();
        // the gift dialog opens only while someone is on air
        Other host = Other.login("13800000002");
        // A second account opens a live in room 1002 so that someone is on air when the gift
        // dialog is opened.
        long liveId = host.post("live", "requestRoomId", "1002").getAsJsonObject("live").get("id").getAsLong();
        LiveVoiceActivity room;
        View dialog;
        // The finally ends the live even when entering or the balance wait fails, so room 1002 is
        // not left on air for later tests.
        try {
            room = LiveRoomSupport.enterRoom("13800000001", 1002).get();
            room.findViewById(R.id.vg_menu_gift).performClick();
            dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            await("the balance", () -> coin.equals(((TextView) dialog.findViewById(R.id.tv_coin)).getText().toString()));
        } finally {
            host.post("live/" + liveId + "/over");
        }
        // the dialog stays open when the live ends; the room leaves the live first
        await("the room to leave the live", () -> LiveService.getInstance().getCurrentLiveRoomInfo() == null);
        dialog.findViewById(R.id.tv_recharge).performClick();

        WalletRechargeActivity recharge = followStarted(room, WalletRechargeActivity.class);
        assertEquals(coin, ((TextView) recharge.findViewById(R.id.tv_coin)).getText().toString());
        RecyclerView products = (RecyclerView) recharge.findViewById(R.id.rv_item_list);
        // Three product rows are awaited, yet four texts are expected below because one row shows
        // an extra label.
        await("the products", () -> products.getAdapter().getItemCount() == 3);
        products.measure(0, 0);
        products.layout(0, 0, 1080, 100000);
        assertEquals(Arrays.asList("60金币 ¥6", "300金币 ¥30", "1280金币 ¥118", "九二折"), shownTexts(products));

        // Tapping the first product reaches the payment step, which stops with the toast for a
        // missing WeChat install.
        products.getChildAt(0).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }
}
