package app.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alretia.appchecker.ui.FragSystemInfo;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import lib.ui.BindingFragment;

/**
 * Binding fragment for the system-info screen that gets a component-aware context and is injected
 * on first attach.
 */
public abstract class HiltSystemInfoFragment<VB extends g.c0.a> extends BindingFragment<VB> implements h.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Built lazily inside componentLock; volatile so the unsynchronized first check in d() reads a
     * fully constructed manager.
     */
    public volatile h.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Injection runs only once per instance, even across repeated attaches.
     */
    public boolean injected = false;

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectFragment() {
        if (componentContext == null) {
            Context context = super.p();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((SystemInfoCallback) d()).showSystemInfo((FragSystemInfo) this);
            }
        }
    }

    public HiltSystemInfoFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void R(Activity activity) {
        // Records that attach happened, standing in for the base class's own attach.
        J = true;
        ContextWrapper wrapper = componentContext;
        // Throws if attached again to a different activity; the message gives the reason.
        Preconditions.checkState(wrapper == null || h.a.a.c.c.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectFragment();
    }

    @Override
    public void S(Context context) {
        super.S(context);
        injectFragment();
    }

    @Override
    public LayoutInflater c0(Bundle savedInstanceState) {
        LayoutInflater inflater = y();
        // Wraps the inflater with this fragment so inflated views resolve through its component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object d() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new h.a.a.c.c.f_2(this);
                }
            }
        }
        return componentManager.d();
    }

    @Override
    public Context p() {
        // Returns the wrapped context, which is null before the first attach.
        return componentContext;
    }

    @Override
    public g.p.p0.b q() {
        // The view-model factory comes from s0 applied to this fragment and the base factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }
}
