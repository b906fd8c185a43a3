package app.ui;

import com.alretia.appchecker.ui.AcMain;

/**
 * Injection entry point for AcMain.
 */
public interface MainActivityCallback {
    public void onMainAttached(AcMain activity);
}
