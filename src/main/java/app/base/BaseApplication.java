package app.base;

import android.app.Application;

import com.alretia.appchecker.App;

import h.a.b.b;

/**
 * Application base that owns the root dependency holder.
 */
public abstract class BaseApplication extends Application implements b {
  public final h.a.a.c.c.d componentHolder;

  public BaseApplication() {
    // The component is built only when the holder is first asked for it, not at construction.
    componentHolder = new h.a.a.c.c.d(new h.a.a.c.c.e_2() {
        @Override
        public Object get() {
          return new AppComponent(new h.a.a.c.d.a(BaseApplication.this), null);
        }
      });
  }

  @Override
  public final Object d() {
    return componentHolder.d();
  }

  @Override
  public void onCreate() {
    ((app.base.AppInjector)componentHolder.d()).inject((App)this);
    super.onCreate();
  }
}
