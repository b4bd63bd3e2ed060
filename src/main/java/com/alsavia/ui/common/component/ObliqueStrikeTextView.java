/*
 * TextView that draws a diagonal strike line over its text, from the left edge to the right edge,
 * inset vertically by 5 dp at each end.
 */
package com.alsavia.ui.common.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

public class ObliqueStrikeTextView extends TextView {

    private int mPaddingToRemove;
    private Paint mPaint;

    public ObliqueStrikeTextView(final Context context) {
        super(context);
        init(context);
    }

    public ObliqueStrikeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ObliqueStrikeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        // The line color is copied from the text color at construction, so later text color
        // changes don't reach mPaint.
        int textColor = getCurrentTextColor();
        mPaddingToRemove = NumberExtensionFunctionsKt.getDpToPx(5f);
        mPaint = new Paint();
        mPaint.setColor(textColor);
        mPaint.setStrokeWidth(NumberExtensionFunctionsKt.getDpToPx(1f));
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn after super.onDraw so it lies on top of the text. For example, a
        // 100x40 px view with a 10 px inset draws from (0,10) to (100,30).
        canvas.drawLine(0, 0 + mPaddingToRemove, getWidth(), getHeight() - mPaddingToRemove, mPaint);
    }
}
