package com.alretia.appchecker.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;


/**
 * Supplies the view-model factory of the hosting activity; index 0 serves the main view model and
 * 1 the system-info one.
 */
public final class FragSystemInfo$ViewModelFactoryProducer extends Lambda implements Function0 {
    public final int index;
    public final Object fragment;

    public FragSystemInfo$ViewModelFactoryProducer(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                return activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                return activity.getDefaultViewModelProviderFactory();
            }
            default:
                // Any other index is unreachable from the fragment and ends in a thrown exception.
                throw null;
        }
    }
}
