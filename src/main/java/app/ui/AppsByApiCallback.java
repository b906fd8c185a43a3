package app.ui;

import com.alretia.appchecker.ui.FragAppsByApi;

/**
 * Injection entry point for FragAppsByApi.
 */
public interface AppsByApiCallback {
    public void onAppsByApi(FragAppsByApi fragment);
}
