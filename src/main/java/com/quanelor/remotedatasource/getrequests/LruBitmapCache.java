/*
 * Sizes an LruCache of bitmaps in bytes: the limit comes from the display's pixel count, and each
 * entry counts its bitmap's bytes.
 */
package com.quanelor.remotedatasource.getrequests;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.LruCache;

/**
 * Memory cache of the image loader's bitmaps, by URL. It holds about three screens of pixels and
 * drops the least recently used bitmaps beyond that.
 */
public class LruBitmapCache extends LruCache<String, Bitmap> {

    public LruBitmapCache(Context context) {
        super(getCacheSize(context));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Must use the same unit as the limit, bytes. For example, a 1080 by 1920 display gives
        // 24,883,200 bytes.
        return value.getByteCount();
    }

    private static int getCacheSize(Context context) {
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 4 bytes a pixel (ARGB_8888).
        return displayMetrics.widthPixels * displayMetrics.heightPixels * 4 * 3;
    }
}
