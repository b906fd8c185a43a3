package app.base;

import app.ui.MainActivityCallback;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import h.a.a.c.b.a;

/**
 * Base for activities, joining the activity callback with the component interfaces.
 */
public abstract class BaseActivity implements MainActivityCallback, a, h.a.a.c.c.f_2.a, ViewComponentManager.a, h.a.b.a {
}
