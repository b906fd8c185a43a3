package com.alretia.appchecker.ui;

import androidx.activity.ComponentActivity;

import g.p.q0;

import j.n.b.a;
import j.n.c.m_2;

/**
 * Supplies the view-model store of the hosting activity, so both view models live as long as that
 * activity; index 0 and 1 select which one is meant.
 */
public final class FragSystemInfo$ViewModelStoreProducer extends m_2 implements a {
    public final int index;
    public final Object fragment;

    public FragSystemInfo$ViewModelStoreProducer(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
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
                // Any other index is unreachable from the fragment and ends in a thrown exception.
                throw null;
        }
    }
}
