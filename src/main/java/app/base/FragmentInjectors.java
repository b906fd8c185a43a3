package app.base;

import app.ui.AppDetailsInjector;
import app.ui.ApiGroupsCallback;
import app.ui.AppsByApiCallback;
import app.ui.AppsCallback;
import app.ui.ChartCallback;
import app.ui.ItemCallback;
import app.ui.PreferencesCallback;
import app.ui.SystemInfoCallback;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One place that gathers the per-screen injection callbacks, so a single component can serve every
 * fragment.
 */
public abstract class FragmentInjectors implements
        AppsCallback, ItemCallback, AppDetailsInjector, ApiGroupsCallback, AppsByApiCallback,
        ChartCallback, PreferencesCallback, SystemInfoCallback,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
