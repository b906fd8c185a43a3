/*
 * Shows API-level groups of apps in a pie chart, lets the user narrow the API range with a
 * two-thumb slider, and shares the chart as a PNG. Selection and range live in ChartViewModel:
 * chart taps write the selected group, the slider writes the range, and observers bound to the
 * view lifecycle push changes back into the labels. The back callback clears the selection and
 * disables itself, so the next back press falls through to normal handling. Chart setup and data
 * collection run as jobs launched with the STARTED state on the view lifecycle.
 */
package com.alretia.appchecker.ui;

import app.util.ContextExtensions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.alretia.appchecker.model.ApiGroup;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appchecker.viewmodel.ChartViewModel;
import com.alretia.appchecker.viewmodel.MainViewModel;
import com.alretia.appcheckes.R;

import app.base.AppPieChartRenderer;
import app.databinding.StatisticsBinding;
import app.main.AndroidVersions;
import app.ui.ApiGroupObserver;
import app.ui.ChartItemClickListener;
import app.ui.ChartLabelObserver;
import app.ext.LifecycleExtensions;
import app.ui.ChartSetupKt;
import app.ui.ChartSetupCoroutineKt;
import app.ui.BaseChartFragment;
import app.ext.ViewExtensions;
import app.ui.RangeSetupCoroutineKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.material.transition.MaterialFadeThrough;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FragChart extends BaseChartFragment<StatisticsBinding> implements OnChartValueSelectedListener {

    /**
     * Uses the host activity's store and default factory, so this view model outlives the
     * fragment's view and is shared with anything resolving it from that store.
     */
    public final Lazy<MainViewModel> mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class),
            new ViewModelStoreSupplier(0, this),
            new ActivityViewModelFactorySupplier(this)
    );

    /**
     * Scoped to this fragment's own store; a null factory leaves the fragment's default factory in
     * use.
     */
    public final Lazy<ChartViewModel> chartViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ChartViewModel.class),
            new ViewModelStoreSupplier(1, new FragmentOwnerSupplier(this)),
            null
    );

    public final int menuResId = R.menu.chart;
    /**
     * Created disabled, so back presses go to normal handling until something enables it.
     */
    public final OnBackPressedCallback backPressCallback;
    /**
     * One instance, created in the constructor and added to the slider in onBindingCreated, so its
     * steps list survives between slider events.
     */
    public final RangeSliderListener rangeSliderListener;

    public FragChart() {
        super(ChartBindingInflater.INSTANCE);

        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());

        backPressCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                FragChart.this.getChartViewModel().setSelected(null);
                setEnabled(false);
            }
        };

        rangeSliderListener = new RangeSliderListener(this);
    }

    @Override
    public void onBindingCreated(StatisticsBinding binding) {
        // Registered against the view lifecycle owner, so the dispatcher drops it when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);

        ConstraintLayout root = binding.rootView;
        ViewExtensions.postponeUntilPreDraw(this, root);

        PieChart pieChart = binding.pieChart;
        pieChart.setRenderer(new AppPieChartRenderer(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler()));
        // Slice values are shown as percentages of the total rather than raw counts.
        pieChart.setUsePercentValues(true);
        pieChart.setCenterText("API Versions");
        // 14 sp converted with the system display metrics, e.g. 28 px at a scaled density of 2.0.
        pieChart.setCenterTextSizePixels(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                Resources.getSystem().getDisplayMetrics()));
        pieChart.setDrawCenterText(true);
        pieChart.setDescription(null);
        pieChart.getLegend().setEnabled(false);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setCenterTextColor(ContextExtensions.getChartTextColor(pieChart.getContext()));
        pieChart.setEntryLabelTextSize(8f);
        // Extra padding, 36 left and right and 16 top and bottom, around the pie.
        pieChart.setExtraLeftOffset(36);
        pieChart.setExtraTopOffset(16);
        pieChart.setExtraRightOffset(36);
        pieChart.setExtraBottomOffset(16);
        // Taps on slices come back to onValueSelected and onNothingSelected below.
        pieChart.setOnChartValueSelectedListener(this);

        binding.rangeSlider.addOnChangeListener(rangeSliderListener);

        binding.btnList.setOnClickListener(new ChartItemClickListener(binding.btnList, this));

        // Three jobs tied to the view lifecycle with the STARTED state: collecting API groups,
        // collecting the API range, and chart setup.
        LifecycleExtensions.launchWhen(getViewLifecycleOwner(), Lifecycle.State.STARTED, (scope, c) -> ChartSetupCoroutineKt.collectApiGroups(this, c));
        LifecycleExtensions.launchWhen(getViewLifecycleOwner(), Lifecycle.State.STARTED, (scope, c) -> RangeSetupCoroutineKt.collectApiRange(this, c));
        LifecycleExtensions.launchWhen(getViewLifecycleOwner(), Lifecycle.State.STARTED, (scope, c) -> ChartSetupKt.setupChart(this, binding, c));

        // Both observers use the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed.
        getChartViewModel().getRangeLive().observe(getViewLifecycleOwner(), new ChartLabelObserver(binding, this));
        getChartViewModel().getSelected().observe(getViewLifecycleOwner(), new ApiGroupObserver(this));
    }

    /**
     * Example with i = 30: numberFirst true gives a bold "30", a right triangle, then the version
     * name; false gives the name, a left triangle, then a bold "30".
     */
    public final CharSequence buildSelectionLabel(int i, boolean numberFirst) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (numberFirst) {
            // Exclusive span bounds keep the bold style from spreading onto text appended after
            // the number.
            builder.append(String.valueOf(i), new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" \u25b9 ");
        }
        builder.append(AndroidVersions.INSTANCE.findVersion(i).name);
        if (!numberFirst) {
            builder.append(" \u25c3 ");
            builder.append(String.valueOf(i), new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return new SpannedString(builder);
    }

    @Override
    public void onDestroyView() {
        // The assert only runs with assertions enabled; otherwise a null binding fails on the next
        // line.
        final StatisticsBinding binding = this.binding;
        assert binding != null;
        AdViewContainer adContainer = binding.adContainer;
        // The ad container is optional in the layout, so it is cleared only when present, before
        // the base class tears down the view.
        if (adContainer != null)
            adContainer.clearAd();
        super.onDestroyView();
    }

    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        // Taps without a highlight, or on entries whose data is not an ApiGroup, leave the
        // selection unchanged.
        if (highlight == null)
            return;
        final Object data = e == null ? null : e.getData();
        final ApiGroup group = data instanceof ApiGroup ? ((ApiGroup) data) : null;
        if (group == null)
            return;

        // For a pie chart the highlight's x is the entry index, so the third slice (x = 2) reads
        // data-set color 2.
        final int color = (binding).pieChart.getData().getDataSet().getColor((int) highlight.getX());
        getChartViewModel().setSelected(new ChartViewModel.ApiGroupWithColor(group, color));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returning false for other items lets other handlers process them.
        if (item.getItemId() != R.id.mnuShare)
            return false;
        final StatisticsBinding binding = this.binding;
        assert binding != null;

        final PieChart pieChart = binding.pieChart;
        // A chart not yet laid out has no usable size for the bitmap below.
        if (!pieChart.isLaidOut())
            throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
        final Bitmap bmp = Bitmap.createBitmap(pieChart.getWidth(), pieChart.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        // Undoing the view's scroll makes drawing start at the chart's visible top-left corner.
        canvas.translate(-pieChart.getScrollX(), -pieChart.getScrollY());
        pieChart.draw(canvas);
        // Each share rewrites the same cache file, since FileOutputStream truncates it; the mkdirs
        // result is not checked.
        final File targetDir = new File(requireContext().getCacheDir(), "share_chart");
        targetDir.mkdirs();
        final File targetFile = new File(targetDir, "chart.png");
        // The stream is closed by try-with-resources even if compress fails; the quality argument
        // has no effect on PNG.
        try (final FileOutputStream stream = new FileOutputStream(targetFile)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (IOException e) {
            // the write failure propagates unchanged
            throw sneakyThrow(e);
        }
        final Context context = requireContext();
        // getUriForFile throws IllegalArgumentException unless this authority names a declared
        // provider whose paths cover the cache folder.
        final Uri uri = FileProvider.getUriForFile(context, "com.example.appchecker.fileprovider", targetFile);
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // Without this grant the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, requireContext().getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(intent);
        } catch (Exception ignored) {
            // no app available to share with
        }
        // Returns true once the image is written, even if no app received the intent.
        return true;
    }

    @Override
    public int getMenuResId() {
        return menuResId;
    }

    /**
     * The first call creates the view model in this fragment's store; later calls return that same
     * instance.
     */
    public final ChartViewModel getChartViewModel() {
        return (ChartViewModel) chartViewModel.getValue();
    }

    @Override
    public void onNothingSelected() {
        getChartViewModel().setSelected(null);
    }

    /**
     * Rethrows a checked exception without declaring it: T is inferred as an unchecked type at the
     * call site, and the return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
