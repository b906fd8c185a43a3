package app.ui;

import com.alretia.appchecker.ui.FragPreferences;

/**
 * Implemented by whatever supplies dependencies to FragPreferences.
 */
public interface PreferencesCallback {
    void showPreferences(FragPreferences fragPreferences);
}
