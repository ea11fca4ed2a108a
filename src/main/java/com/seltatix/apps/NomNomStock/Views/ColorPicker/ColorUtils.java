package com.seltatix.apps.NomNomStock.Views.ColorPicker;

import android.content.Context;

/**
 * Size conversions for the colour picker.
 */
public class ColorUtils {

    /**
     * Dp to pixels for the context's screen, rounded: 10 dp is 30 px at density 3.0.
     */
    public static int dip2px(float dpValue, Context context) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
