/*
 * Hands one PagingData snapshot to the fragment's lazily created adapter, treating both item types
 * as Any through unchecked casts.
 */
package app.ui

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.alretia.appchecker.ui.FragApiGroups

suspend fun collectApiGroupState(fragment: FragApiGroups, state: PagingData<*>) {
    @Suppress("UNCHECKED_CAST")
    (fragment.adapterLazy.value as PagingDataAdapter<Any, *>).submitData(state as PagingData<Any>)
}
