/*
 * A zero-argument function that returns the fragment it was built with. FragAppsByApi wraps it in
 * StoreProvider so the view model store comes from that fragment itself.
 */
package com.alretia.appchecker.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
