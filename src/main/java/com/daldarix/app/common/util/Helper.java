/*
 * Formats amounts stored in fen as yuan, and seconds as minutes:seconds.
 */
package com.daldarix.app.common.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 类描述：本工具类根据程序需要自行添加相应当的方法
 */
public class Helper {

    public static String formatMoneFengToYuan(long numberInFeng) {
        // Scale 2 turns 1250 into 12.50, which "#.##" prints as "12.5".
        BigDecimal yuan = BigDecimal.valueOf(numberInFeng, 2);
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(yuan);
    }

    public static String formatMusicDuration(long second) {
        // Minutes are not capped, so 3725 gives "62:05".
        long minutes = second / 60;
        second = second % 60;
        return String.format("%02d:%02d", minutes, second);
    }
}
