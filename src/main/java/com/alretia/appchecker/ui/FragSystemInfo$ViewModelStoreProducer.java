package com.alretia.appchecker.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

import g.p.q0;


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
                ComponentActivity activity = ((g.n.b.m_2) this.fragment).y0();
                q0 store = activity.i();
                return store;
            }
            case 1: {
                ComponentActivity activity = ((g.n.b.m_2) this.fragment).y0();
                q0 store = activity.i();
                return store;
            }
            default:
                // Any other index is unreachable from the fragment and ends in Function0 thrown exception.
                throw null;
        }
    }
}
