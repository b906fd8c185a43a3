/*
 * Inflates the chart screen layout and binds its views into a StatisticsBinding, which FragChart's
 * base class receives as its binding factory. Every view except the ad container is required, and
 * the first one not found is reported by resource name.
 */
package com.alretia.appchecker.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appcheckes.R;

import app.databinding.StatisticsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ChartBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ChartBindingInflater INSTANCE = new ChartBindingInflater();

    public ChartBindingInflater() {
        // Arity 3 with StatisticsBinding.inflate as the referenced function, matching the three
        // arguments invoke unpacks.
        super(3, StatisticsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alretia/appchecker/databinding/FragChartBinding;", 0);
    }

    @Override
    public StatisticsBinding invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Always inflated unattached, then added by hand when attachToParent is true; in that case
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.frag_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ad container is not checked, so the binding may hold null here; FragChart's
        // onDestroyView guards against that.
        AdViewContainer adContainer = (AdViewContainer) root.findViewById(R.id.adContainer);
        // id of the view currently looked up, reported when it is missing
        int missingId = R.id.btnList;
        // Each lookup sets missingId first, so the first absent view decides the message: if
        // btnList and divider are found but infoBar is not, missingId is R.id.infoBar.
        AppCompatImageButton btnList = (AppCompatImageButton) root.findViewById(R.id.btnList);
        if (btnList != null) {
            missingId = R.id.divider;
            View divider = root.findViewById(R.id.divider);
            if (divider != null) {
                missingId = R.id.infoBar;
                LinearLayout infoBar = (LinearLayout) root.findViewById(R.id.infoBar);
                if (infoBar != null) {
                    missingId = R.id.ivApiIcon;
                    AppCompatImageView ivApiIcon = (AppCompatImageView) root.findViewById(R.id.ivApiIcon);
                    if (ivApiIcon != null) {
                        missingId = R.id.lblRange;
                        MaterialTextView lblRange = (MaterialTextView) root.findViewById(R.id.lblRange);
                        if (lblRange != null) {
                            missingId = R.id.pieChart;
                            PieChart pieChart = (PieChart) root.findViewById(R.id.pieChart);
                            if (pieChart != null) {
                                missingId = R.id.rangeGroup;
                                Group rangeGroup = (Group) root.findViewById(R.id.rangeGroup);
                                if (rangeGroup != null) {
                                    missingId = R.id.rangeSlider;
                                    RangeSlider rangeSlider = (RangeSlider) root.findViewById(R.id.rangeSlider);
                                    if (rangeSlider != null) {
                                        missingId = R.id.tvApiName;
                                        MaterialTextView tvApiName = (MaterialTextView) root.findViewById(R.id.tvApiName);
                                        if (tvApiName != null) {
                                            missingId = R.id.tvAppCount;
                                            MaterialTextView tvAppCount = (MaterialTextView) root.findViewById(R.id.tvAppCount);
                                            if (tvAppCount != null) {
                                                missingId = R.id.tvPercentage;
                                                MaterialTextView tvPercentage = (MaterialTextView) root.findViewById(R.id.tvPercentage);
                                                if (tvPercentage != null) {
                                                    missingId = R.id.tvRangeFrom;
                                                    MaterialTextView tvRangeFrom = (MaterialTextView) root.findViewById(R.id.tvRangeFrom);
                                                    if (tvRangeFrom != null) {
                                                        missingId = R.id.tvRangeTo;
                                                        MaterialTextView tvRangeTo = (MaterialTextView) root.findViewById(R.id.tvRangeTo);
                                                        if (tvRangeTo != null) {
                                                            // The root must be a ConstraintLayout or this cast
                                                            // throws ClassCastException.
                                                            return new StatisticsBinding((ConstraintLayout) root, adContainer, btnList,
                                                                    divider, infoBar, ivApiIcon, lblRange, pieChart, rangeGroup, rangeSlider,
                                                                    tvApiName, tvAppCount, tvPercentage, tvRangeFrom, tvRangeTo);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required view was null; the id is turned into its resource name
        // for the exception text.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
