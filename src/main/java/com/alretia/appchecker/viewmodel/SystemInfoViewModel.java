/*
 * Exposes the DAO's app-count stream as a shared flow and drops consecutive equal counts before
 * they reach subscribers.
 */
package com.alretia.appchecker.viewmodel;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import androidx.lifecycle.ViewModel;

import app.data.AppCountView;
import app.data.AppDao;

import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;


public final class SystemInfoViewModel extends ViewModel {
    /**
     * Collection stops once no subscriber remains, and the last counts stay in the one-slot replay
     * cache for the next subscriber.
     */
    public final SharedFlow<AppCountView> systemInfo;

    public SystemInfoViewModel(AppDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");

        // The DAO stream is shared in this view model's scope, replaying the latest counts.
        systemInfo = FlowKt.shareIn(
                FlowKt.distinctUntilChanged(dao.observeAppCounts()),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE),
                1
        );
    }
}
