/*
 * Base for FragAppsByApi that hooks a Hilt fragment component into the fragment lifecycle. When
 * attached, it first checks the fragment is not re-attached to a different activity. Next it wraps
 * the host context one time and requests member injection from the generated component, which is
 * created lazily under a lock. The wrapped context backs both getContext and the layout inflater,
 * and view models go through Hilt's fragment factory. The null check on the wrapper and the
 * injected flag together limit injection to once per instance, even when both onAttach overloads
 * run.
 */
package app.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alretia.appchecker.ui.FragAppsByApi;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function3;

import app.binding.BindingFragment;

public abstract class BaseAppsByApiFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Null before the first attach, and getContext returns it directly, so callers get null until
     * then.
     */
    public ContextWrapper contextWrapper;
    /**
     * Assigned at most once; volatile so the unsynchronized null check sees a fully initialized
     * object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseAppsByApiFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingFactory) {
        super(bindingFactory);
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows a first attach, or a repeat attach to the same activity. Attaching to a different
        // activity throws IllegalStateException.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (contextWrapper == null) {
            // super.getContext gives the host context; calling this class's getContext here would
            // return the still-null wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            if (!this.injected) {
                this.injected = true;
                ((AppsByApiInjector) generatedComponent()).injectFragAppsByApi((FragAppsByApi) this);
            }
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The inflater is taken from super.onGetLayoutInflater(bundle), then
        // wrapped for component access.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: re-testing inside the lock prevents a second manager being
        // created by a racing thread.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
    }

    @Override
    public Context getContext() {
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory in Hilt's, so injected view models are available.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
