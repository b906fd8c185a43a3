package app.ui

import app.databinding.InfoBinding
import com.alretia.appchecker.ui.FragSystemInfo
import kotlinx.coroutines.flow.collect

/**
 * Suspends until the collecting scope is cancelled; every enabledState emission updates the ad
 * container.
 */
suspend fun setupSystemInfo(fragment: FragSystemInfo, binding: InfoBinding) {
    fragment.mainViewModel.enabledState.collect { enabled ->
        systemInfoAdVisibility(binding, enabled)
    }
}
