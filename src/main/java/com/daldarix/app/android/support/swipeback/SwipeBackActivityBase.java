package com.daldarix.app.android.support.swipeback;

/**
 * SwipeBack Activity Base interface
 */
public interface SwipeBackActivityBase {
	/**
	 * @return the SwipeBackLayout associated with this activity.
	 */
	public abstract SwipeBackLayout getSwipeBackLayout();

	/**
	 * Turns the swipe-to-close gesture on or off.
	 */
	public abstract void setSwipeBackEnable(boolean enable);

	public abstract void scrollToFinishActivity();


}
