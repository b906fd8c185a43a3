/*
 * Shows or hides FragChart's info bar as the chart's selected API group changes; a null value
 * means nothing is selected. For a selection it fills the bar with the version name, app count and
 * share. It also stores the target API as the list button's tag and in the bar's transition name,
 * where ChartItemClickListener later reads both. Each change first starts a delayed transition on
 * the root, so the visibility and text changes animate together.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.transition.TransitionManager;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alretia.appchecker.model.ApiGroup;
import com.alretia.appchecker.ui.FragChart;
import com.alretia.appchecker.viewmodel.ChartViewModel;
import com.alretia.appcheckes.R;

import app.databinding.StatisticsBinding;
import app.main.AndroidVersions;

import java.text.DecimalFormat;

public final class ApiGroupObserver implements Observer {
    public final FragChart fragment;

    public ApiGroupObserver(FragChart frag) {
        fragment = frag;
    }

    @Override
    public final void onChanged(Object it) {
        FragChart frag = fragment;
        ChartViewModel.ApiGroupWithColor wrapper = (ChartViewModel.ApiGroupWithColor) it;
        // Back-press handling is enabled only while a group is selected and is turned off again
        // when the value becomes null.
        frag.backPressCallback.setEnabled(wrapper != null);
        StatisticsBinding binding = frag.binding;
        // Fails fast if the observer fires after the fragment's binding has been cleared.
        Intrinsics.checkNotNull(binding);
        TransitionManager.beginDelayedTransition(binding.rootView, null);

        if (wrapper == null) {
            StatisticsBinding current = frag.binding;
            Intrinsics.checkNotNull(current);
            LinearLayout bar = current.infoBar;
            bar.setVisibility(View.GONE);
        } else {
            ApiGroup group = wrapper.getApiGroup();
            int color = wrapper.getColor();
            StatisticsBinding current = frag.binding;
            Intrinsics.checkNotNull(current);
            LinearLayout bar = current.infoBar;
            bar.setVisibility(View.VISIBLE);
            // For targetApiMajor 30 the name becomes "targetapi.30", so each group's bar gets its
            // own transition name.
            current.infoBar.setTransitionName(Intrinsics.stringPlus("targetapi.", Integer.valueOf(group.targetApiMajor)));
            current.tvApiName.setText(AndroidVersions.INSTANCE.getVersionName(group.targetApiMajor));
            TextView countLabel = current.tvAppCount;
            Resources resources = frag.getResources();
            int count = group.count;
            countLabel.setText(resources.getQuantityString(R.plurals.app_count, count, Integer.valueOf(count)));
            // The percent pattern multiplies by 100, so a percentage of 0.4 is shown as "40.0 %".
            current.tvPercentage.setText(new DecimalFormat("0.0 %").format(Float.valueOf(group.percentage)));
            // ChartItemClickListener reads this tag to learn which API's app list to open.
            current.btnList.setTag(Integer.valueOf(group.targetApiMajor));
            // fade the bar towards the selected group's color once it is laid out
            current.infoBar.post(new InfoBarColorAnimator(frag, current, color));
        }

    }
}
