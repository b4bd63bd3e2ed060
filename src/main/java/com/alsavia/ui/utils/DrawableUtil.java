/*
 * Builds view backgrounds in code. The base piece is getShape: a GradientDrawable, filled and
 * optionally stroked, wrapped in a one-layer LayerDrawable. The ripple and state-list builders
 * reuse that piece for both the normal and the highlighted look. On API 21 and later
 * getAdaptiveRippleDrawable returns a RippleDrawable whose colours come from getColorStateList,
 * and on older devices it falls back to a StateListDrawable with the same pressed, focused and
 * activated states. The shorter overloads derive the pressed colour from the base colour, while
 * the oval and tinted-icon helpers stand apart from this chain.
 */
package com.alsavia.ui.utils;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Px;
import androidx.core.content.res.ResourcesCompat;

import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;

public class DrawableUtil {

    /**
     * Rectangle overload; corderRadius holds the eight radii GradientDrawable.setCornerRadii
     * expects (an x and y pair for each corner), or null for square corners.
     */
    public static Drawable getAdaptiveRippleDrawable(int color, int strokeColor, @Px int strokeWidth, final float[] corderRadius) {
        return getAdaptiveRippleDrawable(GradientDrawable.RECTANGLE, color, strokeColor, strokeWidth, corderRadius);
    }

    public static Drawable getAdaptiveRippleDrawable(int shape, int color, int strokeColor, @Px int strokeWidth, final float[] corderRadius) {
        int pressedColor;
        // Picks a pressed colour that contrasts with the base, so the highlight stays visible on
        // dark and light backgrounds alike: a dark colour gets a lighter shade and a light colour
        // a darker one.
        if (ColorUtil.isColorDark(color)) {
            pressedColor = ColorUtil.getLighterColor(color);
        } else {
            pressedColor = ColorUtil.getDarkerColor(color);
        }
        return getAdaptiveRippleDrawable(shape, color, pressedColor, strokeColor, strokeWidth, corderRadius);
    }

    public static Drawable getAdaptiveRippleDrawable(
            int shape,
            @ColorInt int defaultColor,
            @ColorInt int pressedColor,
            @ColorInt int strokeColor,
            @Px int strokeWidth,
            final float[] corderRadius
    ) {
        // RippleDrawable exists only from API 21. Its content layer is the plain shape in the
        // default colour, and no separate mask is given. Below API 21 the state-list fallback
        // swaps whole shapes instead of animating a ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return new RippleDrawable(
                    getColorStateList(defaultColor, pressedColor),
                    DrawableUtil.getShape(shape, defaultColor, strokeColor, strokeWidth, corderRadius),
                    null
            );
        }
        return getStateListDrawable(shape, defaultColor, pressedColor, strokeColor, strokeWidth, corderRadius);
    }

    public static LayerDrawable getRectangleWithRoundCorderShape(int color, Resources resources) {
        // Puts the same 25dp radius in all eight entries, giving a fully rounded rectangle. Stroke
        // colour and width of 0 make getShape skip the border.
        float r = NumberExtensionFunctionsKt.getDpToPx(25.0F);
        return getShape(GradientDrawable.RECTANGLE, color, 0, 0, new float[]{r, r, r, r, r, r, r, r});
    }

    public static LayerDrawable getRectangleWithHalfCircleSides(int height, int color, Resources resources) {
        // The radius is half the height in dp, so the short sides become semicircles. height / 2
        // is integer division, so a height of 41 gives a radius of 20dp.
        float r = NumberExtensionFunctionsKt.getDpToPx(height / 2);
        LayerDrawable shape = getShape(GradientDrawable.RECTANGLE, color, 0, 0, new float[]{r, r, r, r, r, r, r, r});
        int padding = NumberExtensionFunctionsKt.getDpToPx(3.0F);
        int proportion = NumberExtensionFunctionsKt.getDpToPx(8.0F);
        // Insets layer 0, the only layer getShape creates, by 8dp on the left and right and 3dp on
        // the top and bottom, so the pill is drawn inside the view bounds.
        shape.setLayerInset(0, proportion, padding, proportion, padding);
        return shape;
    }

    public static LayerDrawable getShape(int shape, @ColorInt int color, @ColorInt int strokeColor, @Px int strokeWidth, final float[] corderRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        // A null radius array leaves the default square corners.
        if (corderRadius != null) {
            drawable.setCornerRadii(corderRadius);
        }//end if
        drawable.setColor(color);
        // A border is added only when the colour is non-zero and the width is positive. Passing 0
        // for either skips it, and since a fully transparent colour int is 0, that value also
        // means no stroke.
        if (strokeColor != 0 && strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }//end if

        // Wrapped in a LayerDrawable so callers can set layer insets, as
        // getRectangleWithHalfCircleSides does on layer 0.
        return new LayerDrawable(
                new Drawable[]{drawable}
        );
    }

    public static ShapeDrawable getOvalShapeDrawable(int width, int height, int color) {
        OvalShape ovalShape = new OvalShape();
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        // Sets the size the drawable reports as intrinsic, and fills the oval through the shape's
        // paint colour.
        shapeDrawable.setIntrinsicHeight(height);
        shapeDrawable.setIntrinsicWidth(width);
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }


    public static StateListDrawable getStateListDrawable(
            int shape,
            @ColorInt int defaultColor,
            @ColorInt int pressedColor,
            @ColorInt int strokeColor,
            @Px int strokeWidth,
            final float[] corderRadius
    ) {
        // Two separate shapes that share stroke and corners and differ only in fill colour.
        LayerDrawable defaultShape = DrawableUtil.getShape(shape, defaultColor, strokeColor, strokeWidth, corderRadius);
        LayerDrawable pressedShape = DrawableUtil.getShape(shape, pressedColor, strokeColor, strokeWidth, corderRadius);

        // A StateListDrawable uses the first entry whose states match, so the empty default set
        // must be added last. If it were added first, it would match every state and hide the
        // pressed look.
        StateListDrawable stateListDrawable = new StateListDrawable();
        //pressed
        stateListDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                pressedShape
        );
        //focused
        stateListDrawable.addState(
                new int[]{android.R.attr.state_focused},
                pressedShape
        );
        //activated
        stateListDrawable.addState(
                new int[]{android.R.attr.state_activated},
                pressedShape
        );
        //default
        stateListDrawable.addState(
                new int[]{},
                defaultShape
        );

        return stateListDrawable;
    }

    public static ColorStateList getColorStateList(@ColorInt int defaultColor, @ColorInt int pressedColor) {
        // Rows are matched in order, as in the state-list fallback: pressed, focused and activated
        // all map to pressedColor, and the empty last row catches every other state with
        // defaultColor.
        ColorStateList colorStateList = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},// pressed
                        new int[]{android.R.attr.state_focused},// focused
                        new int[]{android.R.attr.state_activated},// activated
                        new int[]{}// default
                },
                new int[]{
                        pressedColor, // on pressed color
                        pressedColor, // on focused color
                        pressedColor, // on activated color
                        defaultColor // default color
                }
        );
        return colorStateList;
    }

    @SuppressWarnings("ResourceType")
    public static Drawable getTintedDrawable(
            final Resources resources,
            final @DrawableRes int drawableResId,
            final @ColorInt int tintColorId
    ) {

        // Loads with a null theme. A null result is passed back as null.
        Drawable iconDrawable = ResourcesCompat.getDrawable(resources, drawableResId, null);
        if (iconDrawable != null) {
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // drawables loaded from the same resource.
            iconDrawable = iconDrawable.mutate();
            // SRC_ATOP paints the colour only over the icon's opaque pixels, keeping its shape.
            // tintColorId is used directly as the filter colour.
            iconDrawable.setColorFilter(tintColorId, PorterDuff.Mode.SRC_ATOP);
        }
        return iconDrawable != null ? iconDrawable.mutate() : null;
    }//end getTintedDrawable()
}
