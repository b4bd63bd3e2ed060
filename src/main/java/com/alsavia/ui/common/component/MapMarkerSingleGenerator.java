package com.alsavia.ui.common.component;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Responsible for drawing marker's shape for the map.
 *
 * The shape is a 100x160 (w/h) dropped pin with a house inside, drawn with
 * a white stroke of width ~4 and a stroke miter of 10.
 */
public class MapMarkerSingleGenerator {

    /**
     * The path coordinates below are in this 100x160 box, and the drawing is scaled uniformly to
     * fit the canvas.
     */
    private static final float MARKER_SVG_WIDTH = 100f;
    private static final float MARKER_SVG_HEIGHT = 160f;

    // Style codes understood by applyStyles
    private static final int STROKE_MITER_10 = 0;
    private static final int STROKE_WHITE = 1;
    private static final int FILL_BG_COLOR = 2;
    private static final int STROKE_MITER_4 = 3;
    private static final int STROKE_JOIN_MITER = 4;
    private static final int STROKE_WIDTH = 5;
    private static final int STROKE_CAP_BUTT = 6;
    private static final int STROKE_TRANSPARENT = 7;

    /**
     * These paints, path, matrix and scale are shared static state, so draw must not run on two
     * threads at once.
     */
    private static final Paint fillPaint = new Paint();
    private static final Paint strokePaint = new Paint();
    private static final Path path = new Path();
    private static final Matrix matrix = new Matrix();
    private static float scale;
    private static int bgColor = Color.TRANSPARENT;

    /**
     * @param canvas The canvas on which the background will be drawn
     * @param width  Width of canvas
     * @param height Height of canvas
     */
    public static void draw(Canvas canvas, int width, int height) {
        draw(canvas, width, height, 0, 0);
    }

    /**
     * @param canvas  The canvas on which the background will be drawn
     * @param width   Width of canvas
     * @param height  Height of canvas
     * @param offsetX Horizontal offset added to the centered pin location
     * @param offsetY Vertical offset added to the centered pin location
     */
    public static void draw(Canvas canvas, int width, int height, int offsetX, int offsetY) {
        float mWidth = width;
        float mHeight = height;
        // Takes the smaller of the two ratios so the whole pin fits. A 50x100 canvas gives
        // min(0.5, 0.625) = 0.5, and the pin is centred vertically.
        scale = Math.min(mWidth / MARKER_SVG_WIDTH, mHeight / MARKER_SVG_HEIGHT);
        applyStyles();
        canvas.save();
        // Centres the scaled pin in the canvas and then adds the caller's offset.
        canvas.translate((mWidth - scale * MARKER_SVG_WIDTH) / 2.0f + offsetX, (mHeight - scale * MARKER_SVG_HEIGHT) / 2.0f + offsetY);
        matrix.reset();
        matrix.setScale(scale, scale);
        canvas.save();
        // These transparent stroke settings are overwritten by the applyStyles calls further down
        // before anything is drawn.
        strokePaint.setColor(Color.argb(0, 0, 0, 0));
        strokePaint.setStrokeCap(Paint.Cap.BUTT);
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        strokePaint.setStrokeMiter(4.0f * scale);
        // Shifts the shape down half a unit and shrinks it to 99% so the stroke does not get
        // clipped at the canvas edges.
        canvas.translate(0, (float) 0.5 * scale);
        canvas.scale(0.99f, 0.99f);
        canvas.save();
        canvas.restore();
        applyStyles(STROKE_TRANSPARENT, STROKE_CAP_BUTT, STROKE_JOIN_MITER, STROKE_MITER_4);
        canvas.save();
        canvas.restore();
        applyStyles(STROKE_TRANSPARENT, STROKE_CAP_BUTT, STROKE_JOIN_MITER, STROKE_MITER_4);
        canvas.save();
        canvas.restore();
        applyStyles(STROKE_TRANSPARENT, STROKE_CAP_BUTT, STROKE_JOIN_MITER, STROKE_MITER_4);
        canvas.save();
        fillPaint.setColor(bgColor);
        strokePaint.setColor(Color.argb(255, 255, 255, 255));
        strokePaint.setStrokeWidth(3.9987402f * scale);
        strokePaint.setStrokeMiter(10.0f * scale);
        path.reset();
        path.moveTo(50.1f, 1);
        path.cubicTo(76.9f, 1, 98.7f, 22.7f, 98.7f, 49.6f);
        path.cubicTo(98.7f, 65.9f, 90.7f, 80.3f, 78.4f, 89.1f);
        path.lineTo(78.4f, 89.1f);
        path.cubicTo(74.2f, 92.2f, 68.5f, 97.5f, 66.9f, 103.9f);
        path.cubicTo(66.2f, 106.5f, 52.1f, 151.7f, 50.4f, 157.1f);
        path.lineTo(50.3f, 157.1f);
        path.cubicTo(48.6f, 151.7f, 34.5f, 106.5f, 33.8f, 103.9f);
        path.cubicTo(32.1f, 97.5f, 26.4f, 92.2f, 22.3f, 89.1f);
        path.lineTo(22.3f, 89.1f);
        path.cubicTo(10.0f, 80.3f, 2.0f, 65.9f, 2.0f, 49.6f);
        path.cubicTo(2.0f, 22.8f, 23.7f, 1, 50.6f, 1);
        // The path is built in marker units and then scaled by the matrix, while the stroke width
        // and miter are multiplied by scale separately.
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStyles(STROKE_TRANSPARENT, STROKE_CAP_BUTT, STROKE_JOIN_MITER, STROKE_MITER_4);
        fillPaint.setColor(bgColor);
        strokePaint.setColor(Color.argb(255, 255, 255, 255));
        strokePaint.setStrokeWidth(3.9987402f * scale);
        strokePaint.setStrokeMiter(10.0f * scale);
        canvas.save();
        // The house shape is filled white, unlike the pin body, which uses bgColor.
        fillPaint.setColor(Color.parseColor("#ffffff"));
        canvas.translate(-0.04f * scale, -1.01f * scale);
        path.reset();
        path.moveTo(55.78f, 72.81f);
        path.lineTo(70.7f, 72.81f);
        path.lineTo(70.7f, 49.35f);
        path.lineTo(74.18f, 49.35f);
        path.lineTo(50.34f, 25.51f);
        path.lineTo(26.5f, 49.35f);
        path.lineTo(29.98f, 49.35f);
        path.lineTo(29.98f, 72.81f);
        path.lineTo(44.9f, 72.81f);
        path.lineTo(44.9f, 54);
        path.lineTo(55.78f, 54);
        path.lineTo(55.78f, 72.81f);
        path.transform(matrix);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        canvas.restore();
        applyStyles(STROKE_TRANSPARENT, STROKE_CAP_BUTT, STROKE_JOIN_MITER, STROKE_MITER_4,
                FILL_BG_COLOR, STROKE_WHITE, STROKE_WIDTH, STROKE_MITER_10);
        fillPaint.setColor(Color.parseColor("#ffffff"));
        // These restores pair with the three saves that are still open; they must stay balanced or
        // the caller's canvas state is corrupted.
        canvas.restore();
        applyStyles();
        canvas.restore();
    }

    /**
     * Creates a drawable that can be used as icon or background of an android view.
     *
     * @param height the height of the view
     * @return the background drawable
     */
    public static Drawable getDrawable(int height) {
        return new MapMarkerSingleGeneratorDrawable(height);
    }

    /**
     * Creates a drawable that can be used as icon
     *
     * @param height the height of the view
     * @param bgColor the background color of the shape
     * @return the background drawable
     */
    public static Drawable getTintedDrawable(int height, int bgColor) {
        return new MapMarkerSingleGeneratorDrawable(height, bgColor);
    }

    /**
     * Returns the width of the marker that would be drawn on screen based on the required height of the view
     *
     * @param height the height of the view
     * @return the width of the marker
     */
    private static int getMarkerWidth(int height) {
        // Keeps the 100:160 marker ratio using integer division, so 100 gives 62 and not 62.5.
        return height * 100 / 160;
    }

    /**
     * Resets both paints to their defaults, then applies the given style codes in order.
     */
    private static void applyStyles(Integer... styleCodes) {
        fillPaint.reset();
        strokePaint.reset();
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        for (int code : styleCodes) {
            switch (code) {
                case STROKE_MITER_10:
                    strokePaint.setStrokeMiter(scale * 10.0f);
                    break;
                case STROKE_WHITE:
                    strokePaint.setColor(Color.argb(255, 255, 255, 255));
                    break;
                case FILL_BG_COLOR:
                    fillPaint.setColor(bgColor);
                    break;
                case STROKE_MITER_4:
                    strokePaint.setStrokeMiter(scale * 4.0f);
                    break;
                case STROKE_JOIN_MITER:
                    strokePaint.setStrokeJoin(Paint.Join.MITER);
                    break;
                case STROKE_WIDTH:
                    strokePaint.setStrokeWidth(scale * 3.9987402f);
                    break;
                case STROKE_CAP_BUTT:
                    strokePaint.setStrokeCap(Paint.Cap.BUTT);
                    break;
                case STROKE_TRANSPARENT:
                    strokePaint.setColor(Color.argb(0, 0, 0, 0));
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Draws at a fixed size derived from the height; bgColor defaults to 0, which is transparent.
     */
    private static class MapMarkerSingleGeneratorDrawable extends Drawable {

        private int width, height;
        private int bgColor = 0;

        public MapMarkerSingleGeneratorDrawable(int height) {
            width = getMarkerWidth(height);
            this.height = height;
            setBounds(0, 0, width, height);
            invalidateSelf();
        }

        public MapMarkerSingleGeneratorDrawable(int height, int bgColor) {
            this(height);
            this.bgColor = bgColor;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Passes the colour to the static drawer through a shared field and resets it to 0
            // afterwards, so other drawables are not tinted.
            MapMarkerSingleGenerator.bgColor = bgColor;
            MapMarkerSingleGenerator.draw(canvas, bounds.width(), bounds.height());
            MapMarkerSingleGenerator.bgColor = 0;
        }

        /**
         * Alpha and colour filters are ignored, so tinting can only be done through bgColor.
         */
        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
        }

        @SuppressWarnings("deprecation")
        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }
    }
}
