/*
 * LinearLayout that draws itself as a rounded rectangle in the colour given to setBackgroundColor
 * and keeps its children inside that shape. Corner radii of 8 dp and a 1 dp border are converted
 * to pixels once at construction. dispatchDraw fills an inset rounded path, clips to the full
 * rounded bounds, lets the children draw, then strokes the inset path on top in the same colour.
 */
package com.alsavia.ui.notes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.utils.GraphicsUtil;

public class NoteBubbleMaskLayout extends LinearLayout {

    /**
     * Corner radii in pixels, used for every rounded path drawn in dispatchDraw.
     */
    private int mCornerArcXpx;
    private int mCornerArcYpx;
    private int mBackgroundColor;
    private int mBorderWidthPx;

    public NoteBubbleMaskLayout(Context context) {
        super(context);
        initLayout();
    }

    public NoteBubbleMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public NoteBubbleMaskLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    /**
     * Every constructor calls this, so the pixel sizes are set before the first draw.
     */
    private void initLayout() {
        float cornerArcX = 8;
        float cornerArcY = 8;
        int borderWidth = 1;

        mCornerArcXpx = NumberExtensionFunctionsKt.getDpToPx(cornerArcX);
        mCornerArcYpx = NumberExtensionFunctionsKt.getDpToPx(cornerArcY);
        mBorderWidthPx = NumberExtensionFunctionsKt.getDpToPx(borderWidth);
    }

    @Override
    public void setBackgroundColor(int color) {
        // The colour is kept for the custom fill and border rather than passed to the superclass;
        // invalidate triggers a redraw with it.
        mBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path containerPath;

                // Fill the rounded rectangle, inset by half the border width
                containerPath = GraphicsUtil.RoundedRect(0 + (mBorderWidthPx/2),
                        0 +  (mBorderWidthPx/2),
                        this.getWidth() -  (mBorderWidthPx / 2),
                        this.getHeight() -  (mBorderWidthPx / 2),
                        mCornerArcXpx, mCornerArcYpx);

                Paint paintRect = new Paint();
                paintRect.setStyle(Paint.Style.FILL);
                paintRect.setColor(mBackgroundColor);
                paintRect.setStrokeWidth(mBorderWidthPx);
                canvas.drawPath(containerPath, paintRect);

        // The clip uses the full bounds, not the inset, so children are cut along the same rounded
        // corners.
        containerPath = GraphicsUtil.RoundedRect(0, 0, this.getWidth(), this.getHeight(), mCornerArcXpx, mCornerArcYpx);
        canvas.clipPath(containerPath);

        // Children are drawn after the clip is applied, so none of their content shows outside the
        // corners.
        super.dispatchDraw(canvas);

        // Draw the border over the children
        containerPath = GraphicsUtil.RoundedRect(0 + (mBorderWidthPx/2),
                0 +  (mBorderWidthPx/2),
                this.getWidth() -  (mBorderWidthPx / 2),
                this.getHeight() -  (mBorderWidthPx / 2),
                mCornerArcXpx, mCornerArcYpx);

        // The stroke is centred on the inset path; inset is half the border by integer division,
        // so a 3 px border insets 1 px and a 1 px border insets 0.
        paintRect = new Paint();
        paintRect.setStyle(Paint.Style.STROKE);
        paintRect.setColor(mBackgroundColor);
        paintRect.setStrokeWidth(mBorderWidthPx);
        canvas.drawPath(containerPath, paintRect);
    }
}
