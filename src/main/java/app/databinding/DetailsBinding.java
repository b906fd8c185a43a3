/*
 * Binds the views of a detail section: a LinearLayout root holding an ad container, a header and a
 * footer text view, and nine LabelValueView rows. bind looks each view up by id and passes them to
 * the constructor in the same alphabetical order in which the constructor assigns them.
 */
package app.databinding;

import android.view.View;
import com.alretia.appcheckes.R;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appchecker.ui.view.LabelValueView;

public final class DetailsBinding implements ViewBinding {
    public final AdViewContainer adContainer;
    public final LabelValueView lvVersionCode;
    public final MaterialTextView tvFramework;
    public final MaterialTextView lblChrome32;
    public final LabelValueView lvVersionName;
    public final LabelValueView lvTargetApi;
    public final LabelValueView lvCategory;
    public final LabelValueView lvInstalled;
    public final LabelValueView lvLastUpdate;
    public final LabelValueView lvPackageName;
    public final LabelValueView lvInstaller;
    public final LinearLayout rootView;
    public final LabelValueView lvMinApi;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Fields are filled by position, not by parameter name: the third argument goes to
     * lblChrome32, the next nine go alphabetically to lvCategory through lvVersionName, and the
     * thirteenth goes to tvFramework.
     */
    public DetailsBinding(LinearLayout rootView, AdViewContainer adContainer, MaterialTextView headerView, LabelValueView nameView, LabelValueView packageView, LabelValueView versionView, LabelValueView sizeView, LabelValueView dateView, LabelValueView targetView, LabelValueView minApiView, LabelValueView categoryView, LabelValueView installerView, MaterialTextView footerView, LinearLayout containerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.lblChrome32 = headerView;
        this.lvCategory = nameView;
        this.lvInstalled = packageView;
        this.lvInstaller = versionView;
        this.lvLastUpdate = sizeView;
        this.lvMinApi = dateView;
        this.lvPackageName = targetView;
        this.lvTargetApi = minApiView;
        this.lvVersionCode = categoryView;
        this.lvVersionName = installerView;
        this.tvFramework = footerView;
    }

    public static DetailsBinding bind(View root) {
        // No lookup is null-checked, so a view missing from the layout leaves its field null; a
        // view of the wrong type throws ClassCastException, and a null root throws
        // NullPointerException on the first lookup.
        return new DetailsBinding((LinearLayout) root, root.findViewById(R.id.adContainer), root.findViewById(R.id.lblChrome32),
                root.findViewById(R.id.lvCategory), root.findViewById(R.id.lvInstalled), root.findViewById(R.id.lvInstaller),
                root.findViewById(R.id.lvLastUpdate), root.findViewById(R.id.lvMinApi), root.findViewById(R.id.lvPackageName),
                root.findViewById(R.id.lvTargetApi), root.findViewById(R.id.lvVersionCode), root.findViewById(R.id.lvVersionName),
                root.findViewById(R.id.tvFramework), (LinearLayout) root);
    }
}
