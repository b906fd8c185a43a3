package app.base;

import app.ui.AppDetailsInjector;
import app.ui.ApiGroupsInjector;
import app.ui.AppsByApiInjector;
import app.ui.AppsInjector;
import app.ui.ChartInjector;
import app.ui.XmlSourceDialogInjector;
import app.ui.PreferencesInjector;
import app.ui.SystemInfoInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component: one place that gathers the per-screen injectors, so a single component
 * can serve every fragment.
 */
public abstract class AppFragmentComponent implements
        AppsInjector, XmlSourceDialogInjector, AppDetailsInjector, ApiGroupsInjector, AppsByApiInjector,
        ChartInjector, PreferencesInjector, SystemInfoInjector,
        DefaultViewModelFactories.FragmentEntryPoint, FragmentComponent, GeneratedComponent {
}
