package com.daldarix.app.android.support.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content. Dragging from the left edge moves the content to the right; let
 * go past the threshold (or flung to the right) the content slides out and the activity finishes.
 */
public class SwipeBackLayout extends FrameLayout {
	/**
	 * Minimum fling speed, in dp per second.
	 */
	private static final int MIN_FLING_VELOCITY = 400;

	/**
	 * Width of the shadow left of the content, in dp.
	 */
	private static final int SHADOW_WIDTH = 12;

	private static final int DEFAULT_SCRIM_COLOR = 0x99000000;

	/**
	 * Part of the width the content must be dragged before a release finishes the activity.
	 */
	static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;

	/**
	 * Extra distance past the right edge, so the shadow leaves the screen too.
	 */
	static final int OVERSCROLL_DISTANCE = 10;

	Activity mActivity;

	View mContentView;

	final ViewDragHelper mDragHelper;

	private boolean mEnable = true;

	private boolean mInLayout;

	/**
	 * 0 while the content is in place, 1 once it has left the screen.
	 */
	float mScrollPercent;

	int mContentLeft;

	private float mScrimOpacity;

	private final GradientDrawable mShadowLeft;

	final int mShadowWidth;

	public SwipeBackLayout(Context context) {
		super(context);
		mDragHelper = ViewDragHelper.create(this, new SwipeBackDragCallback(this));
		float density = getResources().getDisplayMetrics().density;
		mDragHelper.setMinVelocity(MIN_FLING_VELOCITY * density);
		mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);

		mShadowWidth = (int) (SHADOW_WIDTH * density);
		mShadowLeft = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
				new int[]{0x00000000, 0x33000000});
	}

	/**
	 * Turns the edge swipe on or off.
	 */
	public void setEnableGesture(boolean enable) {
		mEnable = enable;
	}

	/**
	 * Moves the activity's content into this layout and puts this layout into the decor view.
	 */
	public void attachToActivity(Activity activity) {
		mActivity = activity;
		TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
		int background = a.getResourceId(0, 0);
		a.recycle();

		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
		decorChild.setBackgroundResource(background);
		decor.removeView(decorChild);
		addView(decorChild);
		mContentView = decorChild;
		decor.addView(this);
	}

	/**
	 * Slides the content out to the right; the activity finishes when it has left the screen.
	 */
	public void scrollToFinishActivity() {
		int left = mContentView.getWidth() + mShadowWidth + OVERSCROLL_DISTANCE;
		mDragHelper.smoothSlideViewTo(mContentView, left, 0);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!mEnable) {
			return false;
		}
		try {
			return mDragHelper.shouldInterceptTouchEvent(event);
		} catch (ArrayIndexOutOfBoundsException e) {
			// ViewDragHelper can lose track of a pointer with several fingers down.
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mEnable) {
			return false;
		}
		mDragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		mInLayout = true;
		if (mContentView != null) {
			mContentView.layout(mContentLeft, 0,
					mContentLeft + mContentView.getMeasuredWidth(),
					mContentView.getMeasuredHeight());
		}
		mInLayout = false;
	}

	@Override
	public void requestLayout() {
		// While the content is being laid out at its drag position, its own requests would move it
		// back to 0.
		if (!mInLayout) {
			super.requestLayout();
		}
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean ret = super.drawChild(canvas, child, drawingTime);
		if (child == mContentView && mScrimOpacity > 0
				&& mDragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
			// 内容左侧的阴影
			mShadowLeft.setBounds(child.getLeft() - mShadowWidth, child.getTop(),
					child.getLeft(), child.getBottom());
			mShadowLeft.setAlpha((int) (mScrimOpacity * 255));
			mShadowLeft.draw(canvas);

			// 露出的下层界面上的遮罩
			int baseAlpha = (DEFAULT_SCRIM_COLOR & 0xff000000) >>> 24;
			int alpha = (int) (baseAlpha * mScrimOpacity);
			int color = alpha << 24 | (DEFAULT_SCRIM_COLOR & 0xffffff);
			canvas.save();
			canvas.clipRect(0, 0, child.getLeft(), getHeight());
			canvas.drawColor(color);
			canvas.restore();
		}
		return ret;
	}

	@Override
	public void computeScroll() {
		mScrimOpacity = 1 - mScrollPercent;
		if (mDragHelper.continueSettling(true)) {
			ViewCompat.postInvalidateOnAnimation(this);
		}
	}
}
