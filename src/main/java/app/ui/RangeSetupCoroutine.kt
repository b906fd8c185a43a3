/*
 * Re-fits the range slider for each list of target API majors that the view model emits.
 */
package app.ui

import com.alretia.appchecker.ui.FragChart
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FragChart.collectApiRange() {
    getChartViewModel().targetApiMajors.collectLatest { displayApiVersions(it) }
}
