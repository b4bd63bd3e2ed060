/*
 * Holds a single Volley request queue and an image loader whose bitmap cache ignores the tok URL
 * parameter. It also keeps a list of failed GetRequests for later handling. initInstance must run
 * with a Context before getInstance returns anything but null. Once an instance exists, later
 * initInstance calls are ignored.
 */
package com.quanelor.remotedatasource.getrequests;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class NetworkRequestHelper {

    private static NetworkRequestHelper mInstance;
    public static GetRequestDependencyWrapper mGetRequestDependencyWrapper;
    private RequestQueue mRequestQueue;
    private CustomImageLoader mImageLoader;
    private List<GetRequest> mFailedRequestQueue = new ArrayList<>();
    private static Context mCtx;

    private NetworkRequestHelper(Context context) {
        // The application context is stored rather than the one passed in, so the static field
        // does not hold on to a shorter-lived context.
        mCtx = context.getApplicationContext();
        mRequestQueue = getRequestQueue();

        // Cache lookups and stores both strip the token first, so the same image fetched with
        // different tokens maps to one cache entry.
        mImageLoader = new CustomImageLoader(mRequestQueue, new ImageLoader.ImageCache() {

            private final LruBitmapCache cache = new LruBitmapCache(mCtx);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(removeTokenFromImageUrl(url));
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(removeTokenFromImageUrl(url), bitmap);
            }
        });
    }

    public static void initInstance(Context context) {
        if (mInstance == null) mInstance = new NetworkRequestHelper(context);
    }

    public static synchronized NetworkRequestHelper getInstance() {
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        // Created lazily once and then reused. The constructor calls this, so the queue exists
        // before the image loader is built on it.
        if (mRequestQueue == null) mRequestQueue = Volley.newRequestQueue(mCtx);
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Object tag, Request<T> req) {
        // The tag is set before queueing so the request can later be found or canceled by that tag
        // through Volley.
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void addToFailedRequestQueue(GetRequest getRequest) {
        this.mFailedRequestQueue.add(getRequest);
    }

    public void clearFailedRequestQueue() {
        this.mFailedRequestQueue.clear();
    }

    public List<GetRequest> getFailedRequestQueue() {
        // Returns the live list, not a copy, so callers see and can change its contents.
        return this.mFailedRequestQueue;
    }

    // Function used for removing auth token from url (used as part for ImageLoader key)
    private String removeTokenFromImageUrl(String parUrl) {
        try {
            // Removes tok, with or without a value, either as a later parameter or as the first
            // one right after "?". For example, "img?id=5&tok=abc" becomes "img?id=5", and
            // "img?tok=abc&id=5" becomes "img?id=5".
            Pattern pattern = Pattern.compile("&tok(=[^&]*)?(?=&|$)|(?<=\\?)tok(=[^&]*)?(&|$)");
            Matcher matcher = pattern.matcher(parUrl);
            parUrl = matcher.replaceAll("");
        } catch (PatternSyntaxException pse) {
        }

        return parUrl;
    }
}
