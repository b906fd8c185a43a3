/*
 * Turns integer indices into AppSort values; any out-of-range index, e.g. -1, yields ByName.
 */
package app.billing

import app.model.AppSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppSortTypeFlow(
    private val flow: Flow<Int>
) : Flow<AppSort> by flow.map({ index -> AppSort.values().getOrNull(index) ?: AppSort.ByName })
