package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding for a layout with loading and success animations, a progress indicator and a button
 * bar.
 */
public final class AnimationBinding implements ViewBinding {
    public final LinearLayout buttonBar;
    public final FrameLayout container;
    public final LottieAnimationView loadingAnimation;
    public final View rootView;
    public final LottieAnimationView successAnimation;
    public final CircularProgressIndicator progressIndicator;

    /**
     * Both animation arguments are the same type, so passing them in the wrong order compiles but
     * swaps them.
     */
    public AnimationBinding(View rootView, FrameLayout container, LottieAnimationView loadingAnimation, LottieAnimationView successAnimation, LinearLayout buttonBar, CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.container = container;
        this.loadingAnimation = loadingAnimation;
        this.successAnimation = successAnimation;
        this.buttonBar = buttonBar;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
