package app.ui;

import com.alretia.appchecker.ui.FragApps;

/**
 * Injection entry point for FragApps.
 */
public interface AppsCallback {
    public void onAppsSelected(FragApps fragment);
}
