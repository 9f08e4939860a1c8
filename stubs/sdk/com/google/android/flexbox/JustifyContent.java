/*
 * Stand-in for com.google.android.flexbox.JustifyContent of the support-library Flexbox (the
 * served Flexbox is AndroidX only): how a row's free space is shared (the default, 0, packs the
 * items at the row's start).
 */
package com.google.android.flexbox;

public @interface JustifyContent {
    int SPACE_BETWEEN = 3;
}
