/*
 * Fits the range slider to the list of selectable API versions. With fewer than two versions, the
 * range controls are hidden and the view-model range resets to 1..10000. Otherwise the stored
 * range is clamped to the list's ends, and the slider works in list indices from 0 to size-1, one
 * step per version.
 */
package app.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alretia.appchecker.ui.FragChart
import kotlin.math.max
import kotlin.math.min

internal fun FragChart.displayApiVersions(selectedApiVersions: List<Int>) {
    binding.rangeSlider.run {
        if (selectedApiVersions.size < 2) {
            binding.rangeGroup.isGone = true
            getChartViewModel().range = 1 to 10000
        } else {
            // This relies on the list being sorted ascending. For example, a stored range of
            // 21..34 with versions [23, 26, 33] is clamped to 23..33.
            val needFrom = max(getChartViewModel().rangeStart(), selectedApiVersions.first())
            val needTo = min(getChartViewModel().rangeEnd(), selectedApiVersions.last())
            getChartViewModel().range = needFrom to needTo

            binding.rangeGroup.isVisible = true
            rangeSliderListener.steps = selectedApiVersions

            valueFrom = 0f
            valueTo = (selectedApiVersions.size - 1).toFloat()
            stepSize = 1f
            setMinSeparationValue(1f)

            // The index is -1 when a clamped bound is not in the list. For example, a stored start
            // of 24 with [23, 26, 33] puts that thumb at the slider's first index.
            val indexOfFrom = selectedApiVersions.indexOf(getChartViewModel().rangeStart())
            val indexOfTo = selectedApiVersions.indexOf(getChartViewModel().rangeEnd())

            setValues(
                if (indexOfFrom != -1) indexOfFrom.toFloat() else valueFrom,
                if (indexOfTo != -1) indexOfTo.toFloat() else valueTo
            )
        }
    }
}
