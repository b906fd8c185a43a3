/*
 * Keeps a numeric range and a selected colored API group in the SavedStateHandle and exposes DAO
 * streams filtered by them. The group is stored as a JSON string and decoded for observers of
 * selected. apiGroups re-queries the DAO when the system preference or range changes; both DAO
 * streams replay one value while collected.
 */
package com.alretia.appchecker.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.AppStatsDao
import app.billing.AppPreferences
import app.ext.android.lifecycle.savedstate.delegate
import com.alretia.appchecker.model.ApiGroup
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.shareIn

@Suppress("MemberVisibilityCanBePrivate")
class ChartViewModel(
    handle: SavedStateHandle,
    prefs: AppPreferences,
    dao: AppStatsDao
) : ViewModel() {

    //saved state
    var range: Pair<Int, Int>? by handle.delegate("range")
    /**
     * Written by setSelected and read back through selected, which uses the same key.
     */
    private var selectedJson: String? by handle.delegate("selected")
    private val adapter by lazy {
        ChartViewModel_ApiGroupWithColorJsonAdapter(Moshi.Builder().build())
    }

    //public live data
    val rangeLive = handle.getLiveData<Pair<Int, Int>>("range", 1 to 10000)

    //derived public live data
    val selected = handle.getLiveData<String>("selected", null).map { json -> json?.let { adapter.fromJson(it) } }

    //complex flows and shared flows
    val apiGroups = combine(prefs.showSystemFlow(), rangeLive.asFlow()) { showSystem, range ->
        Args(showSystem, range)
    }.distinctUntilChanged().flatMapLatest { args ->
        dao.observeApiGroups(args.showSystem, args.min, args.max)
    }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Depends only on the system flag, not on the range.
     */
    val targetApiMajors = prefs.showSystemFlow()
        .flatMapLatest {
            dao.observeTargetApis(it)
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * distinctUntilChanged compares these by data-class equality, so an equal flag and range won't
     * restart the query.
     */
    data class Args(val showSystem: Boolean, val range: Pair<Int, Int>) {
        val min = range.first
        val max = range.second
    }

    @JsonClass(generateAdapter = true)
    data class ApiGroupWithColor(val apiGroup: ApiGroup, val color: Int)

    //get/set
    fun rangeStart() = range?.first ?: 1
    /**
     * Both defaults match rangeLive's initial value, 1 to 10000.
     */
    fun rangeEnd() = range?.second ?: 10000

    /**
     * Passing null clears the selection, so selected emits null.
     */
    fun setSelected(color: ApiGroupWithColor?) {
        selectedJson = color?.let { adapter.toJson(it) }
    }
}
