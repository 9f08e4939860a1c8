/*
 * Checks OrderListActivity's unread clearing, paging, pull-to-refresh and the host's order actions
 * against the test backend. open builds the activity and waits for the first page. row finds an
 * order's view by its id, using the order's index as its adapter position. The tall screen
 * qualifier gives the RecyclerView room to lay out a whole page, so the view holders for the rows
 * exist.
 */
package com.daldarix.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.daldarix.app.R;
import com.daldarix.app.TestSupport;
import com.daldarix.app.logic.ChatLogic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@Config(qualifiers = "w360dp-h3000dp")
public class OrderListActivityTest extends TestSupport {

    static OrderListActivity open() throws Exception {
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The list is filled asynchronously, so the helper polls until it is non-empty.
        await("the orders", () -> !orders.mOrderList.isEmpty());
        return orders;
    }

    /** The row of order id, as shown. */
    static View row(OrderListActivity orders, int id) {
        for (int i = 0; i < orders.mOrderList.size(); i++) {
            if (orders.mOrderList.get(i).id == id) {
                // Index i in mOrderList is used as the adapter position, so this relies on the
                // list and the adapter staying in step.
                return orders.rvItemList.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // Fails the test when the order is not among the loaded ones.
        throw new AssertionError("no order " + id);
    }

    @Test
    public void orderListClearsItsUnreadCountAndPagesAndRefreshes() throws Exception {
        login("13800000002", "123456");
        ChatLogic.incOrderUnreadCount();
        OrderListActivity orders = open();
        // Opening the list resets the order unread count to zero.
        assertEquals(0, ChatLogic.getOrderUnreadCount());
        // The first page holds 20 orders, with order 621 among them.
        assertEquals(20, orders.mOrderList.size());
        List<String> first = shownTexts(row(orders, 621));
        assertTrue(first.containsAll(Arrays.asList("已完成", "讲故事", "收益 0.50元")));

        orders.rvItemList.scrollToPosition(orders.mAdapter.getItemCount() - 1);
        // Scrolling to the last item loads the next page, which here adds a single order, 601.
        await("the next page", () -> orders.mOrderList.size() == 21);
        assertEquals(601, orders.mOrderList.get(20).id);
        // Idling the looper must not trigger another load: the size stays 21 and the adapter count
        // matches it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, orders.mOrderList.size());
        assertEquals(21, orders.mAdapter.getItemCount());

        orders.rvItemList.scrollToPosition(0);
        // Refreshing from the top replaces the list with the first page: back to 20 orders,
        // starting at 621.
        pullToRefresh(orders.swipeRefreshLayout);
        await("the refresh", () -> !orders.swipeRefreshLayout.isRefreshing());
        assertEquals(20, orders.mOrderList.size());
        assertEquals(621, orders.mOrderList.get(0).id);
    }

    @Test
    public void hostAcceptsAnOrderAndAgreesToOrRefusesARefund() throws Exception {
        login("13800000001", "123456");
        OrderListActivity orders = open();
        // Large amounts keep two decimals, as in 200000.01.
        assertTrue(shownTexts(row(orders, 503)).contains("收益 200000.01元"));
        View accept = row(orders, 501);
        assertTrue(shownTexts(accept).containsAll(Arrays.asList("待接单", "确认接单", "收益 30.00元")));
        // Accepting order 501 moves it to "进行中" and leaves its option button not visible.
        accept.findViewById(R.id.btn_option).performClick();
        await("the accepted order", () -> shownTexts(row(orders, 501)).contains("进行中"));
        assertTrue(row(orders, 501).findViewById(R.id.btn_option).getVisibility() != View.VISIBLE);

        View refund = row(orders, 502);
        assertTrue(shownTexts(refund).containsAll(Arrays.asList("退款中", "处理退款", "12小时内未处理将自动退款")));
        // The refund button opens a dialog; its positive button agrees to the refund.
        refund.findViewById(R.id.btn_option).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the refunded order", () -> shownTexts(row(orders, 502)).contains("退款成功"));
        assertTrue(shownTexts(row(orders, 502)).contains("已退款60.00元"));

        // what the backend now holds
        OrderListActivity reopened = open();
        assertTrue(shownTexts(row(reopened, 501)).contains("进行中"));
        assertTrue(shownTexts(row(reopened, 502)).contains("退款成功"));

        // A second host refuses the refund on order 505 with the dialog's negative button, and the
        // order goes back to "进行中".
        login("13800000004", "123456");
        OrderListActivity other = open();
        row(other, 505).findViewById(R.id.btn_option).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await("the refused refund", () -> shownTexts(row(other, 505)).contains("进行中"));
        // Checked again on a freshly opened list, so the backend kept the refusal.
        assertTrue(shownTexts(row(open(), 505)).contains("进行中"));
    }
}
