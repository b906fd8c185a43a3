/* Stand-in for MPAndroidChart's Legend (see PieChart): only the switch the app turns off. */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
