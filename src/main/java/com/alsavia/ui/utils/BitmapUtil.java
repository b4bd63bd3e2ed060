/*
 * Stateless bitmap helpers. textAsBitmap draws on a new ARGB_8888 bitmap, while drawableToBitmap
 * hands back the drawable's own bitmap when there is one and renders the drawable otherwise.
 */
package com.alsavia.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap helpers: resizing, drawing a text (initials) on a round background and rendering a
 * drawable to a bitmap.
 */
public class BitmapUtil {

    /** Returns the bitmap scaled to the given size, filtered. */
    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Passing true asks for bilinear filtering, which smooths scaled images.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Draws the text centered on a circle of backgroundColor filling width x height. The text is
     * sized to fit inside the bitmap less padding on each side.
     */
    public static Bitmap textAsBitmap(String text, int textColor, int backgroundColor, int width, int height, int padding) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        // The radius is half the shorter side, so the circle fits a non-square bitmap and the
        // corners stay transparent.
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, backgroundPaint);

        // Null or empty text gives the bare circle.
        if (text != null && !text.isEmpty()) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The floor of 1 keeps the sizes positive when the padding is half the side or more.
            int availableWidth = Math.max(1, width - 2 * padding);
            int availableHeight = Math.max(1, height - 2 * padding);
            textPaint.setTextSize(availableHeight);
            float measuredWidth = textPaint.measureText(text);
            if (measuredWidth > availableWidth) {
                // The size shrinks in proportion to the overflow: with a height of 80, a width of
                // 60 and a measured width of 120, the size becomes 40 and the text about 60 wide.
                textPaint.setTextSize(availableHeight * availableWidth / measuredWidth);
            }
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // exactCenterY of the glyph bounds is negative above the baseline, so subtracting it
            // centers the glyphs vertically rather than the baseline.
            canvas.drawText(text, width / 2f, height / 2f - bounds.exactCenterY(), textPaint);
        }
        return bitmap;
    }

    /** Renders the drawable at its intrinsic size (1x1 when it has none). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // This is the drawable's bitmap itself, not a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without a size, such as colors, report -1 and are drawn as 1x1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the canvas so that the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
