package com.alsavia.ui.common;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Sizes in which the image server can serve a picture. The size is asked with the "size" query
 * parameter of the picture URL; ORIGINAL asks nothing.
 */
public enum ImageSize {
    MEDIUM("m"),
    LARGE("l"),
    XLARGE("xl"),
    ORIGINAL(null);

    private static final String SIZE_PARAMETER = "size";

    private final String key;

    ImageSize(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The URL of the picture in the given size; an empty or null URL comes back as it is. */
    public static String getImageUrlForImageSize(String url, ImageSize imageSize) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (imageSize == null || imageSize.key == null) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(SIZE_PARAMETER, imageSize.key).build().toString();
    }
}
