package com.alretia.appchecker.ui;

import androidx.activity.ComponentActivity;

import j.n.b.a;
import j.n.c.m_2;

/**
 * Supplies the view-model factory of the hosting activity; index 0 serves the main view model and
 * 1 the system-info one.
 */
public final class FragSystemInfo$ViewModelFactoryProducer extends m_2 implements a {
    public final int index;
    public final Object fragment;

    public FragSystemInfo$ViewModelFactoryProducer(int index, Object fragment) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        switch (this.index) {
            case 0: {
                ComponentActivity activity = ((g.n.b.m_2) this.fragment).y0();
                return activity.m();
            }
            case 1: {
                ComponentActivity activity = ((g.n.b.m_2) this.fragment).y0();
                return activity.m();
            }
            default:
                // Any other index is unreachable from the fragment and ends in a thrown exception.
                throw null;
        }
    }
}
