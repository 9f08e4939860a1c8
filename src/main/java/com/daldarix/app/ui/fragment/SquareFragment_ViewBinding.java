/*
 * Binds SquareFragment's RecyclerView and SwipeRefreshLayout from the inflated layout into the
 * fragment's fields. unbind() sets them back to null.
 */
package com.daldarix.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class SquareFragment_ViewBinding implements Unbinder {
    private SquareFragment target;

    @UiThread
    public SquareFragment_ViewBinding(SquareFragment target, View source) {
        this.target = target;

        // The lookup throws if either id is missing from the layout or the view found has a
        // different type.
        target.recyclerViewLive = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'recyclerViewLive'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SquareFragment target = this.target;
        // A second unbind() call finds target null and throws IllegalStateException rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewLive = null;
        target.swipeRefreshLayout = null;
    }
}
