/*
 * Frame layout whose height is forced to three quarters of the width it receives, with its
 * children measured against those exact dimensions.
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
 * 高度为宽度的75%
 */
public class Square75PercentFrameLayout extends FrameLayout {

    public Square75PercentFrameLayout(@NonNull Context context) {
        super(context);
    }

    public Square75PercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Square75PercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public Square75PercentFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width spec gives 0 here and collapses both dimensions, while EXACTLY and
        // AT_MOST give the spec's size.
        int defaultWidth = FrameLayout.getDefaultSize(0, widthMeasureSpec);
        int defaultHeight = FrameLayout.getDefaultSize(0, heightMeasureSpec);
        // Recorded first so that getMeasuredWidth can read it; the super call below then sets the
        // final size.
        setMeasuredDimension(defaultWidth, defaultHeight);

        int finalWidth = getMeasuredWidth();
        // Truncates toward zero: width 1080 gives 810, and width 101 gives 303 / 4 = 75.
        int finalHeight = finalWidth * 3 / 4;
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight,
                MeasureSpec.EXACTLY);

        // Handing EXACTLY specs to FrameLayout fixes its own size to these values and bounds each
        // child by them.
        super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
}
