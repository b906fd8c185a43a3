package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appchecker.ui.view.LabelValueView;

/**
 * View binding for a details layout built from label-value rows, with an ad container and header
 * and footer text.
 */
public final class DetailsBinding implements ViewBinding {
    public final AdViewContainer adContainer;
    public final LabelValueView categoryView;
    public final MaterialTextView footerView;
    public final MaterialTextView headerView;
    public final LabelValueView installerView;
    public final LabelValueView minApiView;
    public final LabelValueView nameView;
    public final LabelValueView packageView;
    public final LabelValueView sizeView;
    public final LabelValueView targetView;
    public final LabelValueView versionView;
    public final LinearLayout rootView;
    public final LabelValueView dateView;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The last LinearLayout argument is accepted but not kept; rootView is the first argument.
     */
    public DetailsBinding(LinearLayout rootView, AdViewContainer adContainer, MaterialTextView headerView, LabelValueView nameView, LabelValueView packageView, LabelValueView versionView, LabelValueView sizeView, LabelValueView dateView, LabelValueView targetView, LabelValueView minApiView, LabelValueView categoryView, LabelValueView installerView, MaterialTextView footerView, LinearLayout containerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.headerView = headerView;
        this.nameView = nameView;
        this.packageView = packageView;
        this.versionView = versionView;
        this.sizeView = sizeView;
        this.dateView = dateView;
        this.targetView = targetView;
        this.minApiView = minApiView;
        this.categoryView = categoryView;
        this.installerView = installerView;
        this.footerView = footerView;
    }
}
