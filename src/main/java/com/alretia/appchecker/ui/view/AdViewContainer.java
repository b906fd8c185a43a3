/*
 * Hosts a banner ad inside an inflated layout that also holds two looping animations, a fallback
 * view and a progress indicator. The constructor finds those views, reads the ad unit id from XML
 * attributes and shows the progress indicator. loadAd creates the ad view once, sized by
 * computeAdSize, and waits for a layout pass if the container may not have its width yet; later
 * calls reload the same ad. The AdViewListener attached to each ad hides the progress and shows
 * either the ad or the fallback, retrying failed loads. clearAd destroys the ad and drops any
 * pending layout listener, so the next loadAd starts over.
 */
package com.alretia.appchecker.ui.view;


import kotlin.jvm.internal.DefaultConstructorMarker;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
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
import app.ui.adview.AdViewContainerBase;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import timber.log.Timber;


import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class AdViewContainer extends AdViewContainerBase {
    public static final Companion Companion = new Companion(null);
    /**
     * Read from the first styled attribute in the constructor and passed to each new ad view, so a
     * change only affects ads created afterward.
     */
    public String adMobAdUnitId;
    /**
     * Null until the first ad is created and again after clearAd; when non-null, loadAd reloads
     * this instance instead of building a new one.
     */
    public AdView adView;
    /**
     * Non-null while a deferred ad creation waits for the next layout pass; loadAd checks it so
     * only one listener is registered.
     */
    public View.OnLayoutChangeListener pendingLayoutListener;
    /**
     * Views found in the constructor, shared with each AdViewListener, which toggles the progress
     * indicator and fallback.
     */
    public final AnimationBinding binding;

    public final String getAdMobAdUnitId() {
        return this.adMobAdUnitId;
    }

    public final void setAdMobAdUnitId(String str) {
        this.adMobAdUnitId = str;
    }

    /**
     * Switches between the ad and the fallback for one ad view as loads succeed or fail. Both
     * references are weak, so the listener does not keep the views alive, and any step whose view
     * has been collected is skipped.
     */
    public static final class AdViewListener extends AdListener {
        public final WeakReference<AdView> adViewRef;
        public final WeakReference<AnimationBinding> bindingRef;

        public AdViewListener(AdView adView, AnimationBinding binding) {
            Intrinsics.checkNotNullParameter(adView, "adView");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.adViewRef = new WeakReference<>(adView);
            this.bindingRef = new WeakReference<>(binding);
        }

        /**
         * Schedules a fresh request on the ad view 30000 ms (30 s) later and shows the fallback at
         * once; the same listener stays attached, so each later failure schedules another retry.
         */
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
            AdView adView = this.adViewRef.get();
            if (adView != null) {
                // Retry loading after a delay
                adView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Re-reads the weak reference because the ad view may have been collected
                        // during the delay.
                        AdView pendingAdView = (AdView) AdViewContainer.AdViewListener.this.adViewRef.get();
                        if (pendingAdView != null) {
                            Companion companion = AdViewContainer.Companion;
                            pendingAdView.loadAd(new AdRequest.Builder().build());
                        }
                    }
                }, 30000);
            }
            Timber.d("onAdFailedToLoad(" + loadAdError + ")");
            updateVisibility(true);
        }

        /**
         * A successful load shows the ad and hides the fallback.
         */
        @Override
        public void onAdLoaded() {
            Timber.d("onAdLoaded");
            updateVisibility(false);
        }

        /**
         * The progress indicator is hidden in both cases; failed=true leaves the ad GONE and the
         * fallback VISIBLE, and false does the reverse.
         */
        public final void updateVisibility(boolean failed) {
            AdView adView = this.adViewRef.get();
            if (adView != null) {
                // The ad and the fallback always have opposite visibility.
                adView.setVisibility(!failed ? View.VISIBLE : View.GONE);
            }
            AnimationBinding animationBinding = this.bindingRef.get();
            CircularProgressIndicator indicator = animationBinding == null ? null : animationBinding.progress;
            if (indicator != null) {
                indicator.hide();
            }
            AnimationBinding animationBinding2 = this.bindingRef.get();
            View view = animationBinding2 != null ? animationBinding2.fallback : null;
            if (view == null) {
                return;
            }
            view.setVisibility(!failed ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Inflates the layout into this view, then looks up each required child in turn; missingId
     * tracks the id being searched, so the exception names the first one that is absent.
     */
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
                            // The layout editor preview skips the animations, and later the
                            // progress indicator.
                            if (!isInEditMode()) {
                                animationViewLeft.setAnimation(R.raw.nyan);
                                animationViewRight.setAnimation(R.raw.nyan);
                            }
                            this.binding = inflatedBinding;
                            int[] attrs = AppStyleables.themeAttrs;
                            Intrinsics.checkNotNullExpressionValue(attrs, "AdViewContainer");
                            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(s…efStyleAttr, defStyleRes)");
                            // Index 0 of the styled attributes holds the ad unit id; it is null if
                            // the XML does not set it.
                            setAdMobAdUnitId(obtainStyledAttributes.getString(0));
                            // The TypedArray is recycled once its only value has been read.
                            obtainStyledAttributes.recycle();
                            if (!isInEditMode()) {
                                binding.progress.show();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Shows the progress indicator and hides any existing ad, then takes one of three paths: wait
     * for layout, create an ad now, or reload the existing one. The ad's listener hides the
     * progress again when the load finishes.
     */
    public final void loadAd() {
        View.OnLayoutChangeListener layoutListener;
        this.binding.progress.show();
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.setVisibility(View.GONE);
        }
        if (this.adView == null) {
            // A view that is not laid out yet, or has a layout pending, may report a width of 0 to
            // computeAdSize.
            if (!isLaidOut() || isLayoutRequested()) {
                // Defer creating the ad until the container has a width; one pending listener is
                // enough, since it creates the ad that a second call would create.
                if (pendingLayoutListener != null) {
                    return;
                }
                layoutListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        // Removing itself first makes the listener one-shot, so later layout
                        // passes do not create more ads.
                        view.removeOnLayoutChangeListener(this);
                        AdViewContainer.this.pendingLayoutListener = null;
                        AdViewContainer adViewContainer = AdViewContainer.this;
                        AdView newAdView = new AdView(AdViewContainer.this.getContext().getApplicationContext());
                        // MATCH_PARENT width, WRAP_CONTENT height, centered by gravity 17.
                        newAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
                        newAdView.setAdUnitId(AdViewContainer.this.getAdMobAdUnitId());
                        newAdView.setAdSize(AdViewContainer.computeAdSize(AdViewContainer.this));
                        // Fades the ad view's children in over 300 ms when they are added.
                        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                        alphaAnimation.setDuration(300);
                        newAdView.setLayoutAnimation(new LayoutAnimationController(alphaAnimation));
                        newAdView.setLayoutTransition(new LayoutTransition());
                        newAdView.setAdListener(new AdViewContainer.AdViewListener(newAdView, AdViewContainer.this.binding));
                        AdViewContainer.this.binding.adHolder.addView(newAdView);
                        newAdView.loadAd(new AdRequest.Builder().build());
                        // The field is assigned only after the request starts; until then
                        // pendingLayoutListener keeps a second loadAd from adding another listener.
                        adViewContainer.adView = newAdView;
                    }
                };
                addOnLayoutChangeListener(layoutListener);
                pendingLayoutListener = layoutListener;
                return;
            }
            // Same construction as the deferred path, done at once because the container already
            // has its size.
            AdView newAdView = new AdView(getContext().getApplicationContext());
            newAdView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
            newAdView.setAdUnitId(getAdMobAdUnitId());
            newAdView.setAdSize(computeAdSize(this));
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(300);
            newAdView.setLayoutAnimation(new LayoutAnimationController(alphaAnimation));
            newAdView.setLayoutTransition(new LayoutTransition());
            newAdView.setAdListener(new AdViewListener(newAdView, this.binding));
            this.binding.adHolder.addView(newAdView);
            newAdView.loadAd(new AdRequest.Builder().build());
            this.adView = newAdView;
            return;
        }
        // An ad already exists: it is re-added if the holder has no children, then a new request
        // is loaded into it.
        AnimationBinding animationBinding = this.binding;
        ViewGroup adHolder = animationBinding.adHolder;
        Intrinsics.checkNotNullExpressionValue(adHolder, "binding.adHolder");
        if (adHolder.getChildCount() == 0) {
            animationBinding.adHolder.addView(currentAdView);
        }
        currentAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Destroys the current ad, empties the holder and cancels any deferred creation, so the next
     * loadAd builds a new ad view from scratch.
     */
    public final void clearAd() {
        AdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.destroy();
        }
        this.binding.adHolder.removeAllViews();
        this.adView = null;
        // A listener still waiting for the first layout would add an ad after it was cleared.
        removeOnLayoutChangeListener(pendingLayoutListener);
        pendingLayoutListener = null;
    }

    // Computes an adaptive banner size for the container's current width
    public static final AdSize computeAdSize(AdViewContainer adViewContainer) {
        AdSize adSize;
        String str;
        // The layout editor preview uses a fixed size type instead of querying the display.
        if (adViewContainer.isInEditMode()) {
            adSize = AdSize.SMART_BANNER;
            str = "SMART_BANNER";
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            adViewContainer.getDisplay().getRealMetrics(displayMetrics);
            // The width in pixels is at least 200 dp (unit 1 is dip), so an unmeasured container
            // still gets a usable size. Example at density 2.75: width 0 gives 550 px, then 550 /
            // 2.75 = 200 dp; width 1080 gives 392 dp.
            float widthPx = Math.max(adViewContainer.getWidth(), TypedValue.applyDimension(1, 200.0f, Resources.getSystem().getDisplayMetrics()));
            // Converts back to dp, which the adaptive banner call expects; the cast truncates
            // toward zero.
            int adWidth = (int) (widthPx / displayMetrics.density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(adViewContainer.getContext(), adWidth);
            str = "getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)";
        }
        Intrinsics.checkNotNullExpressionValue(adSize, str);
        return adSize;
    }

    /**
     * Has no members; its constructor ignores its argument.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
