/*
 * Resets the deputy controller's application state after a successful request by clearing both
 * hasApplied and applyLocked; errors are ignored and leave both flags as they were.
 */
package com.daldarix.app.live.ui.controller;

import com.daldarix.app.data.entity.StatusEntity;
import com.daldarix.app.logic.LogicCallback;

class ConnectApplyResetCallback
    implements LogicCallback<StatusEntity>
{
    final LiveDeputyController controller;
    
    ConnectApplyResetCallback(final LiveDeputyController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onError(final int code, final String message) {
    }
    
    @Override
    public void onFinish(final StatusEntity statusEntity) {
        this.controller.hasApplied = false;
        this.controller.applyLocked = false;
    }
}
