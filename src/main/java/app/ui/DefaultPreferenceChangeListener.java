/*
 * Shared, stateless listener that returns true for every change, so each new value is applied to
 * its preference.
 */
package app.ui;

import androidx.preference.Preference;

public final class DefaultPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public static final DefaultPreferenceChangeListener INSTANCE = new DefaultPreferenceChangeListener();

    // Accepts every change.
    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return true;
    }
}
