package app.ui;

import dagger.hilt.EntryPoints;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.ContextAwareHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import lib.base.BindingActivity;

/**
 * Activity base that lazily creates its dependency component and registers injection before the
 * context is available.
 */
public abstract class BaseHiltActivity<VB extends ViewBinding> extends BindingActivity<VB> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public BaseHiltActivity(Function1<? super LayoutInflater, ? extends VB> bindingFactory) {
        super(bindingFactory);
        this.componentLock = new Object();
        this.injected = false;
        ContextAwareHelper contextAwareHelper = this.g_3;
        AcMainAttacher attacher = new AcMainAttacher(this);
        // If the context is already available the attacher runs at once; it is also registered for
        // later availability.
        if (contextAwareHelper.b != null) {
            attacher.a(contextAwareHelper.b);
        }
        contextAwareHelper.a.add(attacher);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field so only one component manager is created
        // across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory m() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.m();
        // Wraps the default factory so view models can be created through the component, with the
        // intent extras as defaults.
        h.a.a.c.b.c entryPoint = EntryPoints.get(this, h.a.a.c.b.a.class).a();
        Objects.requireNonNull(entryPoint);
        // Extras are null when the activity has no intent.
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        return entryPoint.a(this, extras, defaultViewModelProviderFactory);
    }
}
