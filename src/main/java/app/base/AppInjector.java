/*
 * Lets the singleton component inject its dependencies into the App instance.
 */
package app.base;

import com.alretia.appchecker.App;

public interface AppInjector {
    void inject(App app);
}
