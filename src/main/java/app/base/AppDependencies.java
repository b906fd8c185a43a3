package app.base;

import app.billing.ApiUsageRepository;
import app.billing.AppPreferences;

/**
 * Dependencies the application exposes to other components.
 */
public interface AppDependencies {
    AppPreferences getPrefs();

    ApiUsageRepository getPackageManagerHelper();
}
