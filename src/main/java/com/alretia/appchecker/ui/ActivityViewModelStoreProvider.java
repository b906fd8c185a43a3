/*
 * No-argument function that, when invoked, returns the ViewModelStore of the activity hosting a
 * fragment, so view models obtained through it are scoped to that activity rather than to the
 * fragment.
 */
package com.alretia.appchecker.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object target;

    @Override
    public final Object invoke() {
        // Variants 0 and 1 run identical steps and return the same store.
        int i = variant;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // invoke must only run while it is attached.
            ComponentActivity activity = ((Fragment) target).requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
        ComponentActivity activity = ((Fragment) target).requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }

    public ActivityViewModelStoreProvider(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }
}
