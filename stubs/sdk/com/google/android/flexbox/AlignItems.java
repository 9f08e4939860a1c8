/*
 * Stand-in for com.google.android.flexbox.AlignItems of the support-library Flexbox (the served
 * Flexbox is AndroidX only): how items line up across a row.
 */
package com.google.android.flexbox;

public @interface AlignItems {
    int FLEX_START = 0;
}
