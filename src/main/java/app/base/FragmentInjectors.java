package app.base;

import app.ui.AppDetailsInjector;
import app.ui.ApiGroupsCallback;
import app.ui.AppsByApiCallback;
import app.ui.AppsCallback;
import app.ui.ChartCallback;
import app.ui.ItemCallback;
import app.ui.PreferencesCallback;
import app.ui.SystemInfoCallback;

import h.a.a.c.b.b;
import h.a.b.a;

/**
 * One place that gathers the per-screen injection callbacks, so a single component can serve every
 * fragment.
 */
public abstract class FragmentInjectors implements
        AppsCallback, ItemCallback, AppDetailsInjector, ApiGroupsCallback, AppsByApiCallback,
        ChartCallback, PreferencesCallback, SystemInfoCallback, b, a {
}
