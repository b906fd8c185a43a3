/*
 * Holds a root view and five child views supplied by the caller, among them two Lottie animation
 * views and a circular progress indicator; it does no inflating or lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class AnimationBinding implements ViewBinding {
    public final LinearLayout fallback;
    public final FrameLayout adHolder;
    public final LottieAnimationView animationViewLeft;
    public final View rootView;
    public final LottieAnimationView animationViewRight;
    public final CircularProgressIndicator progress;

    /**
     * Arguments fill fields by position: container goes to adHolder, the two Lottie views to
     * animationViewLeft and animationViewRight in that order, and buttonBar to fallback.
     */
    public AnimationBinding(View rootView, FrameLayout container, LottieAnimationView loadingAnimation, LottieAnimationView successAnimation, LinearLayout buttonBar, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.adHolder = container;
        this.animationViewLeft = loadingAnimation;
        this.animationViewRight = successAnimation;
        this.fallback = buttonBar;
        this.progress = progressIndicator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
