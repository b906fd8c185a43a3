/*
 * Mirrors the view model's isEmpty flow onto the progress indicator: shown while it emits true,
 * hidden on false, with collectLatest acting only on the newest value.
 */
package app.ui

import app.databinding.RecyclerBinding
import com.alretia.appchecker.ui.FragApps
import kotlinx.coroutines.flow.collectLatest

class ObserveQueryCoroutine(
    private val apps: FragApps,
    private val controller: RecyclerBinding
) {

    suspend fun run() {
        apps.getAppListViewModel().isEmpty.collectLatest {
            if (it) {
                controller.progress.show()
            } else {
                controller.progress.hide()
            }
        }
    }

}
