package app.base;

import appchecker.app.base.ui.inject.ComponentInjector;

/**
 * Base for repositories, exposing the component injector.
 */
public abstract class BaseRepository implements ComponentInjector, h.a.b.a {
}
