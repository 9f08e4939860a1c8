/*
 * Fragment counterpart of the activity base. It registers with EventBus once the host activity is
 * created, and in onDestroy it unregisters and unsubscribes any added logic objects. It keeps the
 * login uid cache in step with login and logout events. A lazily built loading dialog is shared by
 * the show and hide methods and thrown away in onPause.
 */
package com.daldarix.app.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.R;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.event.LoginEvent;
import com.daldarix.app.event.LogoutEvent;
import com.daldarix.app.logic.BaseLogic;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
    private MaterialDialog mLoadingDialog;
    public final String LOG_TAG = "[" + this.getClass().getSimpleName() + "]";
    private long loginedUid;
    private List<BaseLogic> logicFuncList = null;

    public void addLogic(BaseLogic logic) {
        // Null is ignored, so the loop in onDestroy never meets a null entry.
        if (logic == null) {
            return;
        }

        if (this.logicFuncList == null) {
            this.logicFuncList = new ArrayList<>();
        }

        this.logicFuncList.add(logic);
    }

    public long getLocalUid() {
        if (this.loginedUid <= 0) {
            // Only a positive uid is cached, as in the activity base; this needs an attached
            // fragment, because getContext() supplies the context.
            this.loginedUid = AuthManager.getLoginedUserUid(getContext());
        }

        return this.loginedUid;
    }

    public final void hideLoadingDialog() {
        // Acts only on a dialog that is showing; after onPause the field is null and this does
        // nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册需要监听的事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The check before this makes a repeated call harmless, since EventBus rejects
            // registering a subscriber it already holds.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册的事件
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        if (logicFuncList == null) {
            return;
        }

        for (BaseLogic fl : logicFuncList) {
            fl.unsubscribe();
        }
    }

    public void onEvent(LoginEvent event) {
        this.loginedUid = AuthManager.getLoginedUserUid(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // 释放对话框资源
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void showLoadingDialog(String content) {
        getLoadingDialog().setContent(content);
        showLoadingDialog();
    }

    public void onEvent(LogoutEvent event) {
        this.loginedUid = 0;
    }

    private final MaterialDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            // Uses getContext(), so the dialog may only be requested while the fragment is
            // attached to a host.
            mLoadingDialog = new MaterialDialog.Builder(getContext())
                    .theme(Theme.LIGHT)
                    .content(R.string.tips_loading_data)
                    .progress(true, 0).build();
        }

        return mLoadingDialog;
    }

    public final void showLoadingDialog() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }
}
