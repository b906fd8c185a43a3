package com.alretia.appchecker.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;



/**
 * Supplies the view-model store of the hosting activity, so both view models live as long as that
 * activity; index 0 and 1 select which one is meant.
 */
public final class FragSystemInfo$ViewModelStoreProducer extends Lambda implements Function0 {
    public final int index;
    public final Object fragment;

    public FragSystemInfo$ViewModelStoreProducer(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            case 1: {
                ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                ViewModelStore store = activity.getViewModelStore();
                return store;
            }
            default:
                // Any other index is unreachable from the fragment and ends in a thrown exception.
                throw null;
        }
    }
}
