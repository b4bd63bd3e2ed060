// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here).
// A plain view that draws the slices of its data as a pie, each in its colour, from the rotation
// angle clockwise, with an optional hole and ring in the middle and space between slices. Labels,
// values, icons, legend, centre text, touch and rotation gestures are not drawn or handled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private String description;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean drawEntryLabels = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float rotationAngle = 270f;
    private float holeRadiusPercent = 50f;
    /**
     * This starts at zero, so no ring is drawn until one is set, while the library's default is 55
     * percent.
     */
    private float transparentCircleRadiusPercent = 0f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * This takes a plain string that is never drawn, whereas the library takes a Description
     * object.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        PieDataSet dataSet = data == null ? null : data.getDataSet();
        if (dataSet == null) {
            return;
        }
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.max(entry.getValue(), 0f);
        }
        if (total <= 0f) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        List<Integer> colors = dataSet.getColors();
        float spaceDegrees = entries.size() > 1 && radius > 0f
                ? (float) Math.toDegrees(dataSet.getSliceSpace() * getResources().getDisplayMetrics().density / radius)
                : 0f;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(entries.get(i).getValue(), 0f) / total * 360f;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            if (sweep > spaceDegrees) {
                canvas.drawArc(oval, angle + spaceDegrees / 2f, sweep - spaceDegrees, true, paint);
            }
            angle += sweep;
        }

        if (drawHole) {
            if (transparentCircleRadiusPercent > holeRadiusPercent) {
                paint.setColor(Color.argb(100, 255, 255, 255));
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, paint);
        }
    }
}
