/*
 * Pushes each PagingData emitted by getAppsByApiViewModel().page into the fragment's adapter;
 * collectLatest abandons a submitData still running once a newer snapshot arrives.
 */
package app.ui

import androidx.paging.PagingDataAdapter
import app.data.AppEntity
import app.model.ListEntry

import com.alretia.appchecker.ui.FragAppsByApi
import kotlinx.coroutines.flow.collectLatest

class LoadByApiCoroutine(private val api: FragAppsByApi) {

    suspend fun run() {
        api.getAppsByApiViewModel().page.collectLatest {
            @Suppress("UNCHECKED_CAST")
            (api.adapter.value as PagingDataAdapter<ListEntry<AppEntity>, *>).submitData(it)
        }
    }

}
