/*
 * Holds the app's object graph: application-wide singletons such as preferences, the Room
 * database, its DAOs and the helpers built from them, plus nested components for
 * retained-activity, activity, fragment, view and view model scope. Each singleton getter builds
 * its object on first call under a per-field lock and pulls its own dependencies through the other
 * getters, so a first request for PackageManagerHelper also builds ListSynchronizer and the
 * database. Inner components keep no copies; they call back into the enclosing AppComponent, so
 * every activity, fragment and view model shares the same instances. View models are created per
 * request by ViewModelSupplier, selected by class-name key.
 */
package app.base;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import androidx.room.Room;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomDatabase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import javax.inject.Provider;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import app.billing.PackageManagerHelper;
import app.billing.AppPreferences;
import app.billing.BillingHandler;
import app.billing.DeviceHashes;
import app.billing.ExportHandler;
import app.billing.HandlerDependencies;
import app.main.TextFormatter;
import app.ui.XmlSourceDialog;

import com.alretia.appchecker.App;
import com.alretia.appchecker.db.Database;
import com.alretia.appchecker.ui.AcMain;
import com.alretia.appchecker.ui.FragApiGroups;
import com.alretia.appchecker.ui.FragAppDetails;
import com.alretia.appchecker.ui.FragApps;
import com.alretia.appchecker.ui.FragAppsByApi;
import com.alretia.appchecker.ui.FragChart;
import com.alretia.appchecker.ui.FragPreferences;
import com.alretia.appchecker.ui.FragSystemInfo;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appchecker.viewmodel.ApiGroupsViewModel;
import com.alretia.appchecker.viewmodel.AppDetailsViewModel;
import com.alretia.appchecker.viewmodel.AppListViewModel;
import com.alretia.appchecker.viewmodel.AppsByApiViewModel;
import com.alretia.appchecker.viewmodel.ChartViewModel;
import com.alretia.appchecker.viewmodel.MainViewModel;
import com.alretia.appchecker.viewmodel.SystemInfoViewModel;


import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Dependency container for the application. Every cached field starts as an MemoizedSentinel placeholder and
 * is replaced by the real object the first time it is requested. Each object is therefore built at
 * most once for the lifetime of this component.
 */
public final class AppComponent extends AppSingletonComponent {
  /**
   * Each field holds either its own sentinel, which also serves as the lock for first
   * construction, or the built object; volatile lets the unlocked first read see an object fully
   * published by another thread.
   */
  public volatile Object prefs = new MemoizedSentinel();
  public volatile Object packageManagerHelper = new MemoizedSentinel();

  public volatile Object listSynchronizer = new MemoizedSentinel();

  /**
   * Shared by all four DAO getters and by MainViewModel, so one Room database instance serves
   * every DAO.
   */
  public volatile Object database = new MemoizedSentinel();

  public volatile Object textFormatter = new MemoizedSentinel();

  public volatile Object deviceHashes = new MemoizedSentinel();

  public volatile Object handlerDependencies = new MemoizedSentinel();

  public volatile Object billingHandler = new MemoizedSentinel();

  public volatile Object appFilterDao = new MemoizedSentinel();

  public volatile Object exportHandler = new MemoizedSentinel();

  public volatile Object appStatsDao = new MemoizedSentinel();

  public volatile Object appDao = new MemoizedSentinel();

  /**
   * Supplies the application Context to every constructor below; the AppModule constructor
   * argument is not stored anywhere.
   */
  public final ApplicationContextModule appModule;

  public AppComponent(ApplicationContextModule appModuleParam, AppModule appComponentModuleParam) {
    this.appModule = appModuleParam;
  }

  /**
   * Builds HandlerDependencies on first call and writes it into the App's field. Its constructor
   * arguments resolve preferences, PackageManagerHelper (and through it ListSynchronizer and the
   * database) and DeviceHashes, so the first inject builds all of them.
   */
  @Override
  public void inject(App app) {
    Object local = handlerDependencies;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel read above and then reads the field again, because another thread
      // may have finished construction while this one waited; the second check stops a second
      // instance from being built.
      synchronized (local) {
        local = handlerDependencies;
        if (local instanceof MemoizedSentinel) {
          local = new HandlerDependencies(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs(), getPackageManagerHelper(), getDeviceHashes());
          // Throws if the field was filled with a different object while this one was being built,
          // which only happens when building it recursively requested itself.
          DoubleCheck.reentrantCheck(handlerDependencies, local);
          handlerDependencies = (HandlerDependencies) local;
        }
      }
    }
    // Assigns from local rather than re-reading the field, so the value checked above is the value
    // handed out.
    app.handlerDependencies = (HandlerDependencies) local;
  }

  /**
   * Needs ListSynchronizer, so the first call also builds the Room database; later calls return
   * the cached helper without taking the lock.
   */
  @Override
  public PackageManagerHelper getPackageManagerHelper() {
    Object local = packageManagerHelper;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = packageManagerHelper;
        if (local instanceof MemoizedSentinel) {
          local = new PackageManagerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getListSynchronizer());
          DoubleCheck.reentrantCheck(packageManagerHelper, local);
          packageManagerHelper = (PackageManagerHelper) local;
        }
      }
    }
    return (PackageManagerHelper) local;
  }

  /**
   * Builds the Room database named apps_db from the application Context; every DAO getter and
   * MainViewModel go through here.
   */
  public final Database getDatabase() {
    Object local = database;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = database;
        if (local instanceof MemoizedSentinel) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
          // Room database builder with destructive fallback instead of required migrations
          RoomDatabase.Builder<Database> builder = Room.databaseBuilder(context, Database.class, "apps_db");
          // When the schema version changes and no migration exists, Room drops and recreates the
          // tables, so stored rows are lost instead of the build failing.
          builder.fallbackToDestructiveMigration();
          local = (Database) builder.build();
          DoubleCheck.reentrantCheck(database, local);
          database = (Database) local;
        }
      }
    }
    return (Database) local;
  }

  /**
   * Takes the filter DAO from the shared database and caches it; a null DAO fails here with
   * NullPointerException rather than later at a call site.
   */
  public final app.data.AppFilterDao getAppFilterDao() {
    Object local = appFilterDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appFilterDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.appFilterDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(appFilterDao, local);
          appFilterDao = (app.data.AppFilterDao) local;
        }
      }
    }
    return (app.data.AppFilterDao) local;
  }

  /**
   * Used by the details, list, by-API and system-info view models; same caching and null check as
   * the other DAO getters.
   */
  private app.data.AppDao getAppDao() {
    Object local = appDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.appDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(appDao, local);
          appDao = (app.data.AppDao) local;
        }
      }
    }
    return (app.data.AppDao) local;
  }

  /**
   * Caches the ExportHandler. It needs the preferences and the filter DAO, which are built first
   * if absent.
   */
  private ExportHandler getExportHandler() {
    Object local = exportHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = exportHandler;
        if (local instanceof MemoizedSentinel) {
          // Preferences are resolved before the filter DAO, so on a cold start AppPreferences
          // exists before the database is built.
          local = new ExportHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs(), getAppFilterDao());
          DoubleCheck.reentrantCheck(exportHandler, local);
          exportHandler = (ExportHandler) local;
        }
      }
    }
    return (ExportHandler) local;
  }

  /**
   * Backs ApiGroupsViewModel and ChartViewModel; taken from the shared database like the other
   * DAOs.
   */
  private app.data.AppStatsDao getAppStatsDao() {
    Object local = appStatsDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appStatsDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.appStatsDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(appStatsDao, local);
          appStatsDao = (app.data.AppStatsDao) local;
        }
      }
    }
    return (app.data.AppStatsDao) local;
  }

  /**
   * The BillingHandler that is injected into AcMain and FragPreferences.
   */
  private BillingHandler getBillingHandler() {
    Object local = billingHandler;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = billingHandler;
        if (local instanceof MemoizedSentinel) {
          // Receives the same AppPreferences instance as every other consumer of getPrefs.
          local = new BillingHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs());
          DoubleCheck.reentrantCheck(billingHandler, local);
          billingHandler = (BillingHandler) local;
        }
      }
    }
    return (BillingHandler) local;
  }

  /**
   * The TextFormatter used for AcMain.systemInfo and FragSystemInfo.systemInfo.
   */
  private TextFormatter getTextFormatter() {
    Object local = textFormatter;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = textFormatter;
        if (local instanceof MemoizedSentinel) {
          // Depends only on the Context, so building it never triggers the database.
          local = new TextFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          DoubleCheck.reentrantCheck(textFormatter, local);
          textFormatter = (TextFormatter) local;
        }
      }
    }
    return (TextFormatter) local;
  }

  /**
   * Root of most chains: DeviceHashes, BillingHandler, ExportHandler, HandlerDependencies and five
   * of the seven view models call it. It needs only the Context, so it can be built before
   * anything else.
   */
  @Override
  public AppPreferences getPrefs() {
    Object local = prefs;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = prefs;
        if (local instanceof MemoizedSentinel) {
          local = new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          DoubleCheck.reentrantCheck(prefs, local);
          prefs = (AppPreferences) local;
        }
      }
    }
    return (AppPreferences) local;
  }

  /**
   * Obtained from the database rather than constructed; PackageManagerHelper is its consumer here.
   */
  public final app.data.ListSynchronizer getListSynchronizer() {
    Object local = listSynchronizer;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = listSynchronizer;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.listSynchronizer();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(listSynchronizer, local);
          listSynchronizer = (app.data.ListSynchronizer) local;
        }
      }
    }
    return (app.data.ListSynchronizer) local;
  }

  /**
   * Returns a fresh builder on every call, and each build() creates a new retained component with
   * its own lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(null);
  }

  /**
   * DeviceHashes depends only on the preferences.
   */
  public DeviceHashes getDeviceHashes() {
    Object local = deviceHashes;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceHashes;
        if (local instanceof MemoizedSentinel) {
          // On the first inject this runs while the HandlerDependencies lock is held, since it is
          // one of that constructor's arguments.
          local = new DeviceHashes(getPrefs());
          DoubleCheck.reentrantCheck(deviceHashes, local);
          deviceHashes = (DeviceHashes) local;
        }
      }
    }
    return (DeviceHashes) local;
  }

  /**
   * Nested component whose lifecycle object is created once per ActivityRetainedComponentImpl instance.
   */
  public final class ActivityRetainedComponentImpl extends AppActivityRetainedComponent {
    /**
     * One per retained component, so activities sharing a retained component share this lifecycle
     * object.
     */
    public volatile Object lifecycle = new MemoizedSentinel();

    public ActivityRetainedComponentImpl(AppModule moduleParam) {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Same double-checked construction as the singletons, but scoped to this retained instance
      // instead of the application.
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(lifecycle, local);
            lifecycle = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    /**
     * Per-activity component with no state of its own; every object it hands out comes from the
     * enclosing AppComponent.
     */
    public final class ActivityComponentImpl extends AppActivityComponent {
      public ActivityComponentImpl(Activity activityParam) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // BaseApplication passes itself into the context module, so this cast holds; the view
        // model factory needs the Application rather than a plain Context.
        Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        if (application == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");

        // Class names of the seven view models this component can create, listed in the same order
        // as provider ids 0 to 6 in ViewModelSupplier.
        ArrayList<String> list = new ArrayList<>(7);
        list.add("com.alretia.appchecker.viewmodel.ApiGroupsViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppDetailsViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppListViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppsByApiViewModel");
        list.add("com.alretia.appchecker.viewmodel.ChartViewModel");
        list.add("com.alretia.appchecker.viewmodel.MainViewModel");
        list.add("com.alretia.appchecker.viewmodel.SystemInfoViewModel");
        // This holds 7 keys and must stay the same set as the map keys in
        // ViewModelComponentImpl.getHiltViewModelMap(). A key that is missing from either one
        // leaves its view model unresolvable.
        Set<String> viewModelKeys = list.isEmpty() ? Collections.emptySet() : list.size() == 1 ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet<>(list));

        // Each call builds a new factory, key set and ViewModelComponentBuilderImpl; the builder
        // lets the factory create one ViewModelComponentImpl per view model request.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, new ViewModelComponentBuilderImpl(null));
      }

      @Override
      public void injectAcMain(AcMain instance) {
        // creates the preferences before the activity's fields are set
        getPrefs();
        // FragPreferences receives this same BillingHandler instance, so activity and fragment
        // share one handler.
        instance.billingHandler = getBillingHandler();
        instance.systemInfo = getTextFormatter();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl(null);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(null);
      }

      public final class ViewComponentImpl extends AppViewComponent {
        public ViewComponentImpl(View viewParam) {
        }

        /**
         * AdViewContainer has no dependencies to fill, so this does nothing.
         */
        @Override
        public void injectAdViewContainer(AdViewContainer view) {
        }
      }

      /**
       * build() passes whatever view() last stored, or null if view() was never called.
       */
      public final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        public View view;

        public ViewComponentBuilderImpl(AppModule moduleParam) {
        }

        @Override
        public ViewComponentBuilder view(View view) {
          this.view = view;
          return this;
        }

        @Override
        public ViewComponent build() {
          return new ViewComponentImpl(view);
        }
      }

      /**
       * The fragment argument is not kept; each inject method writes fields only on the fragment
       * it is given.
       */
      public final class FragmentComponentImpl extends AppFragmentComponent {
        public FragmentComponentImpl(Fragment fragmentParam) {
        }

        @Override
        public void injectFragApiGroups(FragApiGroups fragment) {
        }

        @Override
        public void injectFragSystemInfo(FragSystemInfo fragment) {
          fragment.systemInfo = getTextFormatter();
        }

        @Override
        public void injectFragAppsByApi(FragAppsByApi fragment) {
          // FragApps receives the same ExportHandler; the first of the two to be injected also
          // causes the database to be built through the filter DAO.
          fragment.exportHandler = getExportHandler();
        }

        @Override
        public void injectFragAppDetails(FragAppDetails fragment) {
        }

        @Override
        public void injectFragPreferences(FragPreferences fragment) {
          fragment.billingHandler = getBillingHandler();
        }

        @Override
        public void injectFragChart(FragChart fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates to the owning activity's method, so fragments resolve view models from the
          // same key set; a new factory is still built on each call.
          return ActivityComponentImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectXmlSourceDialog(XmlSourceDialog fragment) {
        }

        @Override
        public void injectFragApps(FragApps fragment) {
          fragment.exportHandler = getExportHandler();
        }
      }

      public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        public Fragment fragment;

        public FragmentComponentBuilderImpl(AppModule moduleParam) {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragment = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          // build() passes whatever fragment() last stored, or null if fragment() was never
          // called.
          return new FragmentComponentImpl(fragment);
        }
      }
    }

    /**
     * Created per view model request and holding that request's SavedStateHandle; view models
     * built here get that handle, while their other dependencies are the application-wide
     * singletons.
     */
    public final class ViewModelComponentImpl extends AppViewModelComponent {
      /**
       * Filled lazily by the accessors below without locking; a supplier holds only its id.
       */
      public volatile Provider<ApiGroupsViewModel> apiGroupsViewModelProvider;

      public volatile Provider<AppDetailsViewModel> appDetailsViewModelProvider;

      public volatile Provider<AppListViewModel> appListViewModelProvider;

      public volatile Provider<AppsByApiViewModel> appsByApiViewModelProvider;

      public volatile Provider<ChartViewModel> chartViewModelProvider;

      public volatile Provider<MainViewModel> mainViewModelProvider;

      public volatile Provider<SystemInfoViewModel> systemInfoViewModelProvider;

      /**
       * Passed to the view models whose constructors take one, provider ids 1 to 4.
       */
      public final SavedStateHandle savedStateHandle;

      public ViewModelComponentImpl(SavedStateHandle savedStateHandleParam, AppModule moduleParam) {
        this.savedStateHandle = savedStateHandleParam;
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // Rebuilt on each call but reuses the cached suppliers; callers receive an unmodifiable
        // view, so the map cannot be changed after return.
        Map contributions = new LinkedHashMap<>(7);
        contributions.put("com.alretia.appchecker.viewmodel.ApiGroupsViewModel", apiGroupsViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.AppDetailsViewModel", appDetailsViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.AppListViewModel", appListViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.AppsByApiViewModel", appsByApiViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.ChartViewModel", chartViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.MainViewModel", mainViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.SystemInfoViewModel", systemInfoViewModelProvider());
        return contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
      }

      /**
       * Id 0 selects the ApiGroupsViewModel case in ViewModelSupplier.get(); each accessor's id
       * must match its case there, or the wrong class is built and the unchecked cast fails where
       * the result is used.
       */
      private Provider<ApiGroupsViewModel> apiGroupsViewModelProvider() {
        Provider<ApiGroupsViewModel> local = apiGroupsViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<ApiGroupsViewModel>(0);
          apiGroupsViewModelProvider = local;
        }
        return local;
      }

      private Provider<AppDetailsViewModel> appDetailsViewModelProvider() {
        Provider<AppDetailsViewModel> local = appDetailsViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<AppDetailsViewModel>(1);
          appDetailsViewModelProvider = local;
        }
        return local;
      }

      private Provider<AppListViewModel> appListViewModelProvider() {
        Provider<AppListViewModel> local = appListViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<AppListViewModel>(2);
          appListViewModelProvider = local;
        }
        return local;
      }

      private Provider<AppsByApiViewModel> appsByApiViewModelProvider() {
        Provider<AppsByApiViewModel> local = appsByApiViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<AppsByApiViewModel>(3);
          appsByApiViewModelProvider = local;
        }
        return local;
      }

      private Provider<ChartViewModel> chartViewModelProvider() {
        Provider<ChartViewModel> local = chartViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<ChartViewModel>(4);
          chartViewModelProvider = local;
        }
        return local;
      }

      private Provider<MainViewModel> mainViewModelProvider() {
        Provider<MainViewModel> local = mainViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<MainViewModel>(5);
          mainViewModelProvider = local;
        }
        return local;
      }

      private Provider<SystemInfoViewModel> systemInfoViewModelProvider() {
        Provider<SystemInfoViewModel> local = systemInfoViewModelProvider;
        if (local == null) {
          local = new ViewModelComponentImpl.ViewModelSupplier<SystemInfoViewModel>(6);
          systemInfoViewModelProvider = local;
        }
        return local;
      }

      /**
       * A single class serves all seven view models: providerId picks the constructor in get(),
       * and each get() returns a new view model, unlike the cached singletons it draws on.
       */
      public final class ViewModelSupplier<T> implements Provider<T> {
        public final int providerId;

        public ViewModelSupplier(int providerIdParam) {
          this.providerId = providerIdParam;
        }

        @Override
        public T get() {
          // For example, id 2 builds AppListViewModel from this component's SavedStateHandle, the
          // shared preferences and the shared AppDao; an id outside 0 to 6 throws AssertionError.
          switch (providerId) {
            case 0:  return (T) new ApiGroupsViewModel(getPrefs(), getAppStatsDao());
            case 1:  return (T) new AppDetailsViewModel(savedStateHandle, getAppDao(), getPackageManagerHelper());
            case 2:  return (T) new AppListViewModel(savedStateHandle, getPrefs(), getAppDao());
            case 3:  return (T) new AppsByApiViewModel(savedStateHandle, getPrefs(), getAppDao());
            case 4:  return (T) new ChartViewModel(savedStateHandle, getPrefs(), getAppStatsDao());
            // MainViewModel is the only view model given the Database itself rather than a DAO.
            case 5:  return (T) new MainViewModel(getPrefs(), getPackageManagerHelper(), getDatabase());
            case 6:  return (T) new SystemInfoViewModel(getAppDao());
            default: throw new AssertionError(providerId);
          }
        }
      }
    }

    /**
     * savedStateHandle should be set before build(); otherwise the component holds null and view
     * models with ids 1 to 4 receive null.
     */
    public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
      public SavedStateHandle savedStateHandle;

      public ViewModelComponentBuilderImpl(AppModule moduleParam) {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
        // Passes null as the module argument, which the component constructor does not store.
        return new ViewModelComponentImpl(savedStateHandle, null);
      }
    }

    public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityComponentBuilderImpl(AppModule moduleParam) {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        // The activity is handed to the component constructor, which does not keep it.
        return new ActivityComponentImpl(activity);
      }
    }
  }

  public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    public ActivityRetainedComponentBuilderImpl(AppModule moduleParam) {
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each call yields a new retained component and therefore a new lifecycle object.
      return new ActivityRetainedComponentImpl(null);
    }
  }
}
