package app.base;

import app.ui.adview.AdViewContainerInjector;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base for repositories, exposing the component injector.
 */
public abstract class BaseRepository implements AdViewContainerInjector, ViewComponent, GeneratedComponent {
}
