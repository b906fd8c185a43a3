/*
 * Declares what the singleton component hands out: the shared preferences and the package manager
 * helper.
 */
package app.base;

import app.billing.PackageManagerHelper;
import app.billing.AppPreferences;

public interface AppDependencies {
    AppPreferences getPrefs();

    PackageManagerHelper getPackageManagerHelper();
}
