/*
 * Feeds each PagingData emitted by the fragment's view model into its adapter; collectLatest
 * abandons a submitData still in progress when a newer snapshot arrives.
 */
package app.ui

import androidx.paging.PagingDataAdapter
import app.data.AppEntity
import app.model.ListEntry

import com.alretia.appchecker.ui.FragApps
import kotlinx.coroutines.flow.collectLatest

class LoadAppsCoroutine(private val apps: FragApps) {

    suspend fun run() {
        apps.getAppListViewModel().page.collectLatest {
            @Suppress("UNCHECKED_CAST")
            (apps.adapter.value as PagingDataAdapter<ListEntry<AppEntity>, *>).submitData(
                it
            )
        }
    }

}
