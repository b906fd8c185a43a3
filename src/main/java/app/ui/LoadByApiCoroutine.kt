package app.ui

import com.alretia.appchecker.ui.FragAppsByApi
import kotlinx.coroutines.flow.collectLatest

class LoadByApiCoroutine(private val api: FragAppsByApi) {

    suspend fun run() {
        // A newer emission cancels the previous, still-suspended submitData call.
        api.appsByApiViewModel.apps.collectLatest {
            api.adapter.submitData(it)
        }
    }

}
