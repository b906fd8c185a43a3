/*
 * Builds a paged, sorted and filtered list of installed apps for the UI, plus a flag for whether
 * the app table has any data yet. The sort choice is kept in preferences and the search text in
 * the saved state handle. Together with the system-app toggle and premium status they are combined
 * into Args, and each new Args replaces the running pager with one over a freshly built query. The
 * paged stream is cached in viewModelScope so collectors share it.
 */
package com.alretia.appchecker.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.sqlite.db.SimpleSQLiteQuery
import app.billing.AppPreferences
import app.data.AppDao
import app.data.AppEntity
import app.ext.android.lifecycle.savedstate.delegate
import app.model.AppSort
import app.model.ListEntry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AppListViewModel(
    private val handle: SavedStateHandle,
    private val prefs: AppPreferences,
    private val dao: AppDao
) : ViewModel() {

    var sortType: AppSort?
        get() = prefs.appSort
        set(value) {
            prefs.appSort = value
        }
    /**
     * Uses the same "query" key that page observes through getLiveData.
     */
    var query: String? by handle.delegate("query")

    data class Args(
        val showSystem: Boolean,
        val sortType: AppSort,
        val query: String?,
        val isPremium: Boolean
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    val page = combine(
        prefs.showSystemFlow(),
        prefs.appSortTypeFlow(),
        handle.getLiveData<String>("query", null).asFlow(),
        prefs.premiumFlow(),
        ::Args
    )
        .flatMapLatest { args ->
            val ordering = when (args.sortType) {
                // Every ordering ends with label asc, so ties are broken alphabetically.
                AppSort.ByTarget -> "targetApi desc, label asc"
                AppSort.ByName -> "label asc"
                AppSort.ByBit -> "is64Bit asc, label asc"
                AppSort.ByAppBundle -> "isAppBundle desc, label asc"
                AppSort.ByFramework -> "framework asc, label asc"
                AppSort.ByInstalled -> "installedDate desc, label asc"
                AppSort.ByLastUpdated -> "lastUpdated desc, label asc"
            }

            // The search text is bound three times because each ? takes its own value. A null or
            // empty query matches every row; otherwise the label must contain it. The fourth ? is
            // showSystem: true keeps system apps. Ordering is spliced in, not bound, and comes
            // only from the fixed strings above.
            val sqlQuery =
                "select * from apps where ((? is NULL) or (? = '') or (label like '%' || ? || '%')) and (? or not isSystem) order by $ordering"
            val params = arrayOf(args.query, args.query, args.query, args.showSystem)

            Pager(PagingConfig(pageSize = 20)) {
                dao.pagedQuery(SimpleSQLiteQuery(sqlQuery, params))
            }.flow.map { pagingData ->
                pagingData
                    .map {
                        ListEntry.Item(it)
                    }.insertSeparators<ListEntry.Item<AppEntity>, ListEntry<AppEntity>> { before, after ->
                        if (args.isPremium) return@insertSeparators null

                        // non-premium users get an ad before the first and after the last entry
                        when {
                            // For a one-item list this gives Ad(0), the item, then Ad(1).
                            before == null -> ListEntry.Ad(0)
                            after == null -> ListEntry.Ad(1)
                            else -> null
                        }
                    }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Starts as true and stays true while the stored last-update value is 0.
     */
    val isEmpty = dao.observeLastUpdate()
        .map { it == 0L }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
}
