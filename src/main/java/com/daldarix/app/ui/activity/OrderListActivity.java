/*
 * Shows a paged, pull-to-refresh list of orders and lets the user act on orders that await
 * acceptance or a refund decision. onCreate builds the adapter over mOrderList, then
 * loadData(true) requests the first page. OrderListLoadCallback fills that list and stores
 * mPageContext as the cursor for the next page. Each row's option button carries an
 * OrderActionHolder holding the adapter and the order. Refund decisions come back through
 * confirmRefund, whose RefundCallback edits the order's status in place and redraws the list.
 */
package com.daldarix.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldarix.app.R;
import com.daldarix.app.data.entity.lullaby.OrderEntity;
import com.daldarix.app.logic.ChatLogic;
import com.daldarix.app.logic.LiveLogic;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.util.TimeUtils;
import com.daldarix.app.util.image.ImageViewUtils;
import com.daldarix.app.util.rx.RxUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseToolbarSwipeBackActivity {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_item_list)
    RecyclerView rvItemList;

    OrderListAdapter mAdapter;

    /**
     * The adapter is built over this same list, so the callbacks mutate it directly and then
     * notify the adapter.
     */
    List<OrderEntity> mOrderList;
    private LiveLogic mLiveLogic;
    /**
     * Null means the next request starts from the first page; otherwise it holds the cursor
     * returned with the previous page.
     */
    String mPageContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        mLiveLogic = LogicFactory.getLiveLogic(this);

        mOrderList = new ArrayList<>();
        initViews();
        loadData(true);
        ChatLogic.clearOrderUnreadCount();
    }

    private void initViews() {
        setTitle("订单消息");

        swipeRefreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));

        mAdapter = new OrderListAdapter(mOrderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItemList.setLayoutManager(layoutManager);
        rvItemList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new OrderListLoadMoreListener(this), rvItemList);
        View emptyView = LayoutInflater.from(mActivity)
                .inflate(R.layout.view_square_empty, null, false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new OrderListItemClickListener(this));
        mAdapter.setOnItemChildClickListener(new OrderItemChildClickListener(this));
    }

    final void loadData(boolean refresh) {
        // A refresh drops the cursor so the request starts again from the first page, while a
        // load-more call reuses the stored cursor.
        if (refresh) mPageContext = null;
        mLiveLogic.getOrderList(mPageContext, new OrderListLoadCallback(this, refresh));
    }

    public class OrderListAdapter
            extends com.chad.library.adapter.base.BaseQuickAdapter<OrderEntity, com.chad.library.adapter.base.BaseViewHolder> {
        // the enclosing activity, used by the refund dialog listeners
        final OrderListActivity activity = OrderListActivity.this;

        public OrderListAdapter(@Nullable List<OrderEntity> data) {
            super(R.layout.layout_order_item, data);
        }


        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder h, OrderEntity item) {
            // Each row shows the status label, the relative start time plus the order's hour
            // count, the creation time, the channel title and the money line. The option button is
            // visible only for status 1 or -2, and its label depends on whether the status is 1.
            h.setText(R.id.tv_order_status, orderStatus(item.status))
                    .setText(R.id.tv_order_info, TimeUtils.getRelativiTime(item.startTime)
                            + " " + item.num + "小时")
                    .setText(R.id.tv_time, TimeUtils.getRelativiTime(item.createTime))
                    .setText(R.id.tv_channel_title, item.relatedChannelTitle)
                    .setText(R.id.tv_order_result, orderBenifit(item.status, item.money))
                    .setVisible(R.id.btn_option, item.status == 1 || item.status == -2)
                    .setText(R.id.btn_option, item.status == 1 ? "确认接单" : "处理退款");
            ImageViewUtils.displayImg(item.userAvatarUrl, (ImageView) h.getView(R.id.iv_avatar));
            // Each bind attaches a new OrderActionHolder for this row's order to the option
            // button.
            RxUtil.setupClicks((Button) h.getView(R.id.btn_option), 1L, new OrderActionHolder(this, item));
        }
    }


    /**
     * Maps the status codes -3 through 3 to display labels; any other value gets the fallback
     * label.
     */
    private String orderStatus(int status) {
        switch (status) {
            case -3:
                return "退款成功";
            case -2:
                return "退款中";
            case -1:
                return "已退款";
            case 0:
                return "待支付";
            case 1:
                return "待接单";
            case 2:
                return "进行中";
            case 3:
                return "已完成";
            default:
                return "未知";
        }
    }

    /**
     * money is in hundredths: BigDecimal.valueOf(money, 2) turns 1234 into 12.34 and 5 into 0.05,
     * printed with two decimals. Status -2 shows a fixed notice instead of an amount, -1 and -3
     * show the refunded amount, and every other status shows the earnings.
     */
    private String orderBenifit(int status, long money) {
        if (status == -2) return "12小时内未处理将自动退款";
        if (status == -1 || status == -3)
            return "已退款" + new DecimalFormat("0.00").format(BigDecimal.valueOf(money, 2)) + "元";
        return "收益 " + new DecimalFormat("0.00").format(BigDecimal.valueOf(money, 2)) + "元";
    }


    /**
     * The confirm flag is 1 from ConfirmRefundListener and 0 from RejectRefundListener.
     * RefundCallback turns 1 into status -3 and any other value into status 2.
     */
    final void confirmRefund(OrderEntity entity, int confirm) {
        LogicFactory.getLiveLogic(mActivity).confirmRefund(entity.id, confirm, new RefundCallback(this, confirm, entity));
    }
}
