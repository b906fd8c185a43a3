/*
 * Animator update listener that paints the view's background with each animated value, read as a
 * color int.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View

class ChartBackgroundListener(
    private val view: View
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animation.animatedValue as Int)
    }
}
