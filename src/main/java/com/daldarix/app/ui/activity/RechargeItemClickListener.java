/*
 * Handles taps on the recharge list: the product at the tapped position in the adapter's data is
 * cast to RechargeEntity and handed to WalletRechargeActivity.doRecharge.
 */
package com.daldarix.app.ui.activity;

import android.view.View;

import com.daldarix.app.data.entity.RechargeEntity;

class RechargeItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
  final WalletRechargeActivity activity;

  RechargeItemClickListener(WalletRechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    activity.doRecharge((RechargeEntity) adapter.getItem(position));
  }
}
