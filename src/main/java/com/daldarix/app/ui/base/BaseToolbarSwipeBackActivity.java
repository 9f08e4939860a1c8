/*
 * Base activity with an optional toolbar and title view, which are set up each time a content view
 * is set. Both setContentView overloads are final and follow the same order: set the content
 * through super, bind views with ButterKnife, then configure the toolbar, so subclasses cannot
 * skip the toolbar setup. Titles go to the custom title text view rather than the action bar
 * title, which is left blank.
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

public abstract class BaseToolbarSwipeBackActivity extends BaseSwipeBackActivity {
    @Nullable
    @BindView(R.id.act_toolbar)
    protected Toolbar mToolbar;

    @Nullable
    @BindView(R.id.toolbar_title)
    protected TextView mTitleView;

    /**
     * Does nothing when the layout has no toolbar. Otherwise it installs the toolbar as the
     * support action bar, shows an up arrow whose drawable follows the status bar light mode,
     * makes the arrow finish the activity, and copies the activity title into the title view.
     */
    private void initToolbarView() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setTitle("");

            if (!isStatusBarLightMode()) {
                setHomeAsUpIndicator(R.drawable.back_white);
            } else {
                setHomeAsUpIndicator(R.drawable.back_black);
            }

            mToolbar.setNavigationOnClickListener(new BaseToolbarSwipeBackFinishListener(this));
            // Passes the activity's current title through the overridden setTitle, so the text
            // lands in mTitleView.
            setTitle(getTitle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public View getTitleView() {
        return mTitleView;
    }

    @Override
    public final void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come before initToolbarView, because that method reads mToolbar and
        // mTitleView.
        ButterKnife.bind(this);
        initToolbarView();
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
        initToolbarView();
    }

    /**
     * Needs a support action bar to exist. Within this class it runs only after
     * setSupportActionBar.
     */
    protected final void setHomeAsUpIndicator(int res) {
        getSupportActionBar().setHomeAsUpIndicator(res);
    }

    @Override
    public void setTitle(CharSequence title) {
        // A title set before views are bound, or with a layout lacking the title id, is not shown
        // anywhere.
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mTitleView != null) {
            mTitleView.setText(titleId);
        }
    }

    public void setToolbarColor(int color) {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(color);
        }
    }
}
