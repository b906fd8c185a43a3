/* Stand-in for MPAndroidChart's PercentFormatter (see PieChart): "12.5 %". */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {
    /**
     * Ignores the chart, which MPAndroidChart's version keeps.
     */
    public PercentFormatter(PieChart chart) {
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
