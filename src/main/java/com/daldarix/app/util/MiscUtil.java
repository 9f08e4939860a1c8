package com.daldarix.app.util;

import java.text.DecimalFormat;

public class MiscUtil {

    /**
     * Returns 0 for null or text that is not a number, so callers can use the result directly.
     */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 for null or text that is not a number.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 for null or text that is not a number.
     */
    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Display text of a mic sprout count: at most two decimals and no trailing zeros, e.g.
     * 3.0 → "3", 0.5 → "0.5".
     */
    public static String showMpCount(double count) {
        return new DecimalFormat("0.##").format(count);
    }
}
