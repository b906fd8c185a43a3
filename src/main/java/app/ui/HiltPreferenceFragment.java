package app.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.alretia.appchecker.ui.FragPreferences;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Preference fragment given a component-aware context and injected once, on first attach.
 */
public abstract class HiltPreferenceFragment extends g.t.f_2 implements h.a.b.b {
    public ContextWrapper componentContext;

    /**
     * Lazily created with double-checked locking; volatile makes the published reference visible
     * across threads.
     */
    public volatile h.a.a.c.c.f_2 componentManager;
    public final Object componentLock = new Object();

    /**
     * Keeps injection to one time even if componentContext is rebuilt.
     */
    public boolean injected = false;

    // Wraps the host context once and injects the fragment on the first attach.
    public final void injectFragment() {
        if (componentContext == null) {
            Context context = super.p();
            componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            if (!injected) {
                injected = true;
                ((PreferencesCallback) d()).showPreferences((FragPreferences) this);
            }
        }
    }

    @Override
    public void R(Activity activity) {
        // Sets the attach flag that the base class would set otherwise.
        J = true;
        ContextWrapper wrapper = componentContext;
        // Allows a repeat attach only for the same activity; a different one fails with the
        // message.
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
        // Inflates through a fragment-bound wrapper so inflated views can reach the component.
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
        // Null until the first attach has run injectFragment.
        return componentContext;
    }

    @Override
    public g.p.p0.b q() {
        // Wraps the default view-model factory through s0 with this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.q());
    }
}
