package app.ui

import com.alretia.appchecker.ui.FragApps
import kotlinx.coroutines.flow.collectLatest

class LoadAppsCoroutine(private val apps: FragApps) {

    suspend fun run() {
        // collectLatest cancels a still-suspended submitData when newer paging data arrives.
        apps.appListViewModel.apps.collectLatest {
            apps.adapter.submitData(
                it
            )
        }
    }

}
