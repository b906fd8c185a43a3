/*
 * Bundles the application context, preferences, package manager helper and device hash list into
 * one object. A null for any of the four is rejected at construction, so later users can read the
 * fields without null checks.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class HandlerDependencies {
    public final Context appContext;

    public final AppPreferences appPrefs;

    public final PackageManagerHelper packageHelper;

    public final DeviceHashes deviceHashes;

    public HandlerDependencies(Context context, AppPreferences prefs,
                                PackageManagerHelper packageManagerHelper, DeviceHashes deviceHashes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(packageManagerHelper, "packageManagerHelper");
        Intrinsics.checkNotNullParameter(deviceHashes, "deviceHashes");
        this.appContext = context;
        this.appPrefs = prefs;
        this.packageHelper = packageManagerHelper;
        this.deviceHashes = deviceHashes;
    }
}
