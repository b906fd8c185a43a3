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

import com.alretia.appchecker.ui.FragChart;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import lib.ui.BindingFragment;

/**
 * Base for binding fragments that get a component-aware context and are injected once, on first
 * attach.
 */
public abstract class HiltBindingFragment<VB extends g.c0.a> extends BindingFragment<VB> implements h.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Created lazily under componentLock; volatile so the double-checked read in d() sees a fully
     * built manager.
     */
    public volatile h.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Guards the inject call so a second attach never injects twice.
     */
    public boolean injected = false;

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectFragment() {
        if (componentContext == null) {
            Context context = super.p();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((ChartCallback) d()).showChart((FragChart) this);
            }
        }
    }

    public HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public void R(Activity activity) {
        // Marks the framework's attach as handled, which the base class would otherwise do.
        J = true;
        ContextWrapper wrapper = componentContext;
        // A repeat attach is only allowed when the wrapped context still belongs to the same
        // activity; otherwise the check fails with the given message.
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
        // Views are inflated through a wrapper around this fragment's inflater so they resolve the
        // fragment's component.
        LayoutInflater inflater = y();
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
        // Stays null until the first attach has run injectFragment.
        return componentContext;
    }

    @Override
    public g.p.p0.b q() {
        // The default view-model factory is passed through s0 together with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }
}
