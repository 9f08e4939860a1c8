/*
 * Shares state with its SwipeBackLayout through package-private fields. Each position change
 * writes mScrollPercent and mContentLeft, which the layout's layout and drawing code reads. Once
 * the content has moved a full width plus shadow, the activity finishes. On release the content
 * settles back to 0 or fully off the right edge.
 */
package com.daldarix.app.android.support.swipeback;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Drag rules of SwipeBackLayout: only an edge drag from the left captures the content, which
 * moves horizontally only.
 */
class SwipeBackDragCallback extends ViewDragHelper.Callback {
	final SwipeBackLayout layout;

	SwipeBackDragCallback(SwipeBackLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean tryCaptureView(View child, int pointerId) {
		// Capture happens only through onEdgeDragStarted.
		return false;
	}

	@Override
	public void onEdgeDragStarted(int edgeFlags, int pointerId) {
		if (layout.mContentView == null) {
			return;
		}
		// The activity below becomes visible only in a translucent window.
		Utils.convertActivityToTranslucent(layout.mActivity);
		layout.mDragHelper.captureChildView(layout.mContentView, pointerId);
	}

	@Override
	public int getViewHorizontalDragRange(View child) {
		return child.getWidth();
	}

	@Override
	public int clampViewPositionHorizontal(View child, int left, int dx) {
		// Example: width 1080 px, shadow 36 px (12 dp at density 3), so left stays within 0..1126;
		// leftward drags stop at 0.
		return Math.min(child.getWidth() + layout.mShadowWidth + SwipeBackLayout.OVERSCROLL_DISTANCE, Math.max(left, 0));
	}

	@Override
	public int clampViewPositionVertical(View child, int top, int dy) {
		return 0;
	}

	@Override
	public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
		layout.mScrollPercent = Math.abs((float) left / (changedView.getWidth() + layout.mShadowWidth));
		layout.mContentLeft = left;
		layout.invalidate();

		if (layout.mScrollPercent >= 1 && !layout.mActivity.isFinishing()) {
			layout.mActivity.finish();
			layout.mActivity.overridePendingTransition(0, 0);
		}
	}

	@Override
	public void onViewReleased(View releasedChild, float xvel, float yvel) {
		int left = 0;
		// ViewDragHelper reports a speed under the minimum set by SwipeBackLayout as 0, so a slow
		// release finishes only past 30% of the width; any leftward fling returns.
		if (xvel > 0 || (xvel == 0 && layout.mScrollPercent > SwipeBackLayout.DEFAULT_SCROLL_THRESHOLD)) {
			left = releasedChild.getWidth() + layout.mShadowWidth + SwipeBackLayout.OVERSCROLL_DISTANCE;
		}
		layout.mDragHelper.settleCapturedViewAt(left, 0);
		layout.invalidate();
	}
}
