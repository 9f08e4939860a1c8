package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;

class DeputyCancelClickListener implements View.OnClickListener {

    final LiveDeputyController.DeputyApplyHolder holder;
    final DeputyHostApplyEntity entity;

    DeputyCancelClickListener(LiveDeputyController.DeputyApplyHolder holder, DeputyHostApplyEntity entity) {
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        holder.controller.doCancelApply(entity.uid);
    }
}
