/*
 * Stand-in for com.google.android.gms.maps.model.TileOverlay of Google Play services Maps: a layer
 * of image tiles on the stand-in map (which draws no tiles).
 */
package com.google.android.gms.maps.model;

public final class TileOverlay extends MapObject {
    private final TileProvider tileProvider;
    private boolean visible;

    public TileOverlay(TileOverlayOptions options, Host host) {
        super(host);
        tileProvider = options.tileProvider;
        visible = options.visible;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    /**
     * Empty here; the real overlay drops cached tiles so they are fetched again.
     */
    public void clearTileCache() {
    }
}
