/*
 * Supplies a ViewModelProvider factory taken from the activity that hosts a fragment, for the
 * view-model lazies in FragApps. The variant field picks the branch, and variants 0 and 1 do the
 * same work: cast target to Fragment, require its activity and return that activity's default
 * factory.
 */
package com.alretia.appchecker.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object target;

    @Override
    public final Object invoke() {
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                // Only variants 0 and 1 are handled; any other value throws a NullPointerException
                // from throw null.
                throw null;
            }
            // requireActivity() throws IllegalStateException when the fragment is not attached, so
            // invoke may only run while it is.
            ComponentActivity activity = ((Fragment) target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity.getDefaultViewModelProviderFactory();
        }
        ComponentActivity activity = ((Fragment) target).requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return activity.getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactoryProvider(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }
}
