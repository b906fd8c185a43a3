package app.ui

import android.view.View
import app.databinding.StatisticsBinding

fun chartAdVisibility(binding: StatisticsBinding, enabled: Boolean) {
    // The container is hidden for every value; an ad is loaded only when enabled is false.
    binding.adContainer?.visibility = View.GONE
    if (!enabled) binding.adContainer?.loadAd()
}
