/*
 * Draws a ring-shaped level meter: a full background circle in one color with a progress arc over
 * it in another, sized from the view's width. setProgress turns a 0–100 value into an arc angle
 * and redraws. toProgress animates through that same setter, first rising from the previous level
 * to the new one and then falling back to zero, 600 ms in total. Each animation frame writes
 * progress, so the next toProgress call starts from wherever the ring currently is.
 */
package com.daldarix.app.live.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.daldarix.app.R;

/**
 * 圆形进度条
 */
public class CircleVolumeBar extends View{

    /**
     * ObjectAnimator turns this name into a call to setProgress(int) by reflection, so renaming
     * that method breaks the animation without any compile error.
     */
    private static final String PROP_NAME_PROGRESS = "progress";

    protected int progress = 0;
    protected int lastProgress = 0;

    private int roundColor = Color.LTGRAY;
    private int roundProgressColor = Color.RED;
    private float roundWidth = 10;

    /**
     * Sweep angle in whole degrees, set by setProgress; onDraw reads only this and never reads
     * progress.
     */
    private int arcLength = 0;

    private AnimatorSet animation = new AnimatorSet();

    private Paint paint = new Paint();
    RectF oval = new RectF();

    public CircleVolumeBar(Context context) {
        this(context, null);
    }

    public CircleVolumeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleVolumeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleVolumeBar, defStyleAttr, 0);
        int len = typedArray.getIndexCount();
        for (int i=0; i<len; i++) {
            int attr = typedArray.getIndex(i);
            // 0: ring background color, 1: ring width, 2: progress color
            switch (attr) {
                case R.styleable.CircleVolumeBar_circleColor:
                    roundColor = typedArray.getColor(attr, Color.LTGRAY);
                    break;
                case R.styleable.CircleVolumeBar_circleWidth:
                    // The fallback is 10 converted as raw pixels, so it stays 10 px at any screen
                    // density.
                    roundWidth = typedArray.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 10, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.CircleVolumeBar_progressColor:
                    roundProgressColor = typedArray.getColor(attr, Color.RED);
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Centre and radius come from the width alone. The radius is inset by half the stroke so
        // the ring's outer edge touches the view edge: width 200 and stroke 10 give centre 100 and
        // radius 95.
        final int CENTRE = getWidth() / 2; // 获取圆心的x坐标
        float radius = CENTRE - roundWidth / 2; // 圆环的半径

        float strokeWidth = roundWidth; // 设置圆环的宽度

        /**
         * 画圆环背景
         */
        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(CENTRE, CENTRE, radius, paint);

        /**
         * 圆环进度
         */
        paint.setColor(roundProgressColor);
        oval.set(CENTRE - radius, CENTRE - radius, CENTRE + radius, CENTRE + radius);
        // Start angle 90 is the bottom of the circle, and the sweep runs clockwise from there.
        canvas.drawArc(oval, 90, arcLength, false, paint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Integer math truncates, so 37 gives 13320 / 100 = 133 degrees; the value is not clamped
        // to 0–100.
        this.arcLength = progress * 360 / 100;
        invalidate();
    }

    public void toProgress(int progress) {
        progress = Math.max(0, progress);
        // While an animation runs, progress holds the last animated value, so lastProgress becomes
        // the ring's current level.
        this.lastProgress = this.progress;
        this.progress = progress;
        // Zero is stored but no animator is started, and an animation that is already running
        // keeps going.
        if (progress == 0) {
            return;
        }
        if (animation != null && animation.isRunning()) {
            animation.cancel();
        }
        animation = new AnimatorSet();
        int diff = Math.abs(progress - lastProgress);
        int duration = 600;
        // Splits the 600 ms in proportion to the rise and fall distances. Going from 20 to 50
        // gives diff 30, so 30*600/80 = 225 ms rising and 375 ms falling; equal levels give 0, and
        // then only the fall runs.
        long transitionTime = diff * duration / (diff + progress);
        ObjectAnimator fallAnimator = ObjectAnimator.ofInt(this, PROP_NAME_PROGRESS, progress, 0);
        fallAnimator.setDuration(duration - transitionTime);
        fallAnimator.setInterpolator(new LinearInterpolator());
        if (transitionTime > 0) {
            ObjectAnimator riseAnimator = ObjectAnimator.ofInt(this, PROP_NAME_PROGRESS, lastProgress, progress);
            riseAnimator.setDuration(transitionTime);
            riseAnimator.setInterpolator(new LinearInterpolator());
            // after() makes the fall begin only once the rise has ended.
            animation.play(fallAnimator).after(riseAnimator);
        } else {
            animation.play(fallAnimator);
        }
        animation.start();
    }
}
