/*
 * Completes a sign-out for MyProfileFragment by opening the login screen on success, whatever the
 * Boolean holds. onError does nothing, so the user stays on the current screen.
 */
package com.daldarix.app.ui.fragment;

import com.daldarix.app.logic.LogicCallback;
import com.daldarix.app.presentation.navigation.Navigator;

class SignOutCallback implements LogicCallback<Boolean> {
    final MyProfileFragment fragment;

    SignOutCallback(MyProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(Boolean result) {
        Navigator.getInstance().gotoLogin(fragment.mActivity);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
    }
}
