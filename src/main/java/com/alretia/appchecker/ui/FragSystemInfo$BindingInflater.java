package com.alretia.appchecker.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.alretia.appcheckes.R;
import app.databinding.InfoBinding;
import com.alretia.appchecker.ui.view.AdViewContainer;
import com.alretia.appchecker.ui.view.LabelValueView;


/**
 * Binds the layout and checks that every required child view exists; a single shared instance is
 * passed to the fragment's constructor.
 */
public final class FragSystemInfo$BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragSystemInfo$BindingInflater INSTANCE = new FragSystemInfo$BindingInflater();

    public FragSystemInfo$BindingInflater() {
        super(3, InfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alretia/appchecker/databinding/InfoBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // The view is always inflated detached and only added by hand when asked, so the parent
        // must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.frag_system_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Each lookup first records its id in i, so after a failed lookup i names exactly the view
        // that is missing.
        int i = R.id.adContainer;
        AdViewContainer adViewContainer = (AdViewContainer) inflate.findViewById(R.id.adContainer);
        if (adViewContainer != null) {
            i = R.id.btnCpuInfo;
            MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btnCpuInfo);
            if (materialButton != null) {
                i = R.id.btnMemInfo;
                MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btnMemInfo);
                if (materialButton2 != null) {
                    i = R.id.flowButtons;
                    Flow flow = (Flow) inflate.findViewById(R.id.flowButtons);
                    if (flow != null) {
                        i = R.id.grpDevice;
                        MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.grpDevice);
                        if (materialCardView != null) {
                            i = R.id.grpHardware;
                            MaterialCardView materialCardView2 = (MaterialCardView) inflate.findViewById(R.id.grpHardware);
                            if (materialCardView2 != null) {
                                i = R.id.grpScreen;
                                MaterialCardView materialCardView3 = (MaterialCardView) inflate.findViewById(R.id.grpScreen);
                                if (materialCardView3 != null) {
                                    i = R.id.lblDevice;
                                    MaterialTextView materialTextView = (MaterialTextView) inflate.findViewById(R.id.lblDevice);
                                    if (materialTextView != null) {
                                        i = R.id.lblHardware;
                                        MaterialTextView materialTextView2 = (MaterialTextView) inflate.findViewById(R.id.lblHardware);
                                        if (materialTextView2 != null) {
                                            i = R.id.lblMoreInfo;
                                            MaterialTextView materialTextView3 = (MaterialTextView) inflate.findViewById(R.id.lblMoreInfo);
                                            if (materialTextView3 != null) {
                                                i = R.id.lblScreen;
                                                MaterialTextView materialTextView4 = (MaterialTextView) inflate.findViewById(R.id.lblScreen);
                                                if (materialTextView4 != null) {
                                                    i = R.id.lvAndroid;
                                                    LabelValueView labelValueView = (LabelValueView) inflate.findViewById(R.id.lvAndroid);
                                                    if (labelValueView != null) {
                                                        i = R.id.lvAppCount;
                                                        LabelValueView labelValueView2 = (LabelValueView) inflate.findViewById(R.id.lvAppCount);
                                                        if (labelValueView2 != null) {
                                                            i = R.id.lvCPUArchitecture;
                                                            LabelValueView labelValueView3 = (LabelValueView) inflate.findViewById(R.id.lvCPUArchitecture);
                                                            if (labelValueView3 != null) {
                                                                i = R.id.lvDensity;
                                                                LabelValueView labelValueView4 = (LabelValueView) inflate.findViewById(R.id.lvDensity);
                                                                if (labelValueView4 != null) {
                                                                    i = R.id.lvDevice;
                                                                    LabelValueView labelValueView5 = (LabelValueView) inflate.findViewById(R.id.lvDevice);
                                                                    if (labelValueView5 != null) {
                                                                        i = R.id.lvHardwareDevice;
                                                                        LabelValueView labelValueView6 = (LabelValueView) inflate.findViewById(R.id.lvHardwareDevice);
                                                                        if (labelValueView6 != null) {
                                                                            i = R.id.lvKernel;
                                                                            LabelValueView labelValueView7 = (LabelValueView) inflate.findViewById(R.id.lvKernel);
                                                                            if (labelValueView7 != null) {
                                                                                i = R.id.lvOpenGL;
                                                                                LabelValueView labelValueView8 = (LabelValueView) inflate.findViewById(R.id.lvOpenGL);
                                                                                if (labelValueView8 != null) {
                                                                                    i = R.id.lvRAM;
                                                                                    LabelValueView labelValueView9 = (LabelValueView) inflate.findViewById(R.id.lvRAM);
                                                                                    if (labelValueView9 != null) {
                                                                                        i = R.id.lvScreen;
                                                                                        LabelValueView labelValueView10 = (LabelValueView) inflate.findViewById(R.id.lvScreen);
                                                                                        if (labelValueView10 != null) {
                                                                                            i = R.id.lvScreenSize;
                                                                                            LabelValueView labelValueView11 = (LabelValueView) inflate.findViewById(R.id.lvScreenSize);
                                                                                            if (labelValueView11 != null) {
                                                                                                i = R.id.lvSecurityPatch;
                                                                                                LabelValueView labelValueView12 = (LabelValueView) inflate.findViewById(R.id.lvSecurityPatch);
                                                                                                if (labelValueView12 != null) {
                                                                                                    i = R.id.lvSystemBuild;
                                                                                                    LabelValueView labelValueView13 = (LabelValueView) inflate.findViewById(R.id.lvSystemBuild);
                                                                                                    if (labelValueView13 != null) {
                                                                                                        // Reached only when all views are found; the root
                                                                                                        // must be a NestedScrollView or the cast fails.
                                                                                                        return new InfoBinding((NestedScrollView) inflate, adViewContainer, materialButton, materialButton2, flow, materialCardView, materialCardView2, materialCardView3, materialTextView, materialTextView2, materialTextView3, materialTextView4, labelValueView, labelValueView2, labelValueView3, labelValueView4, labelValueView5, labelValueView6, labelValueView7, labelValueView8, labelValueView9, labelValueView10, labelValueView11, labelValueView12, labelValueView13);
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
        // The missing view is reported by resource name rather than number, to make layout
        // mismatches easy to trace.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
