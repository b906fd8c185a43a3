/*
 * Declares the injection call that BaseAppDetailsFragment makes on its generated component for a
 * FragAppDetails.
 */
package app.ui;

import com.alretia.appchecker.ui.FragAppDetails;

public interface AppDetailsInjector {
    void injectFragAppDetails(FragAppDetails fragment);
}
