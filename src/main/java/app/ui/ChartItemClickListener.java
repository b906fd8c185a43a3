/*
 * Handles clicks on the chart screen's list button. The target API that ApiGroupObserver stored in
 * the button's tag picks which API's apps to open. It navigates to the per-API list with an
 * AppsByApiArgs bundle built from that API and the view model's current range, using the info bar
 * as the shared element.
 */
package app.ui;

import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alretia.appchecker.ui.FragChart;
import com.alretia.appcheckes.R;

import app.databinding.StatisticsBinding;
import app.main.AndroidVersions;

public final class ChartItemClickListener implements View.OnClickListener {
    public final View button;

    public final FragChart fragment;

    /**
     * The stored view is cast to AppCompatImageButton on each click, so it must be one.
     */
    public ChartItemClickListener(View view, FragChart fragChart) {
        this.button = view;
        this.fragment = fragChart;
    }

    @Override
    public final void onClick(View view) {
        // the button's tag holds the selected target API
        Object tag = ((AppCompatImageButton) this.button).getTag();
        Integer num = null;
        if (tag instanceof Integer) {
            num = (Integer) tag;
        }
        // A missing or non-Integer tag leaves num null, and the click does nothing.
        if (num != null) {
            int intValue = num.intValue();
            FragChart fragChart = this.fragment;
            Pair[] sharedElements = new Pair[1];
            StatisticsBinding binding = fragChart.binding;
            Intrinsics.checkNotNull(binding);
            LinearLayout linearLayout = binding.infoBar;
            StatisticsBinding current = fragChart.binding;
            Intrinsics.checkNotNull(current);
            // This is the "targetapi.<api>" name that ApiGroupObserver set when the group was
            // shown.
            String transitionName = current.infoBar.getTransitionName();
            sharedElements[0] = new Pair<>(linearLayout, transitionName);
            FragmentNavigator.Extras options = FragmentNavigatorExtrasKt.FragmentNavigatorExtras(sharedElements);
            // For a tag of 30 the title is getVersionName(30) and targetApi is 30, while minApi
            // and maxApi take the view model's rangeStart and rangeEnd at click time.
            AppsByApiArgs args = new AppsByApiArgs(AndroidVersions.INSTANCE.getVersionName(intValue), intValue, fragChart.getChartViewModel().rangeStart(), fragChart.getChartViewModel().rangeEnd());
            NavController navController = NavHostFragment.findNavController(fragChart);
            navController.navigate(R.id.fragAppsByApi, args.toBundle(), null, options);
        }
    }
}
