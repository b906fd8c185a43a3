package app.billing;

import android.content.Context;

/**
 * Groups the context, preferences, package helper and device hashes that the handlers need; all
 * four must be non-null.
 */
public final class HandlerDependencies {
    public final Context appContext;

    public final AppPreferences appPrefs;

    public final PackageManagerHelper packageHelper;

    public final DeviceHashes adsManager;

    public HandlerDependencies(Context context, AppPreferences prefs,
                                PackageManagerHelper packageManagerHelper, DeviceHashes adManager) {
        j.n.c.l_2.e(context, "context");
        j.n.c.l_2.e(prefs, "prefs");
        j.n.c.l_2.e(packageManagerHelper, "packageManagerHelper");
        j.n.c.l_2.e(adManager, "adManager");
        this.appContext = context;
        this.appPrefs = prefs;
        this.packageHelper = packageManagerHelper;
        this.adsManager = adManager;
    }
}
