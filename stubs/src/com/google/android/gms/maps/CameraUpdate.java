/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of Google Play services Maps: a move of
 * the camera, made by CameraUpdateFactory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        /**
         * @param width  the map view's width in pixels
         * @param height the map view's height in pixels
         * @param padding the map's padding: left, top, right, bottom
         */
        CameraPosition apply(CameraPosition current, int width, int height, int[] padding);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
