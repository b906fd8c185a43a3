/* Stand-in for MPAndroidChart's ChartAnimator (see PieChart): it does not animate. */
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    private float phaseY = 1f;

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
