/*
 * Replaces the Facebook SDK's web-view sign-in under Robolectric. tryAuthorize first asks agreed
 * to fetch the OAuth dialog page from the host named by the facebook.host system property, without
 * following redirects. When that page answers with a redirect to the SDK's redirect URI, the
 * values in its fragment are posted to the main looper and handed to the real handler's
 * onWebDialogComplete, as the page itself would hand them. When the property is unset, or no such
 * redirect comes back, the Handler_ reflector calls the handler's own tryAuthorize, so the SDK's
 * dialog shows.
 */
package com.alsavia.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.facebook.login.LoginClient;
import com.facebook.login.WebViewLoginMethodHandler;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's Facebook sign-in (registered in robolectric.properties). With no Facebook app on the device, the SDK signs
 * in through Facebook's sign-in page (its web dialog), which the host can't show; here the page is asked at Facebook's
 * stand-in (the setting facebook.host, stubs/src/stubserver/Facebook.java) as it answers once the person agrees, and
 * its answer (the redirect carrying the token) goes back to the SDK as the page hands it on. Without an answer (no
 * Facebook account for the person) the SDK's own page shows, where back cancels.
 */
@Implements(WebViewLoginMethodHandler.class)
public class FacebookSignInShadow {
    /**
     * The handler this shadow is attached to; both the posted completion and the direct fallback
     * call go to it.
     */
    @RealObject private WebViewLoginMethodHandler handler;

    @Implementation
    protected int tryAuthorize(LoginClient.Request request) {
        // The property is checked first, so no connection is tried when no host is set.
        Bundle values = System.getProperty("facebook.host") == null ? null : agreed(request);
        // @Direct makes this reach the real method rather than this shadow again, which would
        // recurse.
        if (values == null) return reflector(Handler_.class, handler).tryAuthorize(request);
        // Posting defers the completion until the main looper runs, after tryAuthorize has
        // returned, as a dialog's answer would arrive; returning 1 rather than 0 reports the
        // attempt as started.
        new Handler(Looper.getMainLooper()).post(() -> handler.onWebDialogComplete(request, values, null));
        return 1;
    }

    /** The sign-in page's answer to the request, as its redirect's values; null when there is none. */
    private static Bundle agreed(LoginClient.Request request) {
        // The URL carries the SDK's own parameter names and values, so the page sees what the real
        // dialog sends; permissions are joined with commas, e.g. [email, public_profile] becomes
        // email,public_profile.
        Uri page = Uri.parse(System.getProperty("facebook.host") + "/" + ServerProtocol.getDefaultAPIVersion() + "/" + ServerProtocol.DIALOG_PATH + "oauth")
                .buildUpon().appendQueryParameter("client_id", request.getApplicationId())
                .appendQueryParameter("scope", TextUtils.join(",", request.getPermissions()))
                .appendQueryParameter(ServerProtocol.DIALOG_PARAM_REDIRECT_URI, ServerProtocol.DIALOG_REDIRECT_URI)
                .appendQueryParameter(ServerProtocol.DIALOG_PARAM_RESPONSE_TYPE, ServerProtocol.DIALOG_RESPONSE_TYPE_TOKEN_AND_SIGNED_REQUEST)
                .appendQueryParameter(ServerProtocol.DIALOG_PARAM_RETURN_SCOPES, ServerProtocol.DIALOG_RETURN_SCOPES_TRUE).build();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
            // Redirects are not followed because the answer is the Location header itself, whose
            // target is the SDK's redirect URI and not a page to fetch.
            connection.setInstanceFollowRedirects(false);
            // Any 3xx status counts as a redirect: 302 / 100 is 3, while 200 / 100 is 2 and gives
            // no location.
            String location = connection.getResponseCode() / 100 == 3 ? connection.getHeaderField("Location") : null;
            connection.disconnect();
            // A missing location, or one pointing anywhere but the SDK's redirect URI, means there
            // is no agreement to pass on.
            if (location == null || !location.startsWith(ServerProtocol.DIALOG_REDIRECT_URI)) return null;
            // The token and signed request travel in the fragment after '#', which is parsed like
            // a query string into the Bundle the SDK reads.
            return Utility.parseUrlQueryString(Uri.parse(location).getEncodedFragment());
        } catch (IOException unreachable) {
            // Any I/O failure counts as no answer, so the SDK's own page shows.
            return null;
        }
    }

    /**
     * Robolectric reflector used to call the handler's real tryAuthorize past this shadow.
     */
    @ForType(WebViewLoginMethodHandler.class)
    interface Handler_ {
        @Direct
        int tryAuthorize(LoginClient.Request request);
    }
}
