package app.base;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import app.billing.ApiUsageRepository;
import app.billing.AppPreferences;
import app.billing.BillingHandler;
import app.billing.DeviceHashes;
import app.billing.ExportHandler;
import app.billing.HandlerDependencies;
import app.text.TextFormatter;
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

import g.p.j0;
import g.p.n0;
import g.v.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Dependency container for the application. Every cached field starts as an h.b.c placeholder and
 * is replaced by the real object the first time it is requested. Each object is therefore built at
 * most once for the lifetime of this component.
 */
public final class AppComponent extends BaseDelegate {
  /**
   * The field names do not match what the fields hold: this one caches AppPreferences, and
   * apiUsageRepository caches ApiUsageRepository.
   */
  public volatile Object apiStore = new h.b.c();
  public volatile Object apiUsageRepository = new h.b.c();

  public volatile Object chartDao = new h.b.c();

  public volatile Object database = new h.b.c();

  public volatile Object deviceInfoProvider = new h.b.c();

  public volatile Object apiGroupsCache = new h.b.c();

  public volatile Object handlerDependencies = new h.b.c();

  public volatile Object appInfoRepository = new h.b.c();

  public volatile Object groupDao = new h.b.c();

  public volatile Object appListRepository = new h.b.c();

  public volatile Object appDao = new h.b.c();

  public volatile Object apiDao = new h.b.c();

  public final h.a.a.c.d.a appModule;

  /**
   * Only the first argument is kept. The AppModule parameter is ignored, and callers in this file
   * pass null for it.
   */
  public AppComponent(h.a.a.c.d.a appModuleParam, AppModule appComponentModuleParam) {
    this.appModule = appModuleParam;
  }

  @Override
  public void inject(App app) {
    // Double-checked locking on the placeholder object itself. The volatile read is repeated
    // inside the lock so that two threads cannot both build the object. Once the field holds the
    // real instance, the instanceof test fails and no lock is taken.
    Object local = handlerDependencies;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = handlerDependencies;
        if (local instanceof h.b.c) {
          local = new HandlerDependencies(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs(), getPackageManagerHelper(), getApiGroupsCache());
          // This runs before the field is overwritten, while it still holds the placeholder, so it
          // sees the placeholder and the new instance.
          h.b.a.a(handlerDependencies, local);
          handlerDependencies = (HandlerDependencies) local;
        }
      }
    }
    // App receives the same HandlerDependencies instance on every call.
    app.handlerDependencies = (HandlerDependencies) local;
  }

  @Override
  public ApiUsageRepository getPackageManagerHelper() {
    Object local = apiUsageRepository;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = apiUsageRepository;
        if (local instanceof h.b.c) {
          local = new ApiUsageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getChartDao());
          h.b.a.a(apiUsageRepository, local);
          apiUsageRepository = (ApiUsageRepository) local;
        }
      }
    }
    return (ApiUsageRepository) local;
  }

  /**
   * A single Database instance, "apps_db", is shared by all of the DAO getters below, so every DAO
   * reads and writes the same database.
   */
  public final Database getDatabase() {
    Object local = database;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = database;
        if (local instanceof h.b.c) {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
          // Room database builder with destructive fallback instead of required migrations
          o.a builder = g.t.m_2.h(context, Database.class, "apps_db");
          // Builder flags are set before build(), so they only affect this single instance.
          builder.j = false;
          builder.k = true;
          local = (Database) builder.b();
          h.b.a.a(database, local);
          database = (Database) local;
        }
      }
    }
    return (Database) local;
  }

  public final app.data.AppFilterDao getGroupDao() {
    Object local = groupDao;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = groupDao;
        if (local instanceof h.b.c) {
          Database db = getDatabase();
          local = db.appFilterDao();
          // A null DAO from the Database fails here with this message. Otherwise the placeholder
          // would be replaced by null and later casts would pass null on.
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          h.b.a.a(groupDao, local);
          groupDao = (app.data.AppFilterDao) local;
        }
      }
    }
    return (app.data.AppFilterDao) local;
  }

  private app.data.AppDao getApiDao() {
    Object local = apiDao;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = apiDao;
        if (local instanceof h.b.c) {
          Database db = getDatabase();
          local = db.appDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          h.b.a.a(apiDao, local);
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
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = appListRepository;
        if (local instanceof h.b.c) {
          local = new ExportHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs(), getGroupDao());
          h.b.a.a(appListRepository, local);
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
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = appDao;
        if (local instanceof h.b.c) {
          Database db = getDatabase();
          local = db.appStatsDao();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          h.b.a.a(appDao, local);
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
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = appInfoRepository;
        if (local instanceof h.b.c) {
          local = new BillingHandler(ApplicationContextModule_ProvideContextFactory.provideContext(appModule), getPrefs());
          h.b.a.a(appInfoRepository, local);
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
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = deviceInfoProvider;
        if (local instanceof h.b.c) {
          local = new TextFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          h.b.a.a(deviceInfoProvider, local);
          deviceInfoProvider = (TextFormatter) local;
        }
      }
    }
    return (TextFormatter) local;
  }

  @Override
  public AppPreferences getPrefs() {
    Object local = apiStore;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = apiStore;
        if (local instanceof h.b.c) {
          local = new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
          h.b.a.a(apiStore, local);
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
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = chartDao;
        if (local instanceof h.b.c) {
          Database db = getDatabase();
          local = db.listSynchronizer();
          Objects.requireNonNull(local, "Cannot return null from a non-@Nullable @Provides method");
          h.b.a.a(chartDao, local);
          chartDao = (app.data.ListSynchronizer) local;
        }
      }
    }
    return (app.data.ListSynchronizer) local;
  }

  @Override
  public h.a.a.c.a.b d() {
    // A fresh builder is returned on every call. Nothing is cached.
    return new AppComponentBuilder(null);
  }

  /**
   * Despite the name, this returns DeviceHashes, which depends only on the preferences.
   */
  public DeviceHashes getApiGroupsCache() {
    Object local = apiGroupsCache;
    if (local instanceof h.b.c) {
      synchronized (local) {
        local = apiGroupsCache;
        if (local instanceof h.b.c) {
          local = new DeviceHashes(getPrefs());
          h.b.a.a(apiGroupsCache, local);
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
    public volatile Object viewModelComponent = new h.b.c();

    public ViewModelComponent(AppModule moduleParam) {
    }

    @Override
    public h.a.a.c.a.a a() {
      return new ActivityModule(null);
    }

    @Override
    public h.a.a.a b() {
      Object local = viewModelComponent;
      if (local instanceof h.b.c) {
        synchronized (local) {
          local = viewModelComponent;
          if (local instanceof h.b.c) {
            local = new h.a.a.c.c.c.d();
            h.b.a.a(viewModelComponent, local);
            viewModelComponent = (h.a.a.c.c.c.d) local;
          }
        }
      }
      return (h.a.a.a) local;
    }

    public final class ActivityComponent extends BaseActivity {
      public ActivityComponent(Activity activityParam) {
      }

      @Override
      public h.a.a.c.b.c a() {
        // A null application context aborts here rather than producing a factory with no
        // application.
        Application application = (Application) appModule.a.getApplicationContext();
        if (application == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");

        ArrayList<String> list = new ArrayList<>(7);
        list.add("com.alretia.appchecker.viewmodel.ApiGroupsViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppDetailsViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppListViewModel");
        list.add("com.alretia.appchecker.viewmodel.AppsByApiViewModel");
        list.add("com.alretia.appchecker.viewmodel.ChartViewModel");
        list.add("com.alretia.appchecker.viewmodel.MainViewModel");
        list.add("com.alretia.appchecker.viewmodel.SystemInfoViewModel");
        // This holds 7 keys and must stay the same set as the map keys in ViewModelFactory.a(). A
        // key that is missing from either one leaves its view model unresolvable.
        Set<String> viewModelKeys = list.isEmpty() ? Collections.emptySet() : list.size() == 1 ? Collections.singleton(list.get(0)) : Collections.unmodifiableSet(new HashSet<>(list));

        return new h.a.a.c.b.c(application, viewModelKeys, new ViewModelStoreModule(null));
      }

      @Override
      public void onMainAttached(AcMain instance) {
        // creates the preferences before the activity's fields are set
        getPrefs();
        instance.appInfoRepository = getAppInfoRepository();
        instance.stats = getDeviceInfoProvider();
      }

      @Override
      public h.a.a.c.a.d b() {
        return new AdViewModule(null);
      }

      @Override
      public h.a.a.c.a.c d() {
        return new FragmentManagerModule(null);
      }

      public final class AdViewInjector extends BaseRepository {
        public AdViewInjector(View viewParam) {
        }

        @Override
        public void injectAdView(AdViewContainer view) {
        }
      }

      public final class AdViewModule implements h.a.a.c.a.d {
        public View view;

        public AdViewModule(AppModule moduleParam) {
        }
      }

      /**
       * All of this class's injections use the application-wide singletons, so no per-fragment
       * state is created.
       */
      public final class FragmentInjector extends AppDao {
        public FragmentInjector(g.n.b.m_2 fmParam) {
        }

        @Override
        public void showApiGroups(FragApiGroups fragment) {
        }

        @Override
        public void showSystemInfo(FragSystemInfo fragment) {
          fragment.systemInfo = getDeviceInfoProvider();
        }

        @Override
        public void injectAppsByApi(FragAppsByApi fragment) {
          fragment.exportHandler = getAppListRepository();
        }

        @Override
        public void inject(FragAppDetails fragment) {
        }

        @Override
        public void showPreferences(FragPreferences fragment) {
          fragment.preferenceManager = getAppInfoRepository();
        }

        @Override
        public void showChart(FragChart fragment) {
        }

        @Override
        public h.a.a.c.b.c a() {
          // It delegates to the enclosing activity so that fragments and the activity share the
          // same view-model key set.
          return ActivityComponent.this.a();
        }

        @Override
        public void onItemSelected(XmlSourceDialog fragment) {
        }

        @Override
        public void onAppsSelected(FragApps fragment) {
          fragment.exportHandler = getAppListRepository();
        }
      }

      public final class FragmentManagerModule implements h.a.a.c.a.c {
        public g.n.b.m_2 fragmentManager;

        public FragmentManagerModule(AppModule moduleParam) {
        }
      }
    }

    /**
     * Each provider is created lazily without locking. Two threads can race and each create a
     * supplier, which does no harm because a supplier only holds its id.
     */
    public final class ViewModelFactory extends BaseWorker {
      public volatile i.a.a<ApiGroupsViewModel> apiGroupsViewModelProvider;

      public volatile i.a.a<AppDetailsViewModel> appDetailsViewModelProvider;

      public volatile i.a.a<AppListViewModel> appListViewModelProvider;

      public volatile i.a.a<AppsByApiViewModel> appsByApiViewModelProvider;

      public volatile i.a.a<ChartViewModel> chartViewModelProvider;

      public volatile i.a.a<MainViewModel> mainViewModelProvider;

      public volatile i.a.a<SystemInfoViewModel> systemInfoViewModelProvider;

      public final j0 storeOwner;

      public ViewModelFactory(j0 storeOwnerParam, AppModule moduleParam) {
        this.storeOwner = storeOwnerParam;
      }

      @Override
      public Map<String, i.a.a<n0>> a() {
        h.b.b builder = new h.b.b<>(7);
        builder.a.put("com.alretia.appchecker.viewmodel.ApiGroupsViewModel", apiGroupsViewModelProvider());
        builder.a.put("com.alretia.appchecker.viewmodel.AppDetailsViewModel", appDetailsViewModelProvider());
        builder.a.put("com.alretia.appchecker.viewmodel.AppListViewModel", appListViewModelProvider());
        builder.a.put("com.alretia.appchecker.viewmodel.AppsByApiViewModel", appsByApiViewModelProvider());
        builder.a.put("com.alretia.appchecker.viewmodel.ChartViewModel", chartViewModelProvider());
        builder.a.put("com.alretia.appchecker.viewmodel.MainViewModel", mainViewModelProvider());
        builder.a.put("com.alretia.appchecker.viewmodel.SystemInfoViewModel", systemInfoViewModelProvider());
        // The map always has 7 entries, so the empty branch is not taken here.
        return builder.a.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(builder.a);
      }

      private i.a.a<ApiGroupsViewModel> apiGroupsViewModelProvider() {
        i.a.a<ApiGroupsViewModel> local = apiGroupsViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<ApiGroupsViewModel>(0);
          apiGroupsViewModelProvider = local;
        }
        return local;
      }

      private i.a.a<AppDetailsViewModel> appDetailsViewModelProvider() {
        i.a.a<AppDetailsViewModel> local = appDetailsViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<AppDetailsViewModel>(1);
          appDetailsViewModelProvider = local;
        }
        return local;
      }

      private i.a.a<AppListViewModel> appListViewModelProvider() {
        i.a.a<AppListViewModel> local = appListViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<AppListViewModel>(2);
          appListViewModelProvider = local;
        }
        return local;
      }

      private i.a.a<AppsByApiViewModel> appsByApiViewModelProvider() {
        i.a.a<AppsByApiViewModel> local = appsByApiViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<AppsByApiViewModel>(3);
          appsByApiViewModelProvider = local;
        }
        return local;
      }

      private i.a.a<ChartViewModel> chartViewModelProvider() {
        i.a.a<ChartViewModel> local = chartViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<ChartViewModel>(4);
          chartViewModelProvider = local;
        }
        return local;
      }

      private i.a.a<MainViewModel> mainViewModelProvider() {
        i.a.a<MainViewModel> local = mainViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<MainViewModel>(5);
          mainViewModelProvider = local;
        }
        return local;
      }

      private i.a.a<SystemInfoViewModel> systemInfoViewModelProvider() {
        i.a.a<SystemInfoViewModel> local = systemInfoViewModelProvider;
        if (local == null) {
          local = new ViewModelFactory.ViewModelSupplier<SystemInfoViewModel>(6);
          systemInfoViewModelProvider = local;
        }
        return local;
      }

      public final class ViewModelSupplier<T> implements i.a.a<T> {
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

    public final class ViewModelStoreModule implements h.a.a.c.a.e_2 {
      public j0 storeOwner;

      public ViewModelStoreModule(AppModule moduleParam) {
      }
    }

    public final class ActivityModule implements h.a.a.c.a.a {
      public Activity activity;

      public ActivityModule(AppModule moduleParam) {
      }
    }
  }

  public final class AppComponentBuilder implements h.a.a.c.a.b {
    public AppComponentBuilder(AppModule moduleParam) {
    }
  }
}
