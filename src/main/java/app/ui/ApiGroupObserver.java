package app.ui;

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
import app.util.AndroidVersions;

import java.text.DecimalFormat;

public final class ApiGroupObserver implements g.p.b0 {
    public final FragChart fragment;

    public ApiGroupObserver(FragChart frag) {
        fragment = frag;
    }

    @Override
    public final void a(Object it) {
        FragChart frag = fragment;
        ChartViewModel.ApiGroupWithColor wrapper = (ChartViewModel.ApiGroupWithColor) it;
        // The back-press callback is enabled only while a group is selected, so back first clears
        // the selection.
        frag.backPressCallback.a = (wrapper != null);
        StatisticsBinding binding = frag.binding;
        Intrinsics.checkNotNull(binding);
        // Starts a layout transition on the root before the bar's visibility or content changes,
        // so those changes animate.
        g.z.m_2.a(binding.rootView, null);

        if (wrapper == null) {
            StatisticsBinding current = frag.binding;
            Intrinsics.checkNotNull(current);
            LinearLayout bar = current.infoBar;
            bar.setVisibility(View.GONE);
        } else {
            ApiGroup group = wrapper.group;
            int color = wrapper.color;
            StatisticsBinding current = frag.binding;
            Intrinsics.checkNotNull(current);
            LinearLayout bar = current.infoBar;
            bar.setVisibility(View.VISIBLE);
            // Unique per API, for example "targetapi.30", and matched by the shared-element
            // transition to the per-API list.
            current.infoBar.setTransitionName(Intrinsics.stringPlus("targetapi.", Integer.valueOf(group.targetApi)));
            current.labelOne.setText(AndroidVersions.INSTANCE.apiLabel(group.targetApi));
            TextView countLabel = current.labelTwo;
            Resources resources = frag.F();
            int count = group.count;
            countLabel.setText(resources.getQuantityString(R.plurals.app_count, count, Integer.valueOf(count)));
            // Pattern "0.0 %" multiplies by 100, so a fraction of 0.125 shows as "12.5 %".
            current.labelThree.setText(new DecimalFormat("0.0 %").format(Float.valueOf(group.percentage)));
            // ChartItemClickListener reads this tag to know which API to open.
            current.closeButton.setTag(Integer.valueOf(group.targetApi));
            // fade the bar towards the selected group's color once it is laid out
            current.infoBar.post(new InfoBarColorAnimator(frag, current, color));
        }

    }
}
