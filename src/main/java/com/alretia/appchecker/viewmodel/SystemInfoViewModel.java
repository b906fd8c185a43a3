package com.alretia.appchecker.viewmodel;

import androidx.lifecycle.ViewModel;

import app.data.AppCountView;
import appchecker.app.base.data.AppDao;

import e.e.b.b.b.b;

import g.i.b.d;

import kotlin.jvm.internal.Intrinsics;

import k.a.i2.t0;

public final class SystemInfoViewModel extends ViewModel {
    /**
     * Holds the latest app counts, kept for as long as this view model lives.
     */
    public final k.a.i2.n0<AppCountView> systemInfo;

    public SystemInfoViewModel(AppDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");

        // The DAO stream is wrapped and then held as state in this view model's scope.
        systemInfo = b.x1(
                b.S(dao.observeAppCounts()),
                d.x(this),
                t0.a.a(t0.a_3, 0L, 0L, 3),
                1
        );
    }
}
