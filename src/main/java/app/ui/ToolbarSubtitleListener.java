/*
 * Navigation listener that updates the main toolbar's subtitle whenever the destination changes.
 * On the graph's start destination it shows text built by the activity's systemInfo formatter. On
 * any other destination it passes null, which clears the subtitle.
 */
package app.ui;

import android.os.Bundle;
import android.text.SpannedString;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.alretia.appchecker.ui.AcMain;

import app.main.TextFormatter;
import app.databinding.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarSubtitleListener implements NavController.OnDestinationChangedListener {
    public final MainBinding binding;
    public final NavController navController;
    public final AcMain activity;

    public ToolbarSubtitleListener(MainBinding binding, NavController navController, AcMain activity) {
        this.binding = binding;
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        // Passes both the captured controller, which is used for the graph check, and the one from
        // the callback, which is only null-checked.
        updateSubtitle(binding, this.navController, activity, navController, destination, bundle);
    }

    private static void updateSubtitle(MainBinding binding, NavController navController, AcMain activity, NavController navController2, NavDestination destination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "$this_setupGUI");
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(navController2, "$noName_0");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Toolbar toolbar = binding.toolbar;
        // Compares against the start destination of the captured controller's graph, so navigating
        // back to the first screen shows the subtitle again.
        boolean isPrimary = destination.getId() == navController.getGraph().getStartDestination();
        SpannedString subtitle = null;
        if (isPrimary) {
            TextFormatter systemInfo = activity.systemInfo;
            // systemInfo is a late-initialized field; reaching this point before it is set throws
            // UninitializedPropertyAccessException.
            if (systemInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("systemInfo");
                throw null;
            }
            // The true argument is passed through to buildInfoText unchanged.
            subtitle = systemInfo.buildInfoText(true);
        }
        // subtitle is still null for non-start destinations, which removes any earlier subtitle.
        toolbar.setSubtitle(subtitle);
    }
}
