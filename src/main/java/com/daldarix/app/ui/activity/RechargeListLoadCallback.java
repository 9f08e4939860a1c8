/*
 * Receives the product list fetched by WalletLogic, appends it to the activity's product list and
 * refreshes the adapter; an error only shows a toast.
 */
package com.daldarix.app.ui.activity;

import com.daldarix.app.data.entity.RechargeListEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

/**
 * Shows the fetched products in WalletRechargeActivity.
 */
class RechargeListLoadCallback implements LogicCallback<RechargeListEntity> {
    private final WalletRechargeActivity activity;

    RechargeListLoadCallback(WalletRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(RechargeListEntity result) {
        if (result.products != null) {
            // mProductList is the same list the adapter was built with, so appending to it is what
            // makes the rows appear once the adapter is notified.
            activity.mProductList.addAll(result.products);
        }
        activity.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        ToastUtils.showToast(errorMessage);
    }
}
