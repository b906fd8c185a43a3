/*
 * Stand-in for MPAndroidChart's PieChartRenderer (see PieChart): draws plain slices into a bitmap,
 * the hole, the centre text, the values at the slices' middle and an enlarged highlighted slice.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Color;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

public class PieChartRenderer extends DataRenderer {
    protected final PieChart mChart;
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }

    private RectF circleBox(float radius) {
        MPPointF center = mChart.getCenterCircleBox();
        RectF box = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);
        MPPointF.recycleInstance(center);
        return box;
    }

    @Override
    public void drawData(Canvas canvas) {
        int width = canvas.getWidth() > 0 ? canvas.getWidth() : mChart.getWidth();
        int height = canvas.getHeight() > 0 ? canvas.getHeight() : mChart.getHeight();
        Bitmap bitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDrawBitmap = new WeakReference<>(bitmap);
            mBitmapCanvas = new Canvas(bitmap);
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        PieData data = mChart.getData();
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        float[] drawAngles = mChart.getDrawAngles();
        RectF box = circleBox(mChart.getRadius());
        float angle = mChart.getRotationAngle();
        // Draws each slice as a plain arc with no gap, unlike MPAndroidChart, which leaves the
        // data set's slice space between slices.
        for (int i = 0; i < set.getEntryCount() && i < drawAngles.length; i++) {
            mRenderPaint.setColor(set.getColor(i));
            mBitmapCanvas.drawArc(box, angle, drawAngles[i] * mAnimator.getPhaseY(), true, mRenderPaint);
            angle += drawAngles[i];
        }
    }

    @Override
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        PieData data = mChart.getData();
        if (data == null || mBitmapCanvas == null) return;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        // Enlarges by 5 percent of the radius here, whereas MPAndroidChart pushes the highlighted
        // slice out by the data set's selection shift in dp.
        RectF box = circleBox(mChart.getRadius() * 1.05f);
        for (Highlight highlight : indices) {
            int index = (int) highlight.getX();
            if (index < 0 || index >= drawAngles.length) continue;
            float start = mChart.getRotationAngle() + (index == 0 ? 0f : absoluteAngles[index - 1]);
            mRenderPaint.setColor(data.getDataSet().getColor(index));
            mBitmapCanvas.drawArc(box, start, drawAngles[index], true, mRenderPaint);
        }
    }

    /**
     * Draws only the hole; MPAndroidChart also draws a translucent ring around it at the
     * transparent circle radius.
     */
    protected void drawHole(Canvas canvas) {
        if (mBitmapCanvas == null) return;
        mHolePaint.setColor(mChart.getHoleColor());
        // The hole is cut out of the slices, so a transparent hole shows what lies below.
        mHolePaint.setXfermode(Color.alpha(mChart.getHoleColor()) == 0
                ? new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR) : null);
        MPPointF center = mChart.getCenterCircleBox();
        mBitmapCanvas.drawCircle(center.x, center.y, mChart.getRadius() * mChart.getHoleRadius() / 100f, mHolePaint);
        MPPointF.recycleInstance(center);
    }

    protected void drawCenterText(Canvas canvas) {
        if (!mChart.isDrawCenterTextEnabled()) return;
        mCenterTextPaint.setColor(mChart.getCenterTextColor());
        mCenterTextPaint.setTextSize(mChart.getCenterTextSize());
        MPPointF center = mChart.getCenterCircleBox();
        Paint.FontMetrics metrics = mCenterTextPaint.getFontMetrics();
        // Draws the text as one unwrapped line; MPAndroidChart lays it out with a StaticLayout to
        // fit inside the hole.
        canvas.drawText(mChart.getCenterText().toString(), center.x, center.y - (metrics.ascent + metrics.descent) / 2f, mCenterTextPaint);
        MPPointF.recycleInstance(center);
    }

    @Override
    public void drawExtras(Canvas canvas) {
        drawHole(canvas);
        if (mDrawBitmap != null && mDrawBitmap.get() != null) canvas.drawBitmap(mDrawBitmap.get(), 0, 0, null);
        drawCenterText(canvas);
    }

    @Override
    public void drawValues(Canvas canvas) {
        PieData data = mChart.getData();
        if (data == null) return;
        IPieDataSet set = data.getDataSet();
        applyValueTextStyle(set);
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        MPPointF center = mChart.getCenterCircleBox();
        // Puts every value midway across the ring and draws no entry labels or value lines,
        // ignoring the data set's x and y value positions, which MPAndroidChart honours.
        float radius = mChart.getRadius() * (1f + mChart.getHoleRadius() / 100f) / 2f;
        float sum = data.getYValueSum();
        for (int i = 0; i < set.getEntryCount() && i < drawAngles.length; i++) {
            double angle = Math.toRadians(mChart.getRotationAngle() + (i == 0 ? 0f : absoluteAngles[i - 1]) + drawAngles[i] / 2f);
            float value = set.getEntryForIndex(i).getY();
            if (mChart.isUsePercentValuesEnabled() && sum != 0f) value = value / sum * 100f;
            canvas.drawText(set.getValueFormatter().getFormattedValue(value),
                    center.x + radius * (float) Math.cos(angle), center.y + radius * (float) Math.sin(angle), mValuePaint);
        }
        MPPointF.recycleInstance(center);
    }
}
