/* Stand-in for the ads SDK's AdSize (see MobileAds), with its anchored adaptive banner rule. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as given (dp) and 50 to 90 dp high, at most 15 % of the screen height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int height = width > 655 ? Math.round(width / 728f * 90f)
                : width > 632 ? 81
                : width > 526 ? Math.round(width / 468f * 60f)
                : width > 432 ? 68
                : Math.round(width / 320f * 50f);
        return new AdSize(width, Math.max(Math.min(height, Math.min(90, Math.round(screenHeight * 0.15f))), 50));
    }
}
