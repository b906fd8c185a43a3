/*
 * Turns user drags of the chart's two-thumb slider into an API-level range on ChartViewModel.
 * Thumb positions are indexes into steps, whose values are the API levels written as the range.
 */
package com.alretia.appchecker.ui;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;
import com.alretia.appchecker.model.ApiGroup;
import com.alretia.appchecker.viewmodel.ChartViewModel;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RangeSliderListener implements RangeSlider.OnChangeListener {
    public final FragChart fragChart;
    // API levels behind the slider positions
    public List<Integer> steps = CollectionsKt.emptyList();

    public RangeSliderListener(FragChart fragChart) {
        this.fragChart = fragChart;
    }

    @Override
    public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
        // Programmatic changes, fewer than two steps, or fewer than two thumbs are ignored.
        if (fromUser && this.steps.size() >= 2 && slider.getValues().size() >= 2) {
            List<Float> values = slider.getValues();
            Float a = values.get(0);
            Float b = values.get(1);
            float floatValue = a.floatValue();
            // Thumbs may cross, so the lower and upper are taken by value and truncated to
            // indexes; with steps [21, 23, 26, 29] and thumbs 3.0 and 1.0 the range is 23 to 29.
            // Values must be valid indexes or get throws.
            float min = Math.min(floatValue, b.floatValue());
            float max = Math.max(a.floatValue(), b.floatValue());
            final int intValue = this.steps.get((int) min).intValue();
            final int intValue2 = this.steps.get((int) max).intValue();
            final ChartViewModel model = this.fragChart.getChartViewModel();
            final ChartViewModel.ApiGroupWithColor selected = model.getSelected().getValue();
            final ApiGroup selectedGroup = selected == null ? null : selected.getApiGroup();
            if (selectedGroup != null) {
                final int apiMajor = selectedGroup.targetApiMajor;
                // Bounds are inclusive: a selected group whose targetApiMajor falls outside the
                // new range is deselected before the range changes.
                if (!(intValue <= apiMajor && apiMajor <= intValue2)) {
                    this.fragChart.getChartViewModel().setSelected(null);
                }
            }
            slider.performHapticFeedback(3);
            // The range is stored as a (low, high) pair of API levels.
            this.fragChart.getChartViewModel().setRange(new Pair<>(intValue, intValue2));
        }
    }
}
