package app.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.PieChart;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Pie chart renderer that draws every slice label outside the circle, joined to the slice by a
 * line, with a dot where the line starts.
 */
public class AppPieChartRenderer extends PieChartRenderer {
  public final Paint whitePaint;

  public AppPieChartRenderer(PieChart pieChartParam, ChartAnimator animatorParam, ViewPortHandler viewPortHandlerParam) {
    super(pieChartParam, animatorParam, viewPortHandlerParam);
    // Flag 1 is Paint.ANTI_ALIAS_FLAG.
    whitePaint = new Paint(1);
    whitePaint.setColor(Color.WHITE);
    whitePaint.setStyle(android.graphics.Paint.Style.FILL);
  }

  @Override
  public void drawExtras(Canvas canvas) {
    // The base drawing is prepared and then copied to the canvas before the extras are drawn over
    // it.
    drawHole(canvas);

    if (mDrawBitmap != null) {
      canvas.drawBitmap(mDrawBitmap.get(), 0, 0, null);
    }

    drawCenterText(canvas);
  }

  @Override
  public void drawValues(Canvas canvas) {
    MPPointF center = mChart.getCenterCircleBox();

    // get the whole radius
    float radius = mChart.getRadius();
    float rotationAngle = mChart.getRotationAngle();

    float[] drawAngles = mChart.getDrawAngles();
    float[] absoluteAngles = mChart.getAbsoluteAngles();

    float phaseX = 1;

    float holeRadiusPercent = mChart.getHoleRadius() / 100.f;
    // Labels sit 36% of the radius in from the rim by default. For example, a radius of 100 gives
    // an offset of 36. With the hole drawn, they sit midway across the ring instead.
    float labelRadiusOffset = radius / 10.f * 3.6f;

    if (mChart.isDrawHoleEnabled()) {
      labelRadiusOffset = (radius - (radius * holeRadiusPercent)) / 2;
    }

    float labelRadius = radius - labelRadiusOffset;

    PieData data = mChart.getData();
    List<IPieDataSet> dataSets = data.getDataSets();

    float yValueSum = data.getYValueSum();

    boolean drawXVals = mChart.isDrawEntryLabelsEnabled();
    // The running slice index across all data sets. It indexes drawAngles and absoluteAngles, so
    // it must advance for every entry, including ones that are skipped.
    int cnt = 0;

    canvas.save();

    float lineLength1 = Utils.convertDpToPixel(16.f);
    float offsetTextOnSide1 = Utils.convertDpToPixel(16.f);
    float offsetTextOnSide2 = Utils.convertDpToPixel(16.f);
    float offsetLine = Utils.convertDpToPixel(8.f);

    float circleSide1 = Utils.convertDpToPixel(2.f);
    float circleSide2 = Utils.convertDpToPixel(4.f);

    for (int j = 0; j < dataSets.size(); j++) {
      IPieDataSet dataSet = dataSets.get(j);

      boolean drawValues = dataSet.isDrawValuesEnabled();

      if (!drawValues && !drawXVals) {
        continue;
      }

      // apply the text-styling defined by the DataSet
      applyValueTextStyle(dataSet);

      float valueLineHeight = Utils.calcTextHeight(mValuePaint, "Q");
      float valueLineOffset = Utils.convertDpToPixel(4.f);
      valueLineHeight += valueLineOffset;

      int entryCount = dataSet.getEntryCount();

      mValueLinePaint.setColor(dataSet.getValueLineColor());
      mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getValueLineWidth()));

      Paint.FontMetrics fontMetrics = mValueLinePaint.getFontMetrics();
      float sliceSpaceDegrees = getSliceSpace(dataSet);

      // vertical range of the last label drawn on each side
      float leftLineLineStartX = 0f;
      float leftLineLineEndY = 0f;

      float rightLineLineStartX = 0f;
      float rightLineLineEndY = 0f;

      for (int labelCount = 0; labelCount < entryCount; labelCount++) {
        PieEntry entry = dataSet.getEntryForIndex(labelCount);

        // offset needed to center the drawn text in the slice
        float angleOffset = (cnt == 0 ? 0.f : absoluteAngles[cnt - 1] * phaseX);
        // The label points at the slice's middle. The start angle is the previous slice's
        // cumulative end. Half the slice's sweep is added, reduced by the slice gap converted from
        // arc length to degrees, and then the chart rotation is added.
        float angle = angleOffset + ((drawAngles[cnt]  - sliceSpaceDegrees / (labelRadius * 0.017453292f) / 2.f)/2.f * phaseX) + rotationAngle;

        // With percent values on, the value becomes a percentage of the total. For example, 25 out of a sum
        // of 200 gives 12.5. A sum of zero yields NaN or Infinity.
        float value = mChart.isUsePercentValuesEnabled() ? (entry.getY() / yValueSum) * 100f : entry.getY();

        float cos = (float) Math.cos(angle * 0.017453292f); /* * 0.017453292 - transform Degree to Radians*/
        float sin = (float) Math.sin(angle * 0.017453292f);

        // calculate points for line and line end
        float px1 = center.x + (radius + offsetLine) * cos;
        float py1 = center.y + (radius + offsetLine) * sin;

        float px2 = center.x + (radius + offsetLine + lineLength1) * cos;
        float py2 = center.y + (radius + offsetLine + lineLength1) * sin;

        float y1 = py2 - valueLineHeight;

        // Labels for angles between 90 and 270 degrees go on the left edge with left-aligned text.
        // All others are right-aligned against the right edge.
        boolean isLeft = (angle % 360.0) >= 90.0 && (angle % 360.0) <= 270.0;

        float x, y;

        if(isLeft) {
          x = offsetTextOnSide1;
          mValuePaint.setTextAlign(Paint.Align.LEFT);
        } else {
          x = mViewPortHandler.getChartWidth() - offsetTextOnSide2;
          mValuePaint.setTextAlign(Paint.Align.RIGHT);
        }

        // This centres the text baseline vertically between y1 and py2 using the font metrics.
        y = (y1 + py2 - fontMetrics.bottom - fontMetrics.top) /2;


        // drawLine is true when the label overlaps the previous one on the same side
        boolean drawLine = false;

        // Only the most recently drawn label on each side is compared. A label that overlaps it is
        // skipped entirely, including its line and dot.
        if(isLeft)
          drawLine = (y1 >= leftLineLineStartX && y1 <= leftLineLineEndY) ||
                     (py2 >= leftLineLineStartX && py2 <= leftLineLineEndY);
        else
          drawLine = (y1 >= rightLineLineStartX && y1 <= rightLineLineEndY) ||
                     (py2 >= rightLineLineStartX && py2 <= rightLineLineEndY);


        if(!drawLine) {
          int color = dataSet.getColor(labelCount);
          // This keeps the RGB of the slice colour and sets alpha to 0x32, which is 50 out of 255,
          // for the halo.
          int colorAlpha = color & 0xffffff | 0x32 << 24;
          whitePaint.setColor(colorAlpha);

          canvas.drawCircle(px1, py1, circleSide2, whitePaint);
          whitePaint.setColor(color);
          canvas.drawCircle(px1, py1, circleSide1, whitePaint);

          // draw the lines
          mValueLinePaint.setColor(color);
          canvas.drawLine(px1, py1, px2, py2, mValueLinePaint);
          canvas.drawLine(px2, py2, x, py2, mValueLinePaint);

          String entryLabel;
          // Entries without a label, or with an index past data.getEntryCount(), get an empty label, so only
          // the value is drawn.
          if (labelCount < data.getEntryCount() && entry.getLabel() != null) {
            entryLabel = entry.getLabel();
          } else {
            entryLabel = "";
          }

          mValuePaint.setColor(dataSet.getValueLineColor());
          canvas.drawText(entryLabel + " " + dataSet.getValueFormatter().getFormattedValue(value), x, y, mValuePaint);

          if(isLeft) {
            leftLineLineStartX = y1;
            leftLineLineEndY = py2;
          } else {
            rightLineLineStartX = y1;
            rightLineLineEndY = py2;
          }

        }

        cnt++;
      }
    }

    // The center point came from a pool and is returned to it here. It must not be used after this
    // line.
    MPPointF.recycleInstance(center);

    /* Restore canvas state */
    canvas.restore();
  }
}
