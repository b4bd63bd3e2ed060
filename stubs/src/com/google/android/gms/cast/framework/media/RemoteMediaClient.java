// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers. The media client of a
// session keeps the media it was last asked to load, which the receiver shows.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;

public class RemoteMediaClient {

    private MediaInfo mediaInfo;

    /**
     * This only stores the media and returns nothing, while the library's load returns a
     * PendingResult.
     */
    public void load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
    }

    /** The media loaded, or null before any. */
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }
}
