/*
 * Click handler for a deputy-host application row. It asks the adapter's controller to cancel the
 * application of that row's user id.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;

class DeputyCancelClickListener implements View.OnClickListener {

    final LiveDeputyController.DeputyApplyAdapter adapter;
    final DeputyHostApplyEntity entity;

    DeputyCancelClickListener(LiveDeputyController.DeputyApplyAdapter adapter, DeputyHostApplyEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        adapter.controller.doCancelApply(entity.uid);
    }
}
