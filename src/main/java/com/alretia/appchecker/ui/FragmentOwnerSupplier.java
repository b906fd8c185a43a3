/*
 * Returns the fragment it was built with on every invocation; ViewModelStoreSupplier kind 1 uses
 * it as the store owner, so ChartViewModel is scoped to FragChart itself.
 */
package com.alretia.appchecker.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentOwnerSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
