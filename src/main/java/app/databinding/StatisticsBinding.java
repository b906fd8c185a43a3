/*
 * Holds the views of a chart screen on a ConstraintLayout root: a pie chart, a range slider with
 * its from and to labels, an info bar of text views, a list button and an ad container.
 */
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

public final class StatisticsBinding implements ViewBinding {
    public final PieChart pieChart;
    public final AppCompatImageButton btnList;
    public final ConstraintLayout rootView;
    public final AdViewContainer adContainer;
    public final View divider;
    /**
     * A constraint Group, so a visibility set on it applies to every view it references together.
     */
    public final Group rangeGroup;
    public final MaterialTextView tvRangeTo;
    public final MaterialTextView tvRangeFrom;
    public final MaterialTextView tvApiName;
    public final MaterialTextView tvPercentage;
    public final MaterialTextView tvAppCount;
    public final LinearLayout infoBar;
    public final RangeSlider rangeSlider;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Assignment is by position, in alphabetical order of field names: closeButton fills btnList,
     * container fills infoBar, chart fills pieChart, group fills rangeGroup, and labelOne through
     * labelFive fill tvApiName, tvAppCount, tvPercentage, tvRangeFrom and tvRangeTo.
     */
    public StatisticsBinding(ConstraintLayout rootView, AdViewContainer adContainer, AppCompatImageButton closeButton, View divider, LinearLayout container, AppCompatImageView icon, MaterialTextView titleView, PieChart chart, Group group, RangeSlider rangeSlider, MaterialTextView labelOne, MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour, MaterialTextView labelFive) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnList = closeButton;
        this.divider = divider;
        this.infoBar = container;
        this.pieChart = chart;
        this.rangeGroup = group;
        this.rangeSlider = rangeSlider;
        this.tvApiName = labelOne;
        this.tvAppCount = labelTwo;
        this.tvPercentage = labelThree;
        this.tvRangeFrom = labelFour;
        this.tvRangeTo = labelFive;
    }
}
