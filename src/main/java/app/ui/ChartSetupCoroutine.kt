/*
 * Collects lists of API groups from the chart view model and redraws the pie chart for each list
 * it receives. Each group becomes one slice sized by its count and labelled with the name of the
 * version found for its target major. Slices are spaced, coloured from the chart_colors array in
 * order and show their values as percentages inside the slice.
 */
package app.ui

import app.main.AndroidVersions
import app.util.chartTextColor
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.alretia.appchecker.ui.FragChart
import com.alretia.appcheckes.R
import com.github.mikephil.charting.utils.Utils
import kotlinx.coroutines.flow.collectLatest

internal suspend fun FragChart.collectApiGroups() {
    getChartViewModel().apiGroups.collectLatest { apiGroups ->
        binding.pieChart.run {
            // Each entry keeps the group itself as its data object, so code that reads a selected
            // slice can get back the whole group rather than only its label.
            val chartData = apiGroups.map { apiGroup ->
                PieEntry(
                    apiGroup.count.toFloat(),
                    AndroidVersions.INSTANCE.findVersion(apiGroup.targetApiMajor).name,
                    apiGroup
                )
            }.let { entries ->
                val pieDataSet = PieDataSet(entries, "").apply {
                    sliceSpace = Utils.convertDpToPixel(2f)
                    colors = resources.getIntArray(R.array.chart_colors).asList()
                    valueLineColor = context.chartTextColor
                    xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                    yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
                }
                PieData(pieDataSet).apply {
                    setValueTextSize(8f)
                    setValueTextColor(context.chartTextColor)
                    setValueFormatter(PercentFormatter(this@run))
                }
            }

            // Setting data alone does not redraw. The invalidate call draws the new slices, and
            // animateY then replays a 300 ms reveal on every update.
            data = chartData
            invalidate()

            animateY(300)
        }
    }
}
