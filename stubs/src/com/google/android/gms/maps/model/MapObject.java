/*
 * Part of the stand-in for Google Play services Maps (not a class of the real library): what the
 * stand-in map's shapes (markers, polygons, polylines, tile overlays) share, i.e. the map that
 * holds them, told when one changes or is removed.
 */
package com.google.android.gms.maps.model;

public abstract class MapObject {

    /**
     * The stand-in map that holds the shapes.
     */
    public interface Host {
        void onChanged(MapObject object);

        void onRemoved(MapObject object);
    }

    private final Host host;

    protected MapObject(Host host) {
        this.host = host;
    }

    protected void changed() {
        host.onChanged(this);
    }

    public void remove() {
        host.onRemoved(this);
    }
}
