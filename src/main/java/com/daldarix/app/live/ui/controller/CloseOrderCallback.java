package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.EmptyDataEntity;
import com.daldarix.app.data.entity.live.DispatchOrderEntity;
import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.util.ToastUtils;

class CloseOrderCallback implements LogicCallback<EmptyDataEntity>{

    final OrderMgrItemClickListener holder;
    final DispatchOrderEntity entity;

    CloseOrderCallback(OrderMgrItemClickListener holder, DispatchOrderEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onFinish(EmptyDataEntity emptyDataEntity) {
        ToastUtils.showToast("关闭成功");

        entity.status = 0;
        holder.dialog.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast(msg);
    }
}
