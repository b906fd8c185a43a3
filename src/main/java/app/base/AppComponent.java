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
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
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
public final class AppComponent extends BaseDelegate {
  /**
   * The field names do not match what the fields hold: this one caches AppPreferences, and
   * apiUsageRepository caches PackageManagerHelper.
   */
  public volatile Object apiStore = new MemoizedSentinel();
  public volatile Object apiUsageRepository = new MemoizedSentinel();

  public volatile Object chartDao = new MemoizedSentinel();

  public volatile Object database = new MemoizedSentinel();

  public volatile Object deviceInfoProvider = new MemoizedSentinel();

  public volatile Object apiGroupsCache = new MemoizedSentinel();

  public volatile Object handlerDependencies = new MemoizedSentinel();

  public volatile Object appInfoRepository = new MemoizedSentinel();

  public volatile Object groupDao = new MemoizedSentinel();

  public volatile Object appListRepository = new MemoizedSentinel();

  public volatile Object appDao = new MemoizedSentinel();

  public volatile Object apiDao = new MemoizedSentinel();

  public final ApplicationContextModule appModule;

  /**
   * Only the first argument is kept. The AppModule parameter is ignored, and callers in this file
   * pass null for it.
   */
  public AppComponent(ApplicationContextModule appModuleParam, AppModule appComponentModuleParam) {
    this.appModule = appModuleParam;
  }

  @Override
  public void inject(App app) {
    // Double-checked locking on the placeholder object itself. The volatile read is repeated
    // inside the lock so that two threads cannot both build the object. Once the field holds the
    // real instance, the instanceof test fails and no lock is taken.
    Object local = handlerDependencies;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = handlerDependencies;
        if (local instanceof MemoizedSentinel) {
          local = new HandlerDependencies(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs(), getPackageManagerHelper(), getApiGroupsCache());
          // This runs before the field is overwritten, while it still holds the placeholder, so it
          // sees the placeholder and the new instance.
          DoubleCheck.reentrantCheck(handlerDependencies, local);
          handlerDependencies = (HandlerDependencies) local;
        }
      }
    }
    // App receives the same HandlerDependencies instance on every call.
    app.handlerDependencies = (HandlerDependencies) local;
  }

  @Override
  public PackageManagerHelper getPackageManagerHelper() {
    Object local = apiUsageRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiUsageRepository;
        if (local instanceof MemoizedSentinel) {
          local = new PackageManagerHelper(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getChartDao());
          DoubleCheck.reentrantCheck(apiUsageRepository, local);
          apiUsageRepository = (PackageManagerHelper) local;
        }
      }
    }
    return (PackageManagerHelper) local;
  }

  /**
   * A single Database instance, "apps_db", is shared by all of the DAO getters below, so every DAO
   * reads and writes the same database.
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
          // Builder flags are set before build(), so they only affect this single instance.
          builder.fallbackToDestructiveMigration();
          local = (Database) builder.build();
          DoubleCheck.reentrantCheck(database, local);
          database = (Database) local;
        }
      }
    }
    return (Database) local;
  }

  public final app.data.AppFilterDao getGroupDao() {
    Object local = groupDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = groupDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.statsDao();
          // A null DAO from the Database fails here with this message. Otherwise the placeholder
          // would be replaced by null and later casts would pass null on.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(groupDao, local);
          groupDao = (app.data.AppFilterDao) local;
        }
      }
    }
    return (app.data.AppFilterDao) local;
  }

  private app.data.AppDao getApiDao() {
    Object local = apiDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.appDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(apiDao, local);
          apiDao = (app.data.AppDao) local;
        }
      }
    }
    return (app.data.AppDao) local;
  }

  /**
   * Although it is named like a repository, this getter caches an ExportHandler. It needs the
   * preferences and the filter DAO, which are built first if absent.
   */
  private ExportHandler getAppListRepository() {
    Object local = appListRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appListRepository;
        if (local instanceof MemoizedSentinel) {
          local = new ExportHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs(), getGroupDao());
          DoubleCheck.reentrantCheck(appListRepository, local);
          appListRepository = (ExportHandler) local;
        }
      }
    }
    return (ExportHandler) local;
  }

  /**
   * Despite the name, this returns the AppStatsDao.
   */
  private app.data.AppStatsDao getAppDao() {
    Object local = appDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.packageDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(appDao, local);
          appDao = (app.data.AppStatsDao) local;
        }
      }
    }
    return (app.data.AppStatsDao) local;
  }

  /**
   * Despite the name, this returns the BillingHandler that is injected into AcMain and
   * FragPreferences.
   */
  private BillingHandler getAppInfoRepository() {
    Object local = appInfoRepository;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appInfoRepository;
        if (local instanceof MemoizedSentinel) {
          local = new BillingHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs());
          DoubleCheck.reentrantCheck(appInfoRepository, local);
          appInfoRepository = (BillingHandler) local;
        }
      }
    }
    return (BillingHandler) local;
  }

  /**
   * Despite the name, this returns the TextFormatter used for AcMain.stats and
   * FragSystemInfo.systemInfo.
   */
  private TextFormatter getDeviceInfoProvider() {
    Object local = deviceInfoProvider;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = deviceInfoProvider;
        if (local instanceof MemoizedSentinel) {
          local = new TextFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          DoubleCheck.reentrantCheck(deviceInfoProvider, local);
          deviceInfoProvider = (TextFormatter) local;
        }
      }
    }
    return (TextFormatter) local;
  }

  @Override
  public AppPreferences getPrefs() {
    Object local = apiStore;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiStore;
        if (local instanceof MemoizedSentinel) {
          local = new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          DoubleCheck.reentrantCheck(apiStore, local);
          apiStore = (AppPreferences) local;
        }
      }
    }
    return (AppPreferences) local;
  }

  /**
   * Despite the name, this returns the Database's ListSynchronizer.
   */
  public final app.data.ListSynchronizer getChartDao() {
    Object local = chartDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = chartDao;
        if (local instanceof MemoizedSentinel) {
          Database db = getDatabase();
          local = db.settingsDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          DoubleCheck.reentrantCheck(chartDao, local);
          chartDao = (app.data.ListSynchronizer) local;
        }
      }
    }
    return (app.data.ListSynchronizer) local;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A fresh builder is returned on every call. Nothing is cached.
    return new AppComponentBuilder(null);
  }

  /**
   * Despite the name, this returns DeviceHashes, which depends only on the preferences.
   */
  public DeviceHashes getApiGroupsCache() {
    Object local = apiGroupsCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiGroupsCache;
        if (local instanceof MemoizedSentinel) {
          local = new DeviceHashes(getPrefs());
          DoubleCheck.reentrantCheck(apiGroupsCache, local);
          apiGroupsCache = (DeviceHashes) local;
        }
      }
    }
    return (DeviceHashes) local;
  }

  /**
   * Nested component whose holder object from b() is created once per ViewModelComponent instance.
   */
  public final class ViewModelComponent extends BaseFragment {
    public volatile Object viewModelComponent = new MemoizedSentinel();

    public ViewModelComponent(AppModule moduleParam) {
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityModule(null);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      Object local = viewModelComponent;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = viewModelComponent;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            DoubleCheck.reentrantCheck(viewModelComponent, local);
            viewModelComponent = local;
          }
        }
      }
      return (ActivityRetainedLifecycle) local;
    }

    public final class ActivityComponent extends BaseActivity {
      public ActivityComponent(Activity activityParam) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A null application context aborts here rather than producing a factory with no
        // application.
        Application application = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        if (application == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");

        ArrayList<String> list = new ArrayList<>(7);
        list.add("com.alretia.appchecker.viewmodel.ApiGroupsViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppDetailsViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppListViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppsByApiViewModel");
        list.add("com.alretia.appchecker.viewmodel.ChartViewModel");
        list.add("com.alretia.appchecker.viewmodel.MainViewModel");
        list.add("com.alretia.appchecker.viewmodel.SystemInfoViewModel");
        // This holds 7 keys and must stay the same set as the map keys in ViewModelFactory.getHiltViewModelMap(). A
        // key that is missing from either one leaves its view model unresolvable.
        Set<String> viewModelKeys = list.isEmpty() ? Collections.emptySet() : list.size() == 1 ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet<>(list));

        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelKeys, new ViewModelStoreModule(null));
      }

      @Override
      public void onMainAttached(AcMain instance) {
        // creates the preferences before the activity's fields are set
        getPrefs();
        instance.billingHandler = getAppInfoRepository();
        instance.systemInfo = getDeviceInfoProvider();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new AdViewModule(null);
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentManagerModule(null);
      }

      public final class AdViewInjector extends BaseRepository {
        public AdViewInjector(View viewParam) {
        }

        @Override
        public void injectAdViewContainer(AdViewContainer view) {
        }
      }

      public final class AdViewModule implements ViewComponentBuilder {
        public View view;

        public AdViewModule(AppModule moduleParam) {
        }

        @Override
        public ViewComponentBuilder view(View view) {
          this.view = view;
          return this;
        }

        @Override
        public ViewComponent build() {
          return new AdViewInjector(view);
        }
      }

      /**
       * All of this class's injections use the application-wide singletons, so no per-fragment
       * state is created.
       */
      public final class FragmentInjector extends FragmentInjectors {
        public FragmentInjector(Fragment fmParam) {
        }

        @Override
        public void showApiGroups(FragApiGroups fragment) {
        }

        @Override
        public void showSystemInfo(FragSystemInfo fragment) {
          fragment.systemInfo = getDeviceInfoProvider();
        }

        @Override
        public void onAppsByApi(FragAppsByApi fragment) {
          fragment.exportHandler = getAppListRepository();
        }

        @Override
        public void inject(FragAppDetails fragment) {
        }

        @Override
        public void showPreferences(FragPreferences fragment) {
          fragment.billingHandler = getAppInfoRepository();
        }

        @Override
        public void showChart(FragChart fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // It delegates to the enclosing activity so that fragments and the activity share the
          // same view-model key set.
          return ActivityComponent.this.getHiltInternalFactoryFactory();
        }

        @Override
        public void onItemSelected(XmlSourceDialog fragment) {
        }

        @Override
        public void onAppsSelected(FragApps fragment) {
          fragment.exportHandler = getAppListRepository();
        }
      }

      public final class FragmentManagerModule implements FragmentComponentBuilder {
        public Fragment fragmentManager;

        public FragmentManagerModule(AppModule moduleParam) {
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
          this.fragmentManager = fragment;
          return this;
        }

        @Override
        public FragmentComponent build() {
          return new FragmentInjector(fragmentManager);
        }
      }
    }

    /**
     * Each provider is created lazily without locking. Two threads can race and each create a
     * supplier, which does no harm because a supplier only holds its id.
     */
    public final class ViewModelFactory extends BaseWorker {
      public volatile Provider<ApiGroupsViewModel> apiGroupsViewModelProvider;

      public volatile Provider<AppDetailsViewModel> appDetailsViewModelProvider;

      public volatile Provider<AppListViewModel> appListViewModelProvider;

      public volatile Provider<AppsByApiViewModel> appsByApiViewModelProvider;

      public volatile Provider<ChartViewModel> chartViewModelProvider;

      public volatile Provider<MainViewModel> mainViewModelProvider;

      public volatile Provider<SystemInfoViewModel> systemInfoViewModelProvider;

      public final SavedStateHandle storeOwner;

      public ViewModelFactory(SavedStateHandle storeOwnerParam, AppModule moduleParam) {
        this.storeOwner = storeOwnerParam;
      }

      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        Map contributions = new LinkedHashMap<>(7);
        contributions.put("com.alretia.appchecker.viewmodel.ApiGroupsViewModel", apiGroupsViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.AppDetailsViewModel", appDetailsViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.AppListViewModel", appListViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.AppsByApiViewModel", appsByApiViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.ChartViewModel", chartViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.MainViewModel", mainViewModelProvider());
        contributions.put("com.alretia.appchecker.viewmodel.SystemInfoViewModel", systemInfoViewModelProvider());
        // The map always has 7 entries, so the empty branch is not taken here.
        return contributions.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(contributions);
      }

      private Provider<ApiGroupsViewModel> apiGroupsViewModelProvider() {
        Provider<ApiGroupsViewModel> local = apiGroupsViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<ApiGroupsViewModel>(0);
          apiGroupsViewModelProvider = local;
        }
        return local;
      }

      private Provider<AppDetailsViewModel> appDetailsViewModelProvider() {
        Provider<AppDetailsViewModel> local = appDetailsViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<AppDetailsViewModel>(1);
          appDetailsViewModelProvider = local;
        }
        return local;
      }

      private Provider<AppListViewModel> appListViewModelProvider() {
        Provider<AppListViewModel> local = appListViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<AppListViewModel>(2);
          appListViewModelProvider = local;
        }
        return local;
      }

      private Provider<AppsByApiViewModel> appsByApiViewModelProvider() {
        Provider<AppsByApiViewModel> local = appsByApiViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<AppsByApiViewModel>(3);
          appsByApiViewModelProvider = local;
        }
        return local;
      }

      private Provider<ChartViewModel> chartViewModelProvider() {
        Provider<ChartViewModel> local = chartViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<ChartViewModel>(4);
          chartViewModelProvider = local;
        }
        return local;
      }

      private Provider<MainViewModel> mainViewModelProvider() {
        Provider<MainViewModel> local = mainViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<MainViewModel>(5);
          mainViewModelProvider = local;
        }
        return local;
      }

      private Provider<SystemInfoViewModel> systemInfoViewModelProvider() {
        Provider<SystemInfoViewModel> local = systemInfoViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<SystemInfoViewModel>(6);
          systemInfoViewModelProvider = local;
        }
        return local;
      }

      public final class ViewModelSupplier<T> implements Provider<T> {
        public final int providerId;

        public ViewModelSupplier(int providerIdParam) {
          this.providerId = providerIdParam;
        }

        @Override
        public T get() {
          // The ids 0 to 6 must match the numbers passed by the provider getters above. Any other
          // id throws AssertionError. Each get() builds a new view model, while its dependencies
          // are the shared singletons.
          switch (providerId) {
            case 0:  return (T) new ApiGroupsViewModel(getPrefs(), getAppDao());
            case 1:  return (T) new AppDetailsViewModel(storeOwner, getApiDao(), getPackageManagerHelper());
            case 2:  return (T) new AppListViewModel(storeOwner, getPrefs(), getApiDao());
            case 3:  return (T) new AppsByApiViewModel(storeOwner, getPrefs(), getApiDao());
            case 4:  return (T) new ChartViewModel(storeOwner, getPrefs(), getAppDao());
            case 5:  return (T) new MainViewModel(getPrefs(), getPackageManagerHelper(), getDatabase());
            case 6:  return (T) new SystemInfoViewModel(getApiDao());
            default: throw new AssertionError(providerId);
          }
        }
      }
    }

    public final class ViewModelStoreModule implements ViewModelComponentBuilder {
      public SavedStateHandle storeOwner;

      public ViewModelStoreModule(AppModule moduleParam) {
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.storeOwner = handle;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelFactory(storeOwner, null);
      }
    }

    public final class ActivityModule implements ActivityComponentBuilder {
      public Activity activity;

      public ActivityModule(AppModule moduleParam) {
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityComponent build() {
        return new ActivityComponent(activity);
      }
    }
  }

  public final class AppComponentBuilder implements ActivityRetainedComponentBuilder {
    public AppComponentBuilder(AppModule moduleParam) {
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ViewModelComponent(null);
    }
  }
}
