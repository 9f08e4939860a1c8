/*
 * Adds swipe-to-go-back to the base activity by delegating to a SwipeBackActivityHelper that is
 * created in onCreate and completed in onPostCreate. The swipe methods go through the helper's
 * SwipeBackLayout, so they need onCreate to have run first.
 */
package com.daldarix.app.ui.base;

import android.os.Bundle;
import android.view.View;

import com.daldarix.app.android.support.swipeback.SwipeBackActivityBase;
import com.daldarix.app.android.support.swipeback.SwipeBackActivityHelper;
import com.daldarix.app.android.support.swipeback.SwipeBackLayout;
import com.daldarix.app.android.support.swipeback.Utils;

/**
 * 【支持滑动返回上一个Activity的基类】
 */

public class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {
    private SwipeBackActivityHelper mHelper;

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Views that the helper supplies are found here when the activity's own hierarchy lacks
        // them; before onCreate sets mHelper, only the activity is searched.
        if (view == null && mHelper != null)
            return mHelper.findViewById(id);
        return view;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first, and then the layout scrolls the activity away to
        // finish it.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

}
