/* Stand-in for MPAndroidChart's Description (see PieChart); the app only clears it. */
package com.github.mikephil.charting.components;

public class Description {
}
