/*
 * Frame layout that takes the width its parent offers and forces its height to 394/702 of that
 * width. It then measures its children against those exact sizes.
 */
package com.daldarix.app.ui.view.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 高度为宽度的 394/702（约56%）
 */
public class Square56PercentFrameLayout extends FrameLayout {

    public Square56PercentFrameLayout(@NonNull Context context) {
        super(context);
    }

    public Square56PercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Square56PercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public Square56PercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // an unbounded width gives zero width and zero height.
        int defaultWidth = FrameLayout.getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = FrameLayout.getDefaultSize(0, heightMeasureSpec);
        // Set only so that getMeasuredWidth below returns this width; super.onMeasure later
        // replaces both dimensions.
        setMeasuredDimension(defaultWidth, defaultHeight);

        int finalWidth = getMeasuredWidth();
        // Integer division truncates: a width of 1080 gives 1080 * 394 / 702 = 606, and a width of
        // 702 gives exactly 394.
        int finalHeight = finalWidth * 394 / 702;
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight,
                MeasureSpec.EXACTLY);

        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
