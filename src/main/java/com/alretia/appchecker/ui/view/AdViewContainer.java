package com.alretia.appchecker.ui.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.alretia.appcheckes.R;

import app.base.AppStyleables;
import app.databinding.AnimationBinding;
import app.base.core.ui.widget.BaseContainerView;
import e.e.b.a.a.c;
import e.e.b.a.a.e_2;
import e.e.b.a.a.f_2;
import e.e.b.a.a.h_2;
import e.e.b.a.a.j_2;
import e.e.b.a.a.k_2;
import e.e.b.a.e.a.m1;
import e.e.b.a.e.a.mm;
import e.e.b.a.e.a.u;

import g.i.j.p;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdViewContainer extends BaseContainerView {
    public static final Companion Companion = new Companion(null);
    public String adMobAdUnitId;
    public h_2 adView;
    public final AnimationBinding binding;

    public final String getAdMobAdUnitId() {
        return this.adMobAdUnitId;
    }

    public final void setAdMobAdUnitId(String str) {
        this.adMobAdUnitId = str;
    }

    /**
     * Both references are weak, so a pending retry or callback does not keep the view or the
     * binding alive after the container is gone.
     */
    public static final class AdViewListener extends c {
        public final WeakReference<h_2> adViewRef;
        public final WeakReference<AnimationBinding> bindingRef;

        public AdViewListener(h_2 adView, AnimationBinding binding) {
            Intrinsics.checkNotNullParameter(adView, "adView");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.adViewRef = new WeakReference<>(adView);
            this.bindingRef = new WeakReference<>(binding);
        }

        @Override
        public void c(k_2 loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            h_2 adView = this.adViewRef.get();
            if (adView != null) {
                // Retry loading after a delay
                adView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        h_2 pendingAdView = (h_2) AdViewContainer.AdViewListener.this.adViewRef.get();
                        if (pendingAdView != null) {
                            Companion companion = AdViewContainer.Companion;
                            e_2.a requestBuilder = new e_2.a();
                            pendingAdView.a(new e_2(requestBuilder));
                        }
                    }
                }, 30000);
            }
            n.a.a.a("onAdFailedToLoad(" + loadAdError + ")");
            // On failure the fallback button bar is shown in place of the ad, and the progress
            // indicator is stopped in either case.
            updateVisibility(true);
        }

        @Override
        public void f() {
            n.a.a.a("onAdLoaded");
            updateVisibility(false);
        }

        public final void updateVisibility(boolean z) {
            h_2 adView = this.adViewRef.get();
            if (adView != null) {
                // The ad and the button bar always have opposite visibility: 0 shows a view and 8
                // removes it from layout.
                adView.setVisibility(!z ? 0 : 8);
            }
            AnimationBinding animationBinding = this.bindingRef.get();
            e.e.b.b.u.b indicator = animationBinding == null ? null : animationBinding.progressIndicator;
            if (indicator != null) {
                indicator.c();
            }
            AnimationBinding animationBinding2 = this.bindingRef.get();
            View view = animationBinding2 != null ? animationBinding2.buttonBar : null;
            if (view == null) {
                return;
            }
            view.setVisibility(!z ? 8 : 0);
        }
    }

    public AdViewContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_adcontainer, this);
        int missingId = R.id.adHolder;
        FrameLayout adHolder = (FrameLayout) findViewById(R.id.adHolder);
        if (adHolder != null) {
            missingId = R.id.animationViewLeft;
            LottieAnimationView animationViewLeft = (LottieAnimationView) findViewById(R.id.animationViewLeft);
            if (animationViewLeft != null) {
                missingId = R.id.animationViewRight;
                LottieAnimationView animationViewRight = (LottieAnimationView) findViewById(R.id.animationViewRight);
                if (animationViewRight != null) {
                    missingId = R.id.fallback;
                    LinearLayout fallback = (LinearLayout) findViewById(R.id.fallback);
                    if (fallback != null) {
                        missingId = R.id.progress;
                        CircularProgressIndicator progress = (CircularProgressIndicator) findViewById(R.id.progress);
                        if (progress != null) {
                            AnimationBinding inflatedBinding = new AnimationBinding(this, adHolder, animationViewLeft,
                                    animationViewRight, fallback, progress);
                            // Animations and the progress indicator are skipped in the layout
                            // editor, which cannot run them.
                            if (!isInEditMode()) {
                                animationViewLeft.setAnimation(R.raw.nyan);
                                animationViewRight.setAnimation(R.raw.nyan);
                            }
                            this.binding = inflatedBinding;
                            int[] attrs = AppStyleables.themeAttrs;
                            Intrinsics.checkNotNullExpressionValue(attrs, "AdViewContainer");
                            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(s…efStyleAttr, defStyleRes)");
                            // The ad unit id comes from index 0 of the styled attributes and is
                            // null when the attribute is not set.
                            setAdMobAdUnitId(obtainStyledAttributes.getString(0));
                            obtainStyledAttributes.recycle();
                            if (!isInEditMode()) {
                                binding.progressIndicator.e();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // The error names the first view ID, in inflation order, that the layout lacks.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    public final void loadAd() {
        View.OnLayoutChangeListener layoutListener;
        this.binding.progressIndicator.e();
        h_2 currentAdView = this.adView;
        if (currentAdView != null) {
            // The old banner stays hidden until the listener reports success.
            currentAdView.setVisibility(8);
        }
        if (this.adView == null) {
            AtomicInteger atomicInteger = p.a;
            // Before layout the width is 0, which would collapse the computed size to the 200dp
            // minimum. Creation is therefore deferred to the first layout pass.
            if (!isLaidOut() || isLayoutRequested()) {
                // Defer creating the ad until the container has a width
                layoutListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        // The listener removes itself so the ad view is created and added only
                        // once, on the first layout.
                        view.removeOnLayoutChangeListener(this);
                        AdViewContainer adViewContainer = AdViewContainer.this;
                        // The application context keeps the ad view from holding on to the
                        // activity.
                        h_2 newAdView = new h_2(AdViewContainer.this.getContext().getApplicationContext());
                        newAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
                        newAdView.setAdUnitId(AdViewContainer.this.getAdMobAdUnitId());
                        newAdView.setAdSize(AdViewContainer.computeAdSize(AdViewContainer.this));
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setDuration(300);
                        newAdView.setLayoutAnimation(new LayoutAnimationController(alphaAnimation));
                        newAdView.setLayoutTransition(new LayoutTransition());
                        newAdView.setAdListener(new AdViewContainer.AdViewListener(newAdView, AdViewContainer.this.binding));
                        AdViewContainer.this.binding.container.addView(newAdView);
                        Companion companion = AdViewContainer.Companion;
                        e_2.a requestBuilder = new e_2.a();
                        newAdView.a(new e_2(requestBuilder));
                        // The field is assigned only after the request starts. A loadAd call made
                        // before this layout callback runs would register a second listener.
                        adViewContainer.adView = newAdView;
                    }
                };
                addOnLayoutChangeListener(layoutListener);
                return;
            }
            h_2 newAdView = new h_2(getContext().getApplicationContext());
            newAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
            newAdView.setAdUnitId(getAdMobAdUnitId());
            newAdView.setAdSize(computeAdSize(this));
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            newAdView.setLayoutAnimation(new LayoutAnimationController(alphaAnimation));
            newAdView.setLayoutTransition(new LayoutTransition());
            newAdView.setAdListener(new AdViewListener(newAdView, this.binding));
            this.binding.container.addView(newAdView);
            e_2.a requestBuilder = new e_2.a();
            newAdView.a(new e_2(requestBuilder));
            this.adView = newAdView;
            return;
        }
        AnimationBinding animationBinding = this.binding;
        ViewGroup adHolder = animationBinding.container;
        Intrinsics.checkNotNullExpressionValue(adHolder, "binding.adHolder");
        // After clearAd the holder is empty but the field may be set again by another path. This
        // re-attaches the existing view without adding it twice.
        if (adHolder.getChildCount() == 0) {
            animationBinding.container.addView(currentAdView);
        }
        e_2.a requestBuilder2 = new e_2.a();
        currentAdView.a(new e_2(requestBuilder2));
    }

    public final void clearAd() {
        // This stops the current ad and then detaches it. Setting the field to null makes the next
        // loadAd build a fresh view with a size based on the current width.
        j_2 baseAdView = this.adView;
        if (baseAdView != null) {
            m1 delegate = baseAdView.f;
            Objects.requireNonNull(delegate);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                u adManager = delegate.i;
                if (adManager != null) {
                    adManager.d();
                }
            } catch (RemoteException remoteException) {
                e.e.b.a.a.u.a.a3("#007 Could not call remote method.", remoteException);
            }
        }
        this.binding.container.removeAllViews();
        this.adView = null;
    }

    // Computes an adaptive banner size for the container's current width
    public static final f_2 computeAdSize(AdViewContainer adViewContainer) {
        f_2 adSize;
        String str;
        // The layout editor gets a fixed size because it has no real display to measure.
        if (adViewContainer.isInEditMode()) {
            adSize = f_2.g;
            str = "SMART_BANNER";
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            adViewContainer.getDisplay().getRealMetrics(displayMetrics);
            // The width is never taken below 200dp, so a container that is not yet measured (width
            // 0) still yields a usable size.
            float widthPx = Math.max(adViewContainer.getWidth(), TypedValue.applyDimension(1, 200.0f, Resources.getSystem().getDisplayMetrics()));
            // This converts pixels to dp. For example, 1080 px at density 2.75 gives 392.
            int adWidth = (int) (widthPx / displayMetrics.density);
            Context context = adViewContainer.getContext();
            f_2 defaultSize = f_2.a_3;
            Handler handler = mm.a;
            int screenHeight = -1;
            Resources resources = null;
            if (context != null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                resources = context.getResources();
            }
            if (resources != null) {
                DisplayMetrics screenMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                if (!(screenMetrics == null || configuration == null)) {
                    int orientation = configuration.orientation;
                    if (orientation == orientation) {
                        screenHeight = Math.round(((float) screenMetrics.heightPixels) / screenMetrics.density);
                    } else {
                        screenHeight = Math.round(((float) screenMetrics.widthPixels) / screenMetrics.density);
                    }
                }
            }
            // A screenHeight still at -1 means no resources or metrics were found, so a fixed size
            // is used instead of one computed from the width.
            if (screenHeight == -1) {
                adSize = f_2.i;
            } else {
                int min = Math.min(90, Math.round(((float) screenHeight) * 0.15f));
                // The height follows the width in bands: up to 432 it scales 50 per 320 wide (for
                // example 360 gives 56), above 432 it is 68, above 526 it scales 60 per 468, above
                // 632 it is 81, and above 655 it scales 90 per 728. The result is then capped at
                // 15% of the screen height, never above 90, and raised to at least 50.
                int adHeight = Math.max(Math.min((!(((float) adWidth) > 655.0f) ? !(((float) adWidth) > 632.0f) ? !(((float) adWidth) > 526.0f) ? !(((float) adWidth) > 432.0f) ? Math.round(((float) adWidth) / 320.0f * 50.0f) : 68 : Math.round(((float) adWidth) / 468.0f * 60.0f) : 81 : Math.round(((float) adWidth) / 728.0f * 90.0f)), min), 50);
                adSize = new f_2(adWidth, adHeight);
            }
            adSize.n = true;
            str = "getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)";
        }
        Intrinsics.checkNotNullExpressionValue(adSize, str);
        return adSize;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
