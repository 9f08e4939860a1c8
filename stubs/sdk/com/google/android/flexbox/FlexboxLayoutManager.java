/*
 * Stand-in for com.google.android.flexbox.FlexboxLayoutManager of the support-library Flexbox
 * (the served Flexbox is AndroidX only). A plain layout manager for the support RecyclerView that
 * lays the items out in wrapping rows, left to right, each row as tall as its tallest item and
 * the items at the row's top (FlexDirection.ROW with AlignItems.FLEX_START, the one layout it
 * has). A row takes as many items as fit the width; with JustifyContent.SPACE_BETWEEN its free
 * space goes evenly between the items, otherwise it stays at the row's end. It lays out every
 * item at once (meant for short lists), measures to its rows when wrap_content, and scrolls
 * vertically when the rows are taller than the list.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mJustifyContent;
    private int mScrollY;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Only FlexDirection.ROW is laid out. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setJustifyContent(int justifyContent) {
        if (mJustifyContent != justifyContent) {
            mJustifyContent = justifyContent;
            requestLayout();
        }
    }

    /** Only AlignItems.FLEX_START is laid out. */
    public void setAlignItems(int alignItems) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (!row.isEmpty() && rowWidth + w > width) {
                layoutRow(row, left, top, width - rowWidth);
                top += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(child);
            rowWidth += w;
            rowHeight = Math.max(rowHeight, outerHeight(child));
        }
        layoutRow(row, left, top, width - rowWidth);
        mContentHeight = top + rowHeight + getPaddingBottom();

        // keep the scroll offset inside the new content, then show the rows at it
        mScrollY = Math.max(0, Math.min(mScrollY, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollY);
    }

    private void layoutRow(List<View> row, int left, int top, int freeSpace) {
        boolean spread = mJustifyContent == JustifyContent.SPACE_BETWEEN && row.size() > 1 && freeSpace > 0;
        int x = left;
        for (int i = 0; i < row.size(); i++) {
            View child = row.get(i);
            // the i-th gap ends at i/(n-1) of the free space, so the last item meets the row's end
            int shift = spread ? (int) ((long) freeSpace * i / (row.size() - 1)) : 0;
            int w = outerWidth(child);
            layoutDecoratedWithMargins(child, x + shift, top, x + shift + w, top + outerHeight(child));
            x += w;
        }
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxScroll = Math.max(0, mContentHeight - getHeight());
        int scrolled = Math.max(-mScrollY, Math.min(dy, maxScroll - mScrollY));
        mScrollY += scrolled;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }
}
