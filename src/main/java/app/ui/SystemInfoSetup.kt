/*
 * Applies each enabledState value to the system-info ad container; casting the held view model to
 * MainViewModel throws if it is another type.
 */
package app.ui

import com.alretia.appchecker.viewmodel.MainViewModel

import app.databinding.InfoBinding
import com.alretia.appchecker.ui.FragSystemInfo
import kotlinx.coroutines.flow.collect

suspend fun setupSystemInfo(fragment: FragSystemInfo, binding: InfoBinding) {
    (fragment.mainViewModel.value as MainViewModel).enabledState.collect { enabled ->
        systemInfoAdVisibility(binding, enabled)
    }
}
