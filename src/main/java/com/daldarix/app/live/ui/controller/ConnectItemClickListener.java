/*
 * Click listener for one row of the deputy apply list. It keeps the row's holder and application
 * entity, and on each click passes both to doConnect on the controller it reaches through the
 * adapter.
 */
package com.daldarix.app.live.ui.controller;

import android.view.View;

import com.daldarix.app.data.entity.live.DeputyHostApplyEntity;

class ConnectItemClickListener
    implements View.OnClickListener
{
    final LiveDeputyController.DeputyApplyAdapter adapter;
    final LiveDeputyController.DeputyListHolder holder;
    final DeputyHostApplyEntity entity;
    
    ConnectItemClickListener(final LiveDeputyController.DeputyApplyAdapter adapter, final LiveDeputyController.DeputyListHolder holder, final DeputyHostApplyEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }
    
    @Override
    public void onClick(final View view) {
        this.adapter.controller.doConnect(this.holder, this.entity);
    }
}
