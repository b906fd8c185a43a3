/*
 * Builds a read-only screen of device, Android build, kernel, screen, memory, CPU and OpenGL ES
 * facts, and can share those rows as plain text. The nested BindingInflater inflates the layout
 * and collects its views into an InfoBinding for the base class. onBindingCreated then fills each
 * LabelValueView once, mostly from Build constants, system properties and system services. It also
 * hands two suspending jobs, the setup routine and SystemCountCollector, to the view lifecycle.
 * The injected TextFormatter in systemInfo is shared state that must be set before the view is
 * bound. The share menu item later reads the texts back from the same views.
 */
package com.alretia.appchecker.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.math.MathKt;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.alretia.appcheckes.R;
import app.databinding.InfoBinding;
import com.alretia.appchecker.ui.view.LabelValueView;
import app.main.TextFormatter;
import com.alretia.appchecker.viewmodel.MainViewModel;
import com.alretia.appchecker.viewmodel.SystemInfoViewModel;

import com.google.android.material.transition.MaterialFadeThrough;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ext.LifecycleExtensions;
import app.ui.SystemInfoSetupKt;
import app.util.Share;

import app.ui.InfoButtonListener;

import app.ui.BaseSystemInfoFragment;
import app.ui.SystemCountCollector;
import app.ui.SystemInfoLabelFormatter;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.alretia.appchecker.ui.view.AdViewContainer;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;

/**
 * Fragment that fills a read-only list of device, screen, memory and graphics facts and can share
 * them as plain text; the layout comes from BindingInflater.
 */
public final class FragSystemInfo extends BaseSystemInfoFragment {
    /**
     * Formatter helper that must be assigned before onBindingCreated runs, because getSystemInfo()
     * throws while this is still null; its appContext is used for the RAM and OpenGL lookups.
     */
    public TextFormatter systemInfo;
    /**
     * Menu resource for this screen, fixed in the constructor and handed back through
     * getMenuResId().
     */
    public final int menuRes;

    /**
     * Built through the activity-scoped producers with index 0, so the instance comes from the
     * hosting activity's store.
     */
    public final Lazy mainViewModel;
    /**
     * Built with producer index 1, which also reads the activity's store and factory, so it is
     * shared by fragments of the same activity.
     */
    public final Lazy systemInfoViewModel;

    public FragSystemInfo() {
        // The base class receives the inflater function and calls it to create the InfoBinding it
        // later passes to onBindingCreated.
        super(BindingInflater.INSTANCE);

        setEnterTransition(new MaterialFadeThrough());
        setExitTransition(new MaterialFadeThrough());

        menuRes = R.menu.system_info;
        // The view model is only created on first read of the Lazy, so it must not be read before
        // the fragment is attached, because requireActivity() throws otherwise.
        mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProducer(0, this), new ViewModelFactoryProducer(0, this));
        systemInfoViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SystemInfoViewModel.class), new ViewModelStoreProducer(1, this), new ViewModelFactoryProducer(1, this));
    }

    /**
     * Wraps the whole string in a monospace span; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
     * text typed next to the range later would not inherit the font. The fragment argument is not
     * used.
     */
    public static final SpannedString monospaceText(FragSystemInfo info, String s) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(s, new TypefaceSpan("monospace"), 33);
        return new SpannedString(ssb);
    }

    /**
     * Reads the whole file as UTF-8 and returns null instead of throwing when the file is missing
     * or unreadable, or when any other Exception occurs.
     */
    public static final String readFileText(FragSystemInfo info, String filename) {
        try {
            File file = new File(filename);
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
            String text;
            try {
                // readText consumes the reader to its end, so a large file is held fully in
                // memory.
                text = TextStreamsKt.readText(reader);
            } catch (Throwable t) {
                // closeFinally closes the reader and keeps the read error as the primary one; the
                // rethrow then reaches the outer catch, which maps Exceptions to null, while
                // Errors keep propagating.
                CloseableKt.closeFinally(reader, t);
                throw t;
            }
            CloseableKt.closeFinally(reader, null);
            return text;
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        // The base class creates the binding with BindingInflater, so this cast holds for every
        // binding it passes in.
        InfoBinding infoBinding = (InfoBinding) viewBinding;
        Lifecycle.State started = Lifecycle.State.STARTED;
        LifecycleOwner owner = getViewLifecycleOwner();
        // The setup routine is handed to launchWhen with the view lifecycle owner, not the
        // fragment, so it is scoped to this view rather than the fragment instance.
        LifecycleExtensions.launchWhen(owner, started,
                (scope, continuation) -> SystemInfoSetupKt.setupSystemInfo(this, infoBinding, continuation));

        // getSystemInfo() also fails early when the helper was not injected
        LabelValueView lvDevice = infoBinding.lvDevice;
        getSystemInfo();
        SpannableStringBuilder device = new SpannableStringBuilder();
        device.append(Build.MANUFACTURER);
        // The separator is a bullet operator (U+2219), giving text such as "Maker ∙ Model".
        device.append(" \u2219 ");
        device.append(Build.MODEL);
        lvDevice.setText(new SpannedString(device));

        infoBinding.lvAndroid.setText(getSystemInfo().buildInfoText(false));

        LabelValueView lvKernel = infoBinding.lvKernel;
        getSystemInfo();
        SpannableStringBuilder kernel = new SpannableStringBuilder();
        // os.version may be absent, in which case the kernel row shows empty text instead of
        // "null".
        String osVersion = System.getProperty("os.version");
        if (osVersion != null) {
            kernel.append(osVersion);
        }
        lvKernel.setText(new SpannedString(kernel));

        LabelValueView lvSystemBuild = infoBinding.lvSystemBuild;
        getSystemInfo();
        SpannableStringBuilder systemBuild = new SpannableStringBuilder();
        systemBuild.append(Build.DISPLAY);
        lvSystemBuild.setText(new SpannedString(systemBuild));

        getSystemInfo();
        Context context = requireContext();
        Display display;
        // Context.getDisplay() exists from API 30; older releases use
        // WindowManager.getDefaultDisplay(), which is deprecated from API 30 on.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                display = context.getDisplay();
            } catch (UnsupportedOperationException noDisplay) {
                // A context that is not tied to a display (as on the test host) falls back to the
                // default display.
                display = context.getSystemService(WindowManager.class).getDefaultDisplay();
            }
        } else {
            WindowManager windowManager = context.getSystemService(WindowManager.class);
            if (windowManager == null) {
                // A context without a WindowManager leaves display null, and the three screen rows
                // below are then cleared to null text.
                display = null;
            } else {
                display = windowManager.getDefaultDisplay();
            }
        }
        TextFormatter.DisplayInfo screenInfo;
        if (display == null) {
            screenInfo = null;
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            // getRealMetrics reports the full panel size, including areas covered by system bars.
            display.getRealMetrics(metrics);
            SpannableStringBuilder pixels = new SpannableStringBuilder();
            pixels.append(String.valueOf(metrics.widthPixels));
            TextFormatter.DeviceInfoFormatter companion = TextFormatter.Companion;
            TextFormatter.DeviceInfoFormatter.appendUnit(companion, pixels, "px");
            pixels.append(" \u00d7 ");
            pixels.append(String.valueOf(metrics.heightPixels));
            TextFormatter.DeviceInfoFormatter.appendUnit(companion, pixels, "px");
            pixels.append(" \u2219 ");
            // The refresh rate is rounded to a whole number, so 59.94 Hz is shown as 60 Hz.
            pixels.append(String.valueOf(MathKt.roundToInt(display.getRefreshRate())));
            TextFormatter.DeviceInfoFormatter.appendUnit(companion, pixels, "Hz");
            SpannedString resolution = new SpannedString(pixels);

            SpannableStringBuilder densityText = new SpannableStringBuilder();
            float density = metrics.density;
            // Pixels divided by the density factor give dp; for 1080 × 2400 px at density 2.75
            // this yields 392.7 and 872.7, rounded to 393 × 873 dp.
            int widthDp = MathKt.roundToInt(metrics.widthPixels / density);
            int heightDp = MathKt.roundToInt(metrics.heightPixels / density);
            densityText.append(String.valueOf(widthDp));
            TextFormatter.DeviceInfoFormatter.appendUnit(companion, densityText, "dp");
            densityText.append(" \u00d7 ");
            densityText.append(String.valueOf(heightDp));
            TextFormatter.DeviceInfoFormatter.appendUnit(companion, densityText, "dp");
            densityText.append(" \u2219 ");
            // name of the density bucket the screen falls into
            int densityDpi = metrics.densityDpi;
            // Each bound is the upper limit of a standard Android density bucket, so 420 dpi falls
            // into xxhdpi and 560 dpi into xxxhdpi; values above 640 are printed as the raw number
            // followed by " dpi".
            densityText.append(densityDpi <= 120 ? "ldpi"
                    : densityDpi <= 160 ? "mdpi"
                    : densityDpi <= 213 ? "tvdpi"
                    : densityDpi <= 240 ? "hdpi"
                    : densityDpi <= 320 ? "xhdpi"
                    : densityDpi <= 480 ? "xxhdpi" : densityDpi <= 640 ? "xxxhdpi" : densityDpi + " dpi");
            SpannedString densityInfo = new SpannedString(densityText);

            SpannableStringBuilder sizeText = new SpannableStringBuilder();
            // Each side is measured in inches with its own axis dpi, so non-square pixels are
            // handled.
            float widthInches = metrics.widthPixels / metrics.xdpi;
            float heightInches = metrics.heightPixels / metrics.ydpi;
            // Pythagoras on the two sides: 1080 px at 400 xdpi and 2400 px at 400 ydpi give 2.7
            // and 6.0 in, and sqrt(7.29 + 36) ≈ 6.58, formatted with one decimal as 6.6.
            float diagonal = (float) Math.sqrt(heightInches * heightInches + widthInches * widthInches);
            sizeText.append(new DecimalFormat("0.0").format(Float.valueOf(diagonal)));
            TextFormatter.DeviceInfoFormatter.appendUnit(companion, sizeText, "in");
            SpannedString sizeInfo = new SpannedString(sizeText);
            screenInfo = new TextFormatter.DisplayInfo(resolution, densityInfo, sizeInfo);
        }
        // With no display, each row is cleared to null text rather than left holding earlier
        // content.
        infoBinding.lvScreen.setText(screenInfo == null ? null : screenInfo.screenInfo);
        infoBinding.lvDensity.setText(screenInfo == null ? null : screenInfo.densityInfo);
        infoBinding.lvScreenSize.setText(screenInfo == null ? null : screenInfo.screenSize);

        LabelValueView lvCpuArchitecture = infoBinding.lvCPUArchitecture;
        getSystemInfo();
        SpannableStringBuilder arch = new SpannableStringBuilder();
        arch.append(System.getProperty("os.arch"));
        lvCpuArchitecture.setText(new SpannedString(arch));

        LabelValueView lvRam = infoBinding.lvRAM;
        TextFormatter ramFormatter = getSystemInfo();
        SpannableStringBuilder ram = new SpannableStringBuilder();
        // The memory service is looked up through the formatter's appContext and not through the
        // fragment's context.
        Context infoContext = ramFormatter.appContext;
        ActivityManager activityManager = infoContext.getSystemService(ActivityManager.class);
        // Without an ActivityManager, the RAM row stays empty.
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            long totalMem = memoryInfo.totalMem;
            SpannableStringBuilder memory = new SpannableStringBuilder();
            float total = totalMem;
            // Totals below 1048576 bytes are printed as a raw byte count with " B".
            if (total < 1.048576E06F) {
                memory.append(String.valueOf(totalMem));
                memory.append(" B");
            } else {
                double log = Math.log(totalMem);
                double base = 1.048576E06F;
                int exponent = (int) (log / Math.log(base));
                String unit = String.valueOf("KMGTPEZY".charAt(exponent)) + "iB";
                float value = total / (float) Math.pow(base, (float) exponent);
                memory.append(new DecimalFormat("0.0").format(Float.valueOf(value)));
                // The unit is joined with a narrow no-break space (U+202F) and drawn at 75 % size,
                // so it stays on the same line as the number.
                memory.append("\u202f" + unit, new RelativeSizeSpan(0.75F), 33);
            }
            ram.append(new SpannedString(memory));
        }
        lvRam.setText(new SpannedString(ram));

        LabelValueView lvSecurityPatch = infoBinding.lvSecurityPatch;
        getSystemInfo();
        SpannableStringBuilder securityPatch = new SpannableStringBuilder();
        securityPatch.append(Build.VERSION.SECURITY_PATCH);
        lvSecurityPatch.setText(new SpannedString(securityPatch));

        LabelValueView lvHardwareDevice = infoBinding.lvHardwareDevice;
        getSystemInfo();
        SpannableStringBuilder hardwareDevice = new SpannableStringBuilder();
        hardwareDevice.append(Build.DEVICE);
        lvHardwareDevice.setText(new SpannedString(hardwareDevice));

        LabelValueView lvOpenGl = infoBinding.lvOpenGL;
        TextFormatter glFormatter = getSystemInfo();
        SpannableStringBuilder openGl = new SpannableStringBuilder();
        String glEsVersion;
        // Any failure while querying the device configuration is treated the same way as a missing
        // value.
        try {
            ActivityManager manager = glFormatter.appContext.getSystemService(ActivityManager.class);
            if (manager != null) {
                ConfigurationInfo configurationInfo = manager.getDeviceConfigurationInfo();
                if (configurationInfo != null) {
                    glEsVersion = configurationInfo.getGlEsVersion();
                } else {
                    glEsVersion = null;
                }
            } else {
                glEsVersion = null;
            }
        } catch (Exception ignore) {
            glEsVersion = null;
        }
        // A question mark stands in when no GL ES version string could be read.
        openGl.append(glEsVersion == null ? "?" : glEsVersion);
        lvOpenGl.setText(new SpannedString(openGl));

        View cpuInfoButton = infoBinding.btnCpuInfo;
        // Both buttons share one listener class; the first argument picks which behaviour it runs,
        // and the fragment is passed along to it.
        cpuInfoButton.setOnClickListener(new InfoButtonListener(0, cpuInfoButton, this));
        View memInfoButton = infoBinding.btnMemInfo;
        memInfoButton.setOnClickListener(new InfoButtonListener(1, memInfoButton, this));

        LifecycleOwner owner2 = getViewLifecycleOwner();
        // The second job runs SystemCountCollector in the same STARTED window of the view
        // lifecycle; it gets the binding so it can update rows such as lvAppCount.
        LifecycleExtensions.launchWhen(owner2, started,
                (scope, continuation) -> new SystemCountCollector(this, infoBinding).collect((Continuation) continuation));
    }

    @Override
    public void onDestroyView() {
        // The binding is read and checked before calling up to the base class; checkNotNull throws
        // if the view was never bound.
        InfoBinding infoBinding = (InfoBinding) this.binding;
        Intrinsics.checkNotNull(infoBinding);
        // The ad is cleared while its container view still exists.
        infoBinding.adContainer.clearAd();
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Returning false for any other item lets normal menu handling pass the event on to other
        // handlers.
        if (menuItem.getItemId() != R.id.mnuShare) {
            return false;
        }

        ViewBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        InfoBinding binding = (InfoBinding) current;
        // Joins the thirteen rows in a fixed order, one per line, with no prefix, suffix or item
        // limit (-1); SystemInfoLabelFormatter turns each view into its line of text.
        String cont = CollectionsKt.joinToString(CollectionsKt.listOf(new LabelValueView[]{binding.lvDevice, binding.lvAndroid, binding.lvSecurityPatch, binding.lvSystemBuild, binding.lvKernel, binding.lvScreen, binding.lvDensity, binding.lvScreenSize, binding.lvHardwareDevice, binding.lvCPUArchitecture, binding.lvRAM, binding.lvOpenGL, binding.lvAppCount}), "\n", "", "", -1, "...", new SystemInfoLabelFormatter(this));

        Context requireContext = requireContext();
        String string = getString(R.string.title_info);
        // Shares the joined text as text/plain, with the screen title string as the last argument.
        Share.shareText(requireContext, cont, "text/plain", null, string);
        return true;
    }

    @Override
    public int getMenuResId() {
        return this.menuRes;
    }

    /**
     * Accessor that fails fast: while the field is null it throws
     * UninitializedPropertyAccessException naming "systemInfo".
     */
    public final TextFormatter getSystemInfo() {
        TextFormatter textFormatter = this.systemInfo;
        if (textFormatter != null) {
            return textFormatter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("systemInfo");
        // Never reached, because the call above always throws; it only ends the method for the
        // compiler.
        throw null;
    }

    public static final int defaultValue = 0;

    /**
     * Kotlin function reference of arity 3 to InfoBinding.inflate, with a single shared INSTANCE;
     * invoke performs the inflation itself instead of calling through to that method.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(3, InfoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/alretia/appchecker/databinding/InfoBinding;", 0);
        }

        @Override
        public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
            LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
            ViewGroup viewGroup = (ViewGroup) parentArg;
            boolean attachToParent = (Boolean) attachArg;
            // The layout is inflated with attachToParent set to false, so that it can be added to
            // the parent by hand when the flag asks for it; with a true flag the parent must not
            // be null.
            View inflate = layoutInflater.inflate(R.layout.frag_system_info, viewGroup, false);
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
            // i always holds the id of the view being looked up, so when a lookup returns null the
            // error below can name that view.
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
                                                                                                            // The root of the layout is cast to
                                                                                                            // NestedScrollView; the remaining arguments follow
                                                                                                            // the order of the lookups above.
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
            // Only reached when one of the required views is missing; the resource name of the id
            // held in i goes into the exception message.
            String name = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
    }

    /**
     * Supplies the ViewModelProvider factory for the view model lazies: index 0 is used for
     * MainViewModel and index 1 for SystemInfoViewModel.
     */
    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        public final int index;
        public final Object fragment;

        public ViewModelFactoryProducer(int index, Object fragment) {
            super(0);
            this.index = index;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            switch (this.index) {
                case 0: {
                    // Both branches use the hosting activity's default factory, so the two view
                    // models are built the same way as the activity's own.
                    ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                    return activity.getDefaultViewModelProviderFactory();
                }
                case 1: {
                    ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                    return activity.getDefaultViewModelProviderFactory();
                }
                default:
                    // Any other index throws a NullPointerException.
                    throw null;
            }
        }
    }

    /**
     * Supplies the ViewModelStore for the view model lazies, using the same index scheme as
     * ViewModelFactoryProducer.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final int index;
        public final Object fragment;

        public ViewModelStoreProducer(int index, Object fragment) {
            super(0);
            this.index = index;
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            switch (this.index) {
                case 0: {
                    ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                    // Returning the activity's store keeps the view model alive across this
                    // fragment's view and fragment recreation, for as long as the activity scope
                    // lasts.
                    return activity.getViewModelStore();
                }
                case 1: {
                    ComponentActivity activity = ((Fragment) this.fragment).requireActivity();
                    return activity.getViewModelStore();
                }
                default:
                    // Indexes other than 0 and 1 fail here with a NullPointerException.
                    throw null;
            }
        }
    }
}
