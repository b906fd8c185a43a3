package app.base;

import app.ui.adview.AdViewContainerInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view component: exposes the ad view container's injector.
 */
public abstract class AppViewComponent implements AdViewContainerInjector, ViewComponent, GeneratedComponent {
}
