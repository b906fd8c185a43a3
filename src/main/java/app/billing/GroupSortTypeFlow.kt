/*
 * Turns integer indices into ListSort values by ordinal; indices outside the enum, e.g. -1, yield
 * ByTarget.
 */
package app.billing

import app.model.ListSort
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GroupSortTypeFlow(
    private val flow: Flow<Int>
) : Flow<ListSort> by flow.map({ index -> ListSort.values().getOrNull(index) ?: ListSort.ByTarget })
