/*
 * Holds the package manager helper and exposes the premium setting from preferences as a hot
 * shared flow scoped to this view model. The constructor rejects null prefs, helper or db.
 */
package com.alretia.appchecker.viewmodel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import androidx.lifecycle.ViewModel;

import app.billing.PackageManagerHelper;
import app.billing.AppPreferences;
import com.alretia.appchecker.db.Database;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModelKt;


import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends ViewModel {
    public final PackageManagerHelper packageManagerHelper;
    /**
     * WhileSubscribed(0, Long.MAX_VALUE) stops collecting the preferences flow as soon as the last
     * subscriber leaves, but never expires the replayed value, so a returning subscriber gets the
     * last state at once.
     */
    public final SharedFlow<Boolean> enabledState;

    public MainViewModel(AppPreferences prefs,
                         PackageManagerHelper packageManagerHelper,
                         Database db) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(packageManagerHelper, "packageManagerHelper");
        Intrinsics.checkNotNullParameter(db, "db");

        this.packageManagerHelper = packageManagerHelper;

        // The premium flow is shared in this view model's scope, replaying the latest value.
        enabledState = FlowKt.shareIn(
            prefs.premiumFlow(),
            ViewModelKt.getViewModelScope(this),
            SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
            1
        );
    }
}
