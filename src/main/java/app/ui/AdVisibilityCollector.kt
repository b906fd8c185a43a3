/*
 * Watches the main view model's enabled state and, for each value, hides the ad container when
 * enabled, or shows it and loads an ad when not.
 */
package app.ui

import androidx.core.view.isGone
import app.databinding.ActionsBinding
import com.alretia.appchecker.ui.FragAppDetails
import kotlinx.coroutines.flow.collectLatest

class AdVisibilityCollector(
    private val details: FragAppDetails,
    private val binding: ActionsBinding
) {
    suspend fun collect() = with(binding) {
        details.mainViewModel.apply {
            enabledState.collectLatest { enabled ->
                val ctx = values.adContainer
                ctx.isGone = enabled
                // An ad is loaded only in the branch where the container is visible.
                if (!enabled)
                    values.adContainer.loadAd()
            }
        }
    }
}
