/*
 * Shows a fixed list of prebuilt views as ViewPager pages. Each page's key object is the view
 * itself; it is added to the pager when the page is created and removed when it is destroyed.
 */
package com.daldarix.app.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 【ViewPager的条目配置器】
 */
public class ViewPagerAdapter<T extends View> extends PagerAdapter {
    private List<T> mViews;

    public ViewPagerAdapter(List<T> views) {
        mViews = views;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Removes the view that was created for this page, even if the list has changed since.
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged destroys and rebuilds all pages
        // from the current list.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Each view must not already have a parent, since addView throws for an attached view; it is
     * inserted at index 0 and returned as the page key.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(mViews.get(position), 0);
        return mViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
