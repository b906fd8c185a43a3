/* Stand-in for MPAndroidChart's ViewPortHandler (see PieChart): the chart's size. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float chartWidth;
    private float chartHeight;

    /**
     * Only stores the size; the library also recomputes its content rectangle.
     */
    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public float getChartWidth() {
        return chartWidth;
    }
}
