/*
 * Stand-in for com.google.android.flexbox.FlexDirection of the support-library Flexbox (the
 * served Flexbox is AndroidX only): the main-axis direction the app picks.
 */
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
