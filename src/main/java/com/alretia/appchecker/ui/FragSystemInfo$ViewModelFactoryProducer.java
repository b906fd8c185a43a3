package com.alretia.appchecker.ui;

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
                ComponentActivity activity = ((g.n.b.m_2) this.fragment).y0();
                return activity.m();
            }
            case 1: {
                ComponentActivity activity = ((g.n.b.m_2) this.fragment).y0();
                return activity.m();
            }
            default:
                // Any other index is unreachable from the fragment and ends in Function0 thrown exception.
                throw null;
        }
    }
}
