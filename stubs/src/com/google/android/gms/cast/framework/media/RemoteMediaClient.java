// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): no Cast receiver is ever found, so no session starts. The media client of a
// session keeps the last media asked for.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;

public class RemoteMediaClient {

    private MediaLoadRequestData lastRequest;

    public void load(MediaLoadRequestData request) {
        lastRequest = request;
    }

    public MediaLoadRequestData getLastRequest() {
        return lastRequest;
    }
}
