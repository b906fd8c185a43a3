/*
 * Entry point the view component is cast to, so AdViewContainerBase can inject an AdViewContainer.
 */
package app.ui.adview;

import com.alretia.appchecker.ui.view.AdViewContainer;

public interface AdViewContainerInjector {
    void injectAdViewContainer(AdViewContainer adViewContainer);
}
