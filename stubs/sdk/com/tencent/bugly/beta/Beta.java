/*
 * Stand-in for com.tencent.bugly.beta.Beta of Bugly's upgrade SDK (crashreport_upgrade, not served
 * by any registry; the served crashreport 3.4.4 holds Bugly, BuglyStrategy and CrashReport). There
 * is no upgrade service here: the settings are kept and nothing reads them.
 */
package com.tencent.bugly.beta;

public class Beta {
    public static boolean autoInit = true;
    public static boolean autoCheckUpgrade = true;
    public static long upgradeCheckPeriod = 0L;
    public static long initDelay = 0L;
}
