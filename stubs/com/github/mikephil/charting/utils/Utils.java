/* Stand-in for MPAndroidChart's Utils (see PieChart): dp conversion and text height. */
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class Utils {
    private static DisplayMetrics metrics;

    private Utils() {
    }

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /** Returns dp unchanged until init has run. */
    public static float convertDpToPixel(float dp) {
        return metrics == null ? dp : dp * metrics.density;
    }

    public static int calcTextHeight(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
