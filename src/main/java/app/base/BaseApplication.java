/*
 * Application base class that owns the dependency container. The manager creates a single
 * AppComponent from the supplier on first request, giving it this application as Context, and
 * onCreate injects App's fields before the framework's onCreate runs.
 */
package app.base;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Application;

import com.alretia.appchecker.App;


public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentHolder;

  public BaseApplication() {
    // The supplier runs only when the manager first asks for the component, not inside this
    // constructor.
    componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new AppComponent(new ApplicationContextModule(BaseApplication.this), null);
        }
      });
  }

  @Override
  public final Object generatedComponent() {
    return componentHolder.generatedComponent();
  }

  /**
   * The cast to App requires that the running Application is an App; injection sets
   * handlerDependencies before super.onCreate.
   */
  @Override
  public void onCreate() {
    ((app.base.AppInjector)componentHolder.generatedComponent()).inject((App)this);
    super.onCreate();
  }
}
