package com.daldarix.app.log;

import i.b.a.e_2;
import i.b.a.f_2;

import j.a.c_2;

public class CrashReportTree extends c_2.b_2 {

    /**
     * The body is empty, so every call is dropped whatever its priority.
     */
    @Override
    protected void log(int priority, @f_2 String tag, @e_2 String message, @f_2 Throwable t) {
    }
}
