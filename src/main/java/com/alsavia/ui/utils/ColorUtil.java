/*
 * Works in HSV. darkenColor and lightenColor change saturation and brightness while keeping hue
 * and alpha. The getters are presets that use DEFAULT_SHADE_FACTOR, and getHighlightedColor picks
 * the direction with isColorDark. getColorFromHexaString turns stored strings into colors.
 */
package com.alsavia.ui.utils;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;

/**
 * Derives shades from a branding color: darker or lighter variants, the pressed (highlighted)
 * state and whether text on the color should be light.
 */
public class ColorUtil {

    private static final float DEFAULT_SHADE_FACTOR = 0.8f;

    /** A darker shade of the color (for example the status bar over a primary colored toolbar). */
    @ColorInt
    public static int getDarkerColor(@ColorInt int color) {
        return darkenColor(color, 1f, DEFAULT_SHADE_FACTOR);
    }

    /** A lighter shade of the color. */
    @ColorInt
    public static int getLighterColor(@ColorInt int color) {
        return lightenColor(color, 1f, DEFAULT_SHADE_FACTOR);
    }

    /** The pressed state of a button of this color: lighter for a dark color, darker otherwise. */
    @ColorInt
    public static int getHighlightedColor(@ColorInt int color) {
        // Dark colors such as navy get lighter when pressed, and light ones get darker, so the
        // pressed state always stands out.
        return isColorDark(color) ? getLighterColor(color) : getDarkerColor(color);
    }

    /** True when the perceived brightness of the color is under one half. */
    public static boolean isColorDark(@ColorInt int color) {
        // Weighted luma on a 0 to 1 scale: pure red gives 0.299 and counts as dark, while white
        // gives 1.
        double brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return brightness < 0.5;
    }

    /**
     * Darkens the color: the brightness is multiplied by valueFactor and the saturation moves
     * toward full by (1 - saturationFactor). Factors of 1 leave the color as it is.
     */
    @ColorInt
    public static int darkenColor(@ColorInt int color, float saturationFactor, float valueFactor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // For example, a saturation of 0.4 with a factor of 0.6 becomes 0.4 + 0.6 × 0.4 = 0.64.
        hsv[1] = hsv[1] + (1f - hsv[1]) * (1f - saturationFactor);
        // For example, a brightness of 0.9 with a factor of 0.6 becomes 0.54.
        hsv[2] = hsv[2] * valueFactor;
        // The original alpha is carried over; colorToHSV drops it.
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Lightens the color: the saturation is multiplied by saturationFactor and the brightness
     * moves toward full by (1 - valueFactor). Smaller factors give paler colors.
     */
    @ColorInt
    public static int lightenColor(@ColorInt int color, float saturationFactor, float valueFactor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] = hsv[1] * saturationFactor;
        // For example, a brightness of 0.5 with a factor of 0.8 becomes 0.5 + 0.5 × 0.2 = 0.6.
        hsv[2] = hsv[2] + (1f - hsv[2]) * (1f - valueFactor);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** Parses "#RRGGBB" or "#AARRGGBB"; null when the string is empty or not a color. */
    public static Integer getColorFromHexaString(String hexaColor) {
        if (TextUtils.isEmpty(hexaColor)) {
            return null;
        }
        try {
            // A missing "#" is added, so "FF0000" parses like "#FF0000". Text that parseColor
            // rejects throws, and that gives null.
            return Color.parseColor(hexaColor.startsWith("#") ? hexaColor : "#" + hexaColor);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
