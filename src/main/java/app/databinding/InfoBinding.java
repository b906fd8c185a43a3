package app.databinding;

import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appchecker.ui.view.LabelValueView;

/**
 * View binding for the app info screen: share and copy buttons plus one label-value row per
 * property.
 */
public final class InfoBinding implements ViewBinding {
    public final AdViewContainer adContainer;
    public final LabelValueView labelBundle;
    public final LabelValueView labelCategory;
    public final LabelValueView labelDate;
    public final LabelValueView labelFlags;
    public final LabelValueView labelInstaller;
    public final LabelValueView labelMinApi;
    public final LabelValueView labelName;
    public final LabelValueView labelNative;
    public final LabelValueView labelPackage;
    public final LabelValueView labelSize;
    public final LabelValueView labelSource;
    public final LabelValueView labelTarget;
    public final LabelValueView labelVersion;
    public final NestedScrollView rootView;
    public final MaterialButton shareButton;
    public final MaterialButton copyButton;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The flow, card and title arguments are positional placeholders and not stored; only the
     * buttons, the ad container and the fourteen label rows are kept.
     */
    public InfoBinding(NestedScrollView nestedScrollView, AdViewContainer adViewContainer, MaterialButton shareButton, MaterialButton copyButton, Flow flow, MaterialCardView card1, MaterialCardView card2, MaterialCardView card3, MaterialTextView title1, MaterialTextView title2, MaterialTextView title3, MaterialTextView title4, LabelValueView labelName, LabelValueView labelPackage, LabelValueView labelVersion, LabelValueView labelSize, LabelValueView labelDate, LabelValueView labelTarget, LabelValueView labelMinApi, LabelValueView labelCategory, LabelValueView labelInstaller, LabelValueView labelFlags, LabelValueView labelSource, LabelValueView labelNative, LabelValueView labelBundle) {
        this.rootView = nestedScrollView;
        this.adContainer = adViewContainer;
        this.shareButton = shareButton;
        this.copyButton = copyButton;
        this.labelName = labelName;
        this.labelPackage = labelPackage;
        this.labelVersion = labelVersion;
        this.labelSize = labelSize;
        this.labelDate = labelDate;
        this.labelTarget = labelTarget;
        this.labelMinApi = labelMinApi;
        this.labelCategory = labelCategory;
        this.labelInstaller = labelInstaller;
        this.labelFlags = labelFlags;
        this.labelSource = labelSource;
        this.labelNative = labelNative;
        this.labelBundle = labelBundle;
    }
}
