/*
 * Hilt injection base for an ad container FrameLayout. Each constructor calls inject once the
 * superclass is set up. inject creates a ViewComponentManager on first need, casts its component
 * to AdViewContainerInjector, and hands this view over as an AdViewContainer. The cast assumes the
 * concrete subclass is AdViewContainer.
 */
package app.ui.adview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alretia.appchecker.ui.view.AdViewContainer;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AdViewContainerBase extends FrameLayout implements GeneratedComponentManager<Object> {
    public AdViewContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    public ViewComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        // The manager is built on the first request and then reused for later calls.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public AdViewContainerBase(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inject();
    }

    public boolean injected;

    public void inject() {
        // The injected flag makes every call after the first a no-op, so dependencies are injected
        // only once per view.
        if (!injected) {
            injected = true;
            ((AdViewContainerInjector) generatedComponent()).injectAdViewContainer((AdViewContainer) this);
        }
    }
}
