/*
 * Builds the paged API-group list from the DAO and rebuilds it whenever the show-system, sort or
 * premium preference changes. Non-premium users get an ad entry at the head of the list.
 */
package com.alretia.appchecker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.billing.AppPreferences
import app.data.AppStatsDao
import com.alretia.appchecker.model.ApiGroup
import app.model.ListSort
import app.model.ListEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ApiGroupsViewModel(
    private val prefs: AppPreferences,
    private val dao: AppStatsDao
) : ViewModel() {

    /**
     * The setter only writes to preferences. The list reacts through prefs.groupSortTypeFlow(),
     * not through this property.
     */
    var groupSortType: ListSort?
        get() = prefs.groupSort
        set(value) {
            prefs.groupSort = value
        }

    /**
     * combine waits until each of the three flows has emitted once. flatMapLatest then drops the
     * old Pager whenever any value changes. In insertSeparators, before is null only ahead of the
     * first item, so the single Ad(0) goes only there. cachedIn keeps loaded pages in
     * viewModelScope, so collectors share them across configuration changes.
     */
    val page: Flow<PagingData<ListEntry<ApiGroup>>> = combine(
        prefs.showSystemFlow(),
        prefs.groupSortTypeFlow(),
        prefs.premiumFlow(),
        ::Args
    ).flatMapLatest { args ->
        Pager(PagingConfig(20)) {
            // Pages hold 20 rows. ByTarget uses pagedByMajor, and any other sort, including future
            // ListSort values, falls back to pagedByCount.
            if (args.sortType == ListSort.ByTarget) dao.pagedByMajor(args.showSystem)
            else dao.pagedByCount(args.showSystem)
        }.flow.map { pagingData ->
            pagingData.map { ListEntry.Item(it) }
                // Non-premium users get an ad entry at the top of the list
                .insertSeparators<ListEntry.Item<ApiGroup>, ListEntry<ApiGroup>> { before, _ ->
                    if (args.isPremium || before != null) null else ListEntry.Ad(0)
                }
        }
    }.cachedIn(viewModelScope)

    /**
     * Holds the latest value of each preference flow so one snapshot decides both the query and
     * whether to insert the ad.
     */
    data class Args(
        val showSystem: Boolean,
        val sortType: ListSort,
        val isPremium: Boolean
    )
}
