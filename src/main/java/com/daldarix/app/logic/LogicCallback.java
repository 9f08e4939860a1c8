/*
 * Result callback for logic calls: onFinish on success, onError with code and message.
 */
package com.daldarix.app.logic;

public interface LogicCallback<Result> {

    void onFinish(Result result);

    void onError(int errorCode, String errorMessage);
}
