/*
 * Listener that, once the activity's context becomes available, runs the generated component's
 * injector on that activity as an AcMain; the activity's injected flag makes any later callback a
 * no-op.
 */
package app.ui;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import com.alretia.appchecker.ui.AcMain;

public class AcMainAttacher implements OnContextAvailableListener {
    public final BaseMainActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        BaseMainActivity activity = this.activity;
        // inject only once per activity instance
        if (!activity.injected) {
            activity.injected = true;
            ((MainActivityInjector) activity.generatedComponent()).injectAcMain((AcMain) activity);
        }
    }

    public AcMainAttacher(BaseMainActivity activity) {
        this.activity = activity;
    }
}
