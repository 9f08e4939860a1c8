/*
 * Converts density-independent pixels to physical pixels for the current screen.
 */
package com.daldarix.app.util;

import android.content.Context;
import android.util.TypedValue;

public class ViewUtil {

    /**
     * dp 转换为像素
     */
    public static float convertDpToPixel(float dp, Context context) {
        // Multiplies dp by the display density, so at density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
