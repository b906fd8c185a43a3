/*
 * Stand-in for the Google Mobile Ads SDK, which no registry serves here. It serves no ads: every
 * load fails, so the app's own fallback shows. Only the members the app calls exist.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (context == null) throw new IllegalArgumentException("Context cannot be null.");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Null is stored here, while the SDK rejects it with IllegalArgumentException.
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }
}
