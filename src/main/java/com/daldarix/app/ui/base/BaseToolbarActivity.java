/*
 * Base for screens with an optional toolbar. After each setContentView it binds views with
 * ButterKnife and, when the layout has act_toolbar, makes that toolbar the support action bar with
 * an up arrow, no built-in title and a back icon matched to the status bar mode. Titles go to the
 * toolbar_title text view instead of the action bar.
 */
package com.daldarix.app.ui.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldarix.app.R;

/**
 * 【包含Toolbar的界面的基类】
 */
public class BaseToolbarActivity extends BaseActivity {
    /**
     * Nullable so that layouts without these ids still bind; initToolbarView then does nothing.
     */
    @BindView(R.id.act_toolbar)
    @Nullable
    protected Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    @Nullable protected TextView mTitleView;

    public View getTitleView() {
        return mTitleView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come after super.setContentView, because the views exist only once the
        // layout is set.
        ButterKnife.bind(this);
        initToolbarView();
    }

    @Override
    public final void setContentView(View v) {
        super.setContentView(v);
        ButterKnife.bind(this);
        initToolbarView();
    }

    private void initToolbarView() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");
            if (!isStatusBarLightMode()) {
                this.setHomeAsUpIndicator(R.drawable.back_white);
            } else {
                this.setHomeAsUpIndicator(R.drawable.back_black);
            }
            mToolbar.setNavigationOnClickListener(new BaseToolbarFinishListener(this));
            // Copies the activity's current title into mTitleView through the override below.
            setTitle(getTitle());
        }
    }

    protected final void setHomeAsUpIndicator(int resId) {
        getSupportActionBar().setHomeAsUpIndicator(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Does not call super, so only the text view changes, and nothing happens when the layout
        // has no title view.
        if (mTitleView != null) mTitleView.setText(title);
    }

    @Override
    public void setTitle(int resId) {
        if (mTitleView != null) mTitleView.setText(resId);
    }

    public void setToolbarColor(int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }
}
