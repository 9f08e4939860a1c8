/*
 * Recharge screen: shows the balance passed in the launching intent, lists the recharge products
 * and reacts to taps on them. The product list is created empty, handed to RechargeListAdapter,
 * and later filled in place by RechargeListLoadCallback when WalletLogic answers. Taps reach
 * doRecharge through RechargeItemClickListener.
 */
package com.daldarix.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.daldarix.app.R;
import com.daldarix.app.common.util.StringUtils;
import com.daldarix.app.config.AppConstant;
import com.daldarix.app.data.entity.RechargeEntity;
import com.daldarix.app.logic.LogicFactory;
import com.daldarix.app.logic.WalletLogic;
import com.daldarix.app.ui.base.BaseToolbarSwipeBackActivity;
import com.daldarix.app.util.ToastUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Recharge: the balance passed in extra_score and the products of the recharge list.
 */
public class WalletRechargeActivity extends BaseToolbarSwipeBackActivity {

    RechargeListAdapter mAdapter;
    List<RechargeEntity> mProductList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        setTitle(R.string.gift_donate_recharge);

        ((TextView) findViewById(R.id.tv_coin)).setText(String.valueOf(getIntent().getLongExtra("extra_score", 0)));

        // Must exist before the adapter and never be reassigned: the adapter and
        // RechargeListLoadCallback both work on this one instance.
        mProductList = new ArrayList<>();
        RecyclerView rvItemList = (RecyclerView) findViewById(R.id.rv_item_list);
        rvItemList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RechargeListAdapter(mProductList);
        rvItemList.setAdapter(mAdapter);
        // Clicks go through RechargeItemClickListener, which turns the position into a product.
        mAdapter.setOnItemClickListener(new RechargeItemClickListener(this));

        WalletLogic walletLogic = LogicFactory.getWalletLogic(this);
        // The logic is registered with the base activity before its request is started.
        addLogic(walletLogic);
        // Asynchronous; until the callback runs, the list stays empty.
        walletLogic.getRechargeItemList(new RechargeListLoadCallback(this));
    }

    /**
     * WeChat Pay. Paying needs a payment order for product.productId (PaymentOrderIdParams),
     * whose endpoint ApiService does not hold, so only the WeChat check is made.
     */
    final void doRecharge(RechargeEntity product) {
        if (!WXAPIFactory.createWXAPI(this, AppConstant.WECHAT_APP_ID).isWXAppInstalled()) {
            ToastUtils.showToast("未安装微信");
        }
    }

    public class RechargeListAdapter extends BaseQuickAdapter<RechargeEntity, BaseViewHolder> {

        public RechargeListAdapter(@Nullable List<RechargeEntity> data) {
            // Every row is inflated from layout_recharge_item.
            super(R.layout.layout_recharge_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RechargeEntity item) {
            // description is set as it is, while discountTips goes through
            // StringUtils.ensureNotEmpty first.
            helper.setText(R.id.tv_description, item.description)
                    .setText(R.id.tv_discount_tips, StringUtils.ensureNotEmpty(item.discountTips));
        }
    }
}
