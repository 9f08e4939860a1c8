/*
 * Binds LiveRankActivity's tab layout and list fields, and hooks the back button to onClickBack
 * through a LiveRankBackClickListener. unbind undoes all of this and may run only once.
 */
package com.daldarix.app.live.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daldarix.app.R;

public class LiveRankActivity_ViewBinding implements Unbinder {
    private LiveRankActivity target;

    private View view2131296418;

    @UiThread
    public LiveRankActivity_ViewBinding(LiveRankActivity target) {
        // With no explicit source, views are looked up in the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRankActivity_ViewBinding(final LiveRankActivity target, View source) {
        this.target = target;

        target.tlType = Utils.findRequiredViewAsType(source, R.id.tl_type, "field 'tlType'", TabLayout.class);
        target.rvItemList = Utils.findRequiredViewAsType(source, R.id.rv_item_list, "field 'rvItemList'", RecyclerView.class);
        // The back button is kept in this field so that unbind can remove its listener afterwards.
        view2131296418 = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        view2131296418.setOnClickListener(new LiveRankBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlType = null;
        target.rvItemList = null;

        // After the listener is detached, later taps no longer reach onClickBack.
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
    }
}
