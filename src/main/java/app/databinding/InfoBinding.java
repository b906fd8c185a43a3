/*
 * Holds the views of a scrolling information screen inside a NestedScrollView: an ad container,
 * two buttons and thirteen LabelValueView rows, all supplied by the caller.
 */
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

public final class InfoBinding implements ViewBinding {
    public final AdViewContainer adContainer;
    public final LabelValueView lvSystemBuild;
    public final LabelValueView lvOpenGL;
    public final LabelValueView lvDevice;
    public final LabelValueView lvScreen;
    public final LabelValueView lvRAM;
    public final LabelValueView lvKernel;
    public final LabelValueView lvAndroid;
    public final LabelValueView lvSecurityPatch;
    public final LabelValueView lvAppCount;
    public final LabelValueView lvDensity;
    public final LabelValueView lvScreenSize;
    public final LabelValueView lvHardwareDevice;
    public final LabelValueView lvCPUArchitecture;
    public final NestedScrollView rootView;
    public final MaterialButton btnCpuInfo;
    public final MaterialButton btnMemInfo;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Fields are set by position: the second argument goes to adContainer, the third and fourth to
     * btnCpuInfo and btnMemInfo, and the thirteenth through twenty-fifth fill the label fields in
     * alphabetical order, lvAndroid first and lvSystemBuild last. Parameter names such as
     * shareButton or labelName do not decide the target, so callers must pass views in this order.
     */
    public InfoBinding(NestedScrollView nestedScrollView, AdViewContainer adViewContainer, MaterialButton shareButton, MaterialButton copyButton, Flow flow, MaterialCardView card1, MaterialCardView card2, MaterialCardView card3, MaterialTextView title1, MaterialTextView title2, MaterialTextView title3, MaterialTextView title4, LabelValueView labelName, LabelValueView labelPackage, LabelValueView labelVersion, LabelValueView labelSize, LabelValueView labelDate, LabelValueView labelTarget, LabelValueView labelMinApi, LabelValueView labelCategory, LabelValueView labelInstaller, LabelValueView labelFlags, LabelValueView labelSource, LabelValueView labelNative, LabelValueView labelBundle) {
        this.rootView = nestedScrollView;
        this.adContainer = adViewContainer;
        this.btnCpuInfo = shareButton;
        this.btnMemInfo = copyButton;
        // Example: the thirteenth argument, labelName, becomes lvAndroid, and the fifteenth,
        // labelVersion, becomes lvCPUArchitecture.
        this.lvAndroid = labelName;
        this.lvAppCount = labelPackage;
        this.lvCPUArchitecture = labelVersion;
        this.lvDensity = labelSize;
        this.lvDevice = labelDate;
        this.lvHardwareDevice = labelTarget;
        this.lvKernel = labelMinApi;
        this.lvOpenGL = labelCategory;
        this.lvRAM = labelInstaller;
        this.lvScreen = labelFlags;
        this.lvScreenSize = labelSource;
        this.lvSecurityPatch = labelNative;
        this.lvSystemBuild = labelBundle;
    }
}
