/*
 * Supplies a ViewModelStore lazily for view-model creation, picked by kind: the host activity's
 * store for a fragment, or the store of the owner that a supplier returns. FragChart uses kind 0
 * for MainViewModel and kind 1 with a FragmentOwnerSupplier for ChartViewModel.
 */
package com.alretia.appchecker.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    // 0: the source is a fragment, use its activity's store; 1: the source produces the store owner
    public final int kind;
    /**
     * A Fragment for kind 0 and a Function0 returning a ViewModelStoreOwner for kind 1; any other
     * type fails with ClassCastException in invoke.
     */
    public final Object source;

    public ViewModelStoreSupplier(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ViewModelStore invoke() {
        switch (this.kind) {
            case 0:
                final Fragment fragment = (Fragment) this.source;
                FragmentActivity requireActivity = fragment.requireActivity();
                return requireActivity.getViewModelStore();
            case 1:
                final ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((Function0) this.source).invoke();
                return viewModelStoreOwner.getViewModelStore();
            // Any other kind throws NullPointerException, since throw null throws one.
            default:
                throw null;
        }
    }
}
