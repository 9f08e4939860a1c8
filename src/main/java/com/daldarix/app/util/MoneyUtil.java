package com.daldarix.app.util;

import java.text.DecimalFormat;

public class MoneyUtil {

    /**
     * Amount display: at most two decimals and no trailing zeros, e.g. 10 → "10", 9.5 → "9.5".
     */
    public static String formatMoney(double money) {
        return new DecimalFormat("0.##").format(money);
    }
}
