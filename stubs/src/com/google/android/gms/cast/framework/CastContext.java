// Stand-in for Google Cast (play-services-cast-framework needs Google Play services on the device,
// which no device here has): the receiver is the one that ReceiverRouteProvider offers. The shared context
// holds the app's options and a session manager, and puts the receiver among the media router's routes under
// the Cast category of the app's receiver application.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

public class CastContext {

    /** The manifest meta-data naming the app's OptionsProvider. */
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager();
    private final MediaRouteSelector mergedSelector;

    private CastContext(Context context, CastOptions castOptions) {
        this.castOptions = castOptions;
        String category = "com.google.android.gms.cast.CATEGORY_CAST/" + castOptions.getReceiverApplicationId();
        mergedSelector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        MediaRouter.getInstance(context).addProvider(new ReceiverRouteProvider(context, category, sessionManager));
    }

    /** The context of the app, built once from the OptionsProvider its manifest names. */
    public static synchronized CastContext getSharedInstance(Context context) {
        // Any thread may build the context here, while the library requires the main thread.
        if (sharedInstance == null) {
            Context appContext = context.getApplicationContext();
            sharedInstance = new CastContext(appContext, readOptions(appContext));
        }
        return sharedInstance;
    }

    private static CastOptions readOptions(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String providerName = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (providerName == null) {
                throw new IllegalStateException("The manifest names no " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
            OptionsProvider provider = (OptionsProvider) Class.forName(providerName).getDeclaredConstructor().newInstance();
            // Only the Cast options are read: the provider is never asked for its additional
            // session providers, as it is in the library.
            return provider.getCastOptions(context);
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cast options can't be read", e);
        }
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    /** The routes that a Cast button offers: the receivers of the app's receiver application. */
    public MediaRouteSelector getMergedSelector() {
        return mergedSelector;
    }
}
