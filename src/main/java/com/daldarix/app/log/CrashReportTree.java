/*
 * Timber tree whose log override has an empty body, so messages routed to it are dropped.
 */
package com.daldarix.app.log;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

public class CrashReportTree extends Timber.Tree {

    @Override
    protected void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
    }
}
