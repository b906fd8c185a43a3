package app.base;

import h.a.b.a;

/**
 * Base that both provides app dependencies and injects the App.
 */
public abstract class BaseDelegate implements AppDependencies, AppInjector, h.a.a.c.c.c.a, a {
}
