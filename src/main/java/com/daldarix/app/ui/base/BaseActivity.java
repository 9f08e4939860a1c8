/*
 * Base for the app's activities. It registers the activity with EventBus in onCreate and
 * unregisters it in onDestroy, where it also unsubscribes the logic objects added through
 * addLogic. The onEvent handlers finish the activity when the API environment changes and keep a
 * cached login uid in step with login and logout. A lazily built loading dialog is shared by the
 * show and hide methods and dropped in onPause. onResume and onPause report the screen by class
 * name and set isActivityVisible, and the status bar color is set at creation from two overridable
 * switches.
 */
package com.daldarix.app.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.daldarix.app.R;
import com.daldarix.app.data.net.auth.AuthManager;
import com.daldarix.app.event.ApiChangedEvent;
import com.daldarix.app.event.LoginEvent;
import com.daldarix.app.event.LogoutEvent;
import com.daldarix.app.logic.BaseLogic;
import com.daldarix.app.report.ReportUtil;
import com.daldarix.app.util.StatusBarUtil;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Built per instance from the runtime class, so each subclass logs under its own simple name.
     */
    public final String LOG_TAG = "[" + this.getClass().getSimpleName() + "] ";

    /**
     * 加载对话框
     */
    private MaterialDialog mLoadingDialog;
    public Activity mActivity;
    /**
     * Zero or less means not known or logged out, and getLocalUid reads it again in that case.
     */
    private long loginedUid;

    /**
     * 通过反射将当前Activity的屏幕方向重置为未指定
     *
     * @return {@code true} 处理成功
     * {@code false} 处理失败
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only between onResume and onPause.
     */
    public boolean isActivityVisible = false;

    /**
     * 存放逻辑功能类的对象引用，目前是因为Activity取消订阅低默认只会对Activity本身，
     * 这里加入了Activity对于其它逻辑层功能类的引用，以便于取消订阅事件类
     */
    private List<BaseLogic> mLogicList;

    public void addLogic(BaseLogic logic) {
        if (mLogicList == null) {
            mLogicList = new ArrayList<>();
        }

        // Every entry is unsubscribed in onDestroy; there is no removal, so a logic added twice is
        // unsubscribed twice.
        this.mLogicList.add(logic);
    }

    /**
     * 获取本地登录用户的uid
     *
     * @return 非0表示用户已经登录，否则未用户登录
     */
    public long getLocalUid() {
        // Only a positive uid is cached; while it is zero or less, every call queries AuthManager
        // again.
        if (this.loginedUid <= 0) {
            this.loginedUid = AuthManager.getLoginedUserUid(this);
        }

        return this.loginedUid;
    }

    public final void hideLoadingDialog() {
        if (mLoadingDialog == null)
            return;
        // Hides instead of dismissing, so the same dialog can be shown again until onPause drops
        // it.
        getLoadingDialog().hide();
    }

    private final MaterialDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            // An indeterminate spinner with the default loading text; showLoadingDialog(String)
            // replaces that text on this same instance.
            mLoadingDialog = new MaterialDialog
                    .Builder(BaseActivity.this)
                    .theme(Theme.LIGHT)
                    .content(R.string.tips_loading_data)
                    .progress(true, 0).build();
        }
        return mLoadingDialog;
    }

    /**
     * 【是否需要改变状态栏的颜色】
     * 如果沉浸式状态栏和background有一致的颜色，这里需要改成false
     *
     * @return 如果需要改变状态栏的颜色，则返回true(默认), 否则返回false
     */
    public boolean needChangeStatusBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
        // 注册需要监听的事件
        EventBus.getDefault().register(this);

        // isStatusBarLightMode picks both the color resource and the light flag, so the two always
        // match.
        if (needChangeStatusBar()) {
            StatusBarUtil.setStatusBarColor(
                    this,
                    isStatusBarLightMode() ? R.color.status_bar_light : R.color.status_bar,     // 默认为状态栏颜色
                    isStatusBarLightMode());
        }
    }

    protected boolean isStatusBarLightMode() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁Activity时，隐藏正在loading的对话框
        hideLoadingDialog();
        // 取消注册的事件
        EventBus eventBus = EventBus.getDefault();
        // Skips unregistering when EventBus does not hold this activity.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        if (mLogicList != null && mLogicList.size() > 0) {
            for (BaseLogic l : mLogicList) {
                l.unsubscribe();
            }
        }
    }

    /**
     * 监听API环境切换事件，切换时，结束当前Activity
     *
     * @param event 对应事件的事件对象
     */
    public void onEvent(ApiChangedEvent event) {
        // Any activity still alive when the API environment changes closes itself.
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        ReportUtil.onPause(this, this.getClass().getSimpleName());

        // 释放对话框资源
        if (mLoadingDialog != null) {
            // Dismissed and set to null, not hidden, so the next show after a pause builds a fresh
            // dialog, and hideLoadingDialog does nothing until then.
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        isActivityVisible = false;

    }

    @Override
    protected void onResume() {
        super.onResume();

        ReportUtil.onResume(this, this.getClass().getSimpleName());
        isActivityVisible = true;

    }

    public final void showLoadingDialog(String content) {
        getLoadingDialog().setContent(content);
        showLoadingDialog();
    }

    /**
     * 监听用户登录事件
     *
     * @param event 对应事件的事件对象
     */
    public void onEvent(LoginEvent event) {
        // Refreshes the cache at once rather than waiting for the next getLocalUid call.
        this.loginedUid = AuthManager.getLoginedUserUid(this);
    }

    /**
     * 监听用户注销事件
     *
     * @param event 对应事件的事件对象
     */
    public void onEvent(LogoutEvent event) {
        this.loginedUid = 0;
    }

    protected final void showLoadingDialog(int msgId) {
        showLoadingDialog(getString(msgId));
    }

    protected final void showLoadingDialog() {
        try {
            // Any exception from show() is discarded, leaving no dialog on screen and nothing
            // logged.
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }
}
