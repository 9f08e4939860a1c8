/*
 * Rx consumer that hands each emitted value to the wrapped LogicCallback's onFinish, or drops the
 * value when no callback was given.
 */
package com.daldarix.app.logic;

class CallbackFinishConsumer implements io.reactivex.functions.Consumer {
    final BaseLogic logic;
    final LogicCallback callback;

    CallbackFinishConsumer(BaseLogic logic, LogicCallback callback) {
        this.logic = logic;
        this.callback = callback;
    }

    @Override
    public void accept(Object data) throws Exception {
        if (callback != null) {
            callback.onFinish(data);
        }
    }
}
