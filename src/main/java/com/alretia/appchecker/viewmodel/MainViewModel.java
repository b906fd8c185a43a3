package com.alretia.appchecker.viewmodel;

import androidx.lifecycle.ViewModel;

import app.billing.ApiUsageRepository;
import app.billing.AppPreferences;
import com.alretia.appchecker.db.Database;

import e.e.b.b.b.b;

import g.i.b.d;

import k.a.i2.t0;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
    public final ApiUsageRepository packageManagerHelper;
    /**
     * Holds the premium flag read from preferences, shared for as long as this view model lives.
     */
    public final k.a.i2.n0<Boolean> enabledState;

    public MainViewModel(AppPreferences prefs,
                         ApiUsageRepository packageManagerHelper,
                         Database db) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(packageManagerHelper, "packageManagerHelper");
        Intrinsics.checkNotNullParameter(db, "db");

        this.packageManagerHelper = packageManagerHelper;

        // The premium flow is turned into a state flow in this view model's scope, with 1 passed
        // as the initial value argument.
        enabledState = b.x1(
            prefs.premiumFlow(),
            d.x(this),
            t0.a.a(t0.a_3, 0L, 0L, 3),
            1
        );
    }
}
