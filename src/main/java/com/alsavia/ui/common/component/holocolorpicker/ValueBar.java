/*
 * Draws a gradient from value 0 to 1 at the picker's current hue and saturation, with a marker at
 * the current value. It turns horizontal touches into setValue calls on its ColorPicker, and it
 * keeps its own copy of the HSV array, refreshed only through update.
 */
package com.alsavia.ui.common.component.holocolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar that sets the value (brightness) of the color of its ColorPicker, from black
 * (left) to full brightness (right).
 */
public class ValueBar extends View {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mHsv = new float[3];
    private ColorPicker mColorPicker;

    public ValueBar(Context context) {
        super(context);
        mMarkerPaint.setColor(Color.WHITE);
    }

    public ValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMarkerPaint.setColor(Color.WHITE);
    }

    void setColorPicker(ColorPicker colorPicker) {
        mColorPicker = colorPicker;
    }

    void update(float[] hsv) {
        // Copied rather than kept, so the bar never writes the picker's array.
        System.arraycopy(hsv, 0, mHsv, 0, 3);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] start = new float[]{mHsv[0], mHsv[1], 0f};
        float[] end = new float[]{mHsv[0], mHsv[1], 1f};
        mBarPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.HSVToColor(start), Color.HSVToColor(end), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), mBarPaint);
        // Example: width 300 and value 0.5 put the marker at x = 150.
        canvas.drawCircle(mHsv[2] * getWidth(), getHeight() / 2f, getHeight() / 3f, mMarkerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mColorPicker != null && getWidth() > 0
                && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
            // x over width gives the value; example: width 300 and a touch at 225 give 0.75.
            // Touches past either end give values outside 0..1, which the picker clamps before
            // echoing them back through update. The width check avoids dividing by zero before
            // layout.
            mColorPicker.setValue(event.getX() / getWidth());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
