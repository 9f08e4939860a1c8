/*
 * Wraps a caller's callback for a Boolean request. On success it applies the requested apiDebug
 * value to ApiLogic through setApiDebug, then reports finish with null instead of the reply.
 * Errors pass straight through.
 */
package com.daldarix.app.logic;

class ApiDebugCallback implements LogicCallback<Boolean> {
    final ApiLogic logic;
    final boolean apiDebug;
    final LogicCallback callback;

    ApiDebugCallback(ApiLogic logic, boolean apiDebug, LogicCallback callback) {
        this.logic = logic;
        this.apiDebug = apiDebug;
        this.callback = callback;
    }

    @Override
    public void onFinish(Boolean data) {
        logic.setApiDebug(apiDebug, true);

        callback.onFinish(null);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }
}
