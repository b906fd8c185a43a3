package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.ui.view.AdViewContainer;

/**
 * View binding for the statistics screen: a pie chart with a range slider and five text labels.
 */
public final class StatisticsBinding implements ViewBinding {
    public final PieChart chart;
    public final AppCompatImageButton closeButton;
    public final ConstraintLayout rootView;
    public final AdViewContainer adContainer;
    public final View divider;
    public final Group group;
    public final MaterialTextView labelFive;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelTwo;
    public final LinearLayout container;
    public final RangeSlider rangeSlider;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The icon and title views are accepted but not stored, so nothing here can reach them.
     */
    public StatisticsBinding(ConstraintLayout rootView, AdViewContainer adContainer, AppCompatImageButton closeButton, View divider, LinearLayout container, AppCompatImageView icon, MaterialTextView titleView, PieChart chart, Group group, RangeSlider rangeSlider, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour, MaterialTextView labelFive) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.closeButton = closeButton;
        this.divider = divider;
        this.container = container;
        this.chart = chart;
        this.group = group;
        this.rangeSlider = rangeSlider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
