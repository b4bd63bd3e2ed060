/*
 * Builds drawing paths; RoundedRect returns a new Path on each call, holding one rounded rectangle
 * traced clockwise.
 */
package com.alsavia.ui.utils;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * Path helpers for custom drawing.
 */
public class GraphicsUtil {

    /** A closed rectangle path from (left, top) to (right, bottom) with corners of radii rx, ry. */
    public static Path RoundedRect(float left, float top, float right, float bottom, float rx, float ry) {
        Path path = new Path();
        // Radii of 0 give square corners.
        path.addRoundRect(new RectF(left, top, right, bottom), rx, ry, Path.Direction.CW);
        return path;
    }
}
