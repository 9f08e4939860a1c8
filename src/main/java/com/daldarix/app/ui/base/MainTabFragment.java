/*
 * Base fragment for main tabs that reports page start and end under its class's simple name. It
 * can also size a spacer view to the system status bar height. That height is read from the
 * platform dimen resource and cached in a static field shared by all instances.
 */
package com.daldarix.app.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.daldarix.app.report.ReportUtil;

public abstract class MainTabFragment extends BaseFragment {
    private static int statusBarHeight;
    protected final String PAGE_NAME;

    public MainTabFragment() {
        PAGE_NAME = this.getClass().getSimpleName();
    }

    public void adjustTopView(Context context, View targetView) {
        // Zero means the height has not been read yet, so a lookup that yields 0 is repeated on
        // the next call.
        if (statusBarHeight <= 0) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        // targetView must have LinearLayout.LayoutParams, or this cast throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        params.height = statusBarHeight;
        targetView.setLayoutParams(params);
    }

    /**
     * Reports the end of the page under the same PAGE_NAME that onShow used to report its start.
     */
    public void onHide() {
        ReportUtil.onPageEnd(getContext(), PAGE_NAME);
    }


    public void onShow() {
        ReportUtil.onPageStart(getContext(), PAGE_NAME);
    }

}
