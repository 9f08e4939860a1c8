/*
 * Mutable holder for the top Activity and a running-activity count.
 */
package com.daldarix.app.controller;

import android.app.Activity;

//应用上下文
public class AppContext {
    public Activity topActivity;
    public int runningActCount;
}
