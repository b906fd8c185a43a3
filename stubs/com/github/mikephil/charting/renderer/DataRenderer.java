/* Stand-in for MPAndroidChart's DataRenderer (see PieChart). */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class DataRenderer {
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
    }

    /**
     * Sets no typeface, unlike the library, which also applies the set's value typeface.
     */
    protected void applyValueTextStyle(IPieDataSet set) {
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setColor(set.getValueTextColor());
    }

    public abstract void drawData(Canvas canvas);

    public abstract void drawValues(Canvas canvas);

    public abstract void drawExtras(Canvas canvas);

    public abstract void drawHighlighted(Canvas canvas, Highlight[] indices);
}
