package com.alsavia.ui.notes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a solid triangle pointing left or right over the full bounds, filled with the colour given
 * to setBackgroundColor.
 */
public class ArrowShapeView extends View {
    private int mBackgroundColor;
    private ArrowDirection mArrowDirection = ArrowDirection.LEFT;

    public ArrowShapeView(Context context) {
        super(context);
    }

    public ArrowShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so the colour fills the triangle and not the rectangular view background.
        mBackgroundColor = color;
        invalidate();
    }

    /**
     * No redraw is requested here; the new direction appears on the next draw.
     */
    public void setArrowDirection(ArrowDirection arrowDirection) {
        mArrowDirection = arrowDirection;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerHeight;
        Path arrowPath = new Path();

        if (ArrowDirection.LEFT.equals(mArrowDirection)) {
            // Integer division, so a height of 21 puts the tip at y = 10.
            centerHeight = this.getHeight() / 2; // get half height of view

            // draw to the left
            arrowPath.moveTo(this.getWidth(), 0);  // top right
            arrowPath.lineTo(this.getWidth(), this.getHeight()); // bottom right
            arrowPath.lineTo(0, centerHeight); // center left
            arrowPath.lineTo(this.getWidth(), 0); // close to point back to [this.getWidth(),0]
        } else if (ArrowDirection.RIGHT.equals(mArrowDirection)) {
            centerHeight = this.getHeight() / 2; // get half height of view

            // draw to the right
            arrowPath.moveTo(0, 0);  // top left
            arrowPath.lineTo(this.getWidth(), centerHeight); // center right
            arrowPath.lineTo(0, this.getHeight()); // bottom left
            arrowPath.lineTo(0, 0); // close to point back to [0,0]
        }

        // Under any other direction the path stays empty and nothing is drawn.
        arrowPath.close();


        Paint arrowPaint = new Paint();
        arrowPaint.setColor(mBackgroundColor);
        canvas.drawPath(arrowPath, arrowPaint);
    }


    public enum ArrowDirection {
        LEFT,
        RIGHT
    }
}
