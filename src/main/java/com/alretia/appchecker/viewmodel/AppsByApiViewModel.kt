/*
 * Builds a paged list of stored apps filtered by API level, with an ad entry at its head unless
 * the premium flag is set. Each flag emission rebuilds the pager, and the filter fields are read
 * whenever a paging source is created.
 */
package com.alretia.appchecker.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.billing.AppPreferences
import app.data.AppDao
import app.data.AppEntity
import app.model.ListEntry
import app.ext.android.lifecycle.savedstate.delegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class AppsByApiViewModel(
    private val handle: SavedStateHandle,
    private val prefs: AppPreferences,
    private val dao: AppDao
) : ViewModel() {

    /**
     * Filter bounds kept in the saved-state handle, where null means no bound.
     */
    var targetApi: Int? by handle.delegate()
    var minApi: Int? by handle.delegate()
    var maxApi: Int? by handle.delegate()

    /**
     * flatMapLatest drops the old pager when the flag changes, and cachedIn shares loaded pages
     * for the ViewModel's lifetime.
     */
    val page: Flow<PagingData<ListEntry<AppEntity>>> = prefs.premiumFlow().flatMapLatest { includeAll ->
        Pager(PagingConfig(pageSize = 20)) {
            // Null bounds default to 1 or 10000, so with nothing set the range is 1 to 10000;
            // show-system is false unless the preference returns true.
            dao.pagedApps(
                prefs.getShowSystem() == true,
                targetApi ?: 10000,
                minApi ?: 1,
                maxApi ?: 10000,
            )
        }.flow.map {
            // The separator lambda returns null whenever an item precedes the gap, so at most one
            // Ad(0) appears.
            it
                .map { ListEntry.Item(it) }
                // unless includeAll is set, an ad entry goes before the first item
                .insertSeparators<ListEntry.Item<AppEntity>, ListEntry<AppEntity>> { before, after ->
                    if (includeAll || before != null) null else ListEntry.Ad(0)
                }
        }
    }.cachedIn(viewModelScope)
}
