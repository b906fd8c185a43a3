/*
 * Posted by ApiGroupObserver. When run, it animates the info bar's background from its current
 * solid color, or from the default card color, to the selected group's color over 300 ms, handing
 * each frame to ChartBackgroundListener.
 */
package app.ui;

import app.util.ContextExtensions;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.alretia.appchecker.ui.FragChart;

import app.databinding.StatisticsBinding;

public final class InfoBarColorAnimator implements Runnable {
    public final FragChart fragment;
    public final StatisticsBinding binding;
    public final int targetColor;

    public InfoBarColorAnimator(FragChart fragChart, StatisticsBinding statisticsBinding, int color) {
        this.fragment = fragChart;
        this.binding = statisticsBinding;
        this.targetColor = color;
    }

    @Override
    public final void run() {
        FragChart fragChart = this.fragment;
        StatisticsBinding statisticsBinding = this.binding;
        int color = this.targetColor;
        LinearLayout infoBar = statisticsBinding.infoBar;
        Drawable background = infoBar.getBackground();
        // Any other drawable type, or a missing background, counts as having no start color.
        if (!(background instanceof ColorDrawable)) {
            background = null;
        }
        ColorDrawable colorDrawable = (ColorDrawable) background;
        Integer startColor = colorDrawable == null ? null : Integer.valueOf(colorDrawable.getColor());
        // without a solid background, start from the theme's color
        if (startColor == null) {
            // requireContext throws if the fragment is no longer attached when this runnable
            // executes.
            Context context = fragChart.requireContext();
            startColor = Integer.valueOf(ContextExtensions.defaultCardColor(context));
        }
        // ofArgb blends each channel separately, so a change from opaque white to opaque black is
        // mid-gray halfway through.
        ValueAnimator animator = ValueAnimator.ofArgb(startColor.intValue(), color);
        animator.setDuration(300L);
        animator.addUpdateListener(new ChartBackgroundListener(infoBar));
        animator.start();
    }
}
