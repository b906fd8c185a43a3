package app.ui;

import android.content.Context;

import com.alretia.appchecker.ui.AcMain;

/**
 * Runs injection for AcMain on context attach; the cast requires the activity to be an AcMain.
 */
public class AcMainAttacher implements g.a.d.b {
    public final BaseHiltActivity activity;

    @Override
    public void a(Context context) {
        BaseHiltActivity activity = this.activity;
        // inject only once per activity instance
        if (!activity.injected) {
            // Set before injecting so a second attach never injects twice.
            activity.injected = true;
            ((AcMainInjector) activity.generatedComponent()).injectAcMain((AcMain) activity);
        }
    }

    public AcMainAttacher(BaseHiltActivity activity) {
        this.activity = activity;
    }
}
