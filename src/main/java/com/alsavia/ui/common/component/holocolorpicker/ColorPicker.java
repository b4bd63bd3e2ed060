/*
 * Holds the chosen color as one HSV array. Touches on this view set its hue, and the attached
 * SaturationBar and ValueBar set saturation and value through setSaturation and setValue. Every
 * change goes through onHsvChanged, which pushes the array to each attached bar and redraws, so
 * the picker owns the color and the bars only mirror it. A bar is linked both ways only once it is
 * passed to addSaturationBar or addValueBar.
 */
package com.alsavia.ui.common.component.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Color picker: a hue ring to touch, with the chosen color in the right half of the center
 * circle and the old color in its left half. Saturation and value come from the bars added to it.
 */
public class ColorPicker extends View {

    private static final int[] HUE_COLORS = new int[]{
            0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFF0000};

    /**
     * Hue in degrees from 0 to 360, then saturation and value from 0 to 1; it starts at hue 0 with
     * full saturation and value.
     */
    private final float[] mHsv = new float[]{0f, 1f, 1f};
    private int mOldCenterColor = Color.TRANSPARENT;
    private SaturationBar mSaturationBar;
    private ValueBar mValueBar;

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCenterRect = new RectF();

    public ColorPicker(Context context) {
        super(context);
        init();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mRingPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setStyle(Paint.Style.STROKE);
        mMarkerPaint.setColor(Color.WHITE);
        mMarkerPaint.setStrokeWidth(4f);
    }

    public void addSaturationBar(SaturationBar bar) {
        mSaturationBar = bar;
        bar.setColorPicker(this);
        bar.update(mHsv);
    }

    public void addValueBar(ValueBar bar) {
        mValueBar = bar;
        bar.setColorPicker(this);
        bar.update(mHsv);
    }

    public int getColor() {
        // HSVToColor returns an opaque color, so any alpha passed to setColor is lost.
        return Color.HSVToColor(mHsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, mHsv);
        onHsvChanged();
    }

    public void setOldCenterColor(int color) {
        mOldCenterColor = color;
        invalidate();
    }

    void setSaturation(float saturation) {
        mHsv[1] = clamp(saturation);
        onHsvChanged();
    }

    void setValue(float value) {
        mHsv[2] = clamp(value);
        onHsvChanged();
    }

    private void onHsvChanged() {
        if (mSaturationBar != null) {
            mSaturationBar.update(mHsv);
        }
        if (mValueBar != null) {
            mValueBar.update(mHsv);
        }
        invalidate();
    }

    static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }

    private float getRingWidth() {
        return Math.min(getWidth(), getHeight()) / 10f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ringWidth = getRingWidth();
        // The stroke is centered on the radius, which leaves half the ring width clear at the
        // edge. For a 400x400 view the ring width is 40 and the radius is 200 - 40 = 160, so the
        // ring covers 140 to 180 and the center circle has radius 80.
        float radius = Math.min(cx, cy) - ringWidth;

        mRingPaint.setShader(new SweepGradient(cx, cy, HUE_COLORS, null));
        mRingPaint.setStrokeWidth(ringWidth);
        canvas.drawCircle(cx, cy, radius, mRingPaint);

        // Marker on the ring at the hue (angles grow counter-clockwise on screen)
        double angle = Math.toRadians(-mHsv[0]);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), ringWidth / 2f, mMarkerPaint);

        float centerRadius = radius / 2f;
        mCenterRect.set(cx - centerRadius, cy - centerRadius, cx + centerRadius, cy + centerRadius);
        mCenterPaint.setColor(mOldCenterColor);
        // Arc angles start at the right and run clockwise, so the arc from 90 to 270 is the left
        // half and the arc from 270 to 90 is the right half.
        canvas.drawArc(mCenterRect, 90, 180, true, mCenterPaint);
        mCenterPaint.setColor(getColor());
        canvas.drawArc(mCenterRect, 270, 180, true, mCenterPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - getWidth() / 2f;
                float dy = event.getY() - getHeight() / 2f;
                // Screen y grows downward, so the atan2 angle is negated to make hue grow
                // counter-clockwise, then shifted from -180..180 into 0..360. Example: a touch
                // straight above the center gives atan2(-r, 0) = -90°, so hue 90.
                float hue = (float) -Math.toDegrees(Math.atan2(dy, dx));
                mHsv[0] = hue < 0 ? hue + 360f : hue;
                onHsvChanged();
                return true;
            case MotionEvent.ACTION_UP:
                // Lifting the finger ends with performClick, so click listeners and accessibility
                // see a click.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
