/*
 * Replaces the SDK's Graph API connection factory, sending requests to the facebook.host property
 * when it is set and opening the original URL otherwise. The property is read on every call, so a
 * test may set it just before a request; the SDK's user agent comes from the shadowed companion
 * through a reflector.
 */
package com.alsavia.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.ForType;

/**
 * The Facebook SDK's connections to its Graph API on the host (registered in robolectric.properties): they go to the
 * setting facebook.host when it is given (the start and the tests point it at Facebook's stand-in in the web service
 * stand-in, stubs/src/stubserver/Facebook.java), with the SDK's own path and query; the SDK offers only a domain
 * setting, under https. The connection is made as the SDK makes it but without chunked streaming, which only a body
 * uses: Android's URL connection ignores it for a GET, the host's (the JDK's) then asks for a body and fails. A path
 * that the app gives with its own "/" (//v4.0/me) goes with one: the JDK's HTTP server (since 17.0.21) refuses "//".
 */
@Implements(className = "com.facebook.GraphRequest$Companion")
public class FacebookGraphShadow {
    /**
     * Robolectric fills this with the shadowed companion, which the reflector below calls.
     */
    @RealObject private Object companion;

    @Implementation
    protected HttpURLConnection createConnection(URL url) throws IOException {
        String host = System.getProperty("facebook.host");
        // getFile keeps the path and query; replaceFirst folds leading slashes into one, so
        // //v4.0/me?fields=id becomes host + /v4.0/me?fields=id.
        HttpURLConnection connection = (HttpURLConnection) (host == null ? url : new URL(host + url.getFile().replaceFirst("^/+", "/"))).openConnection();
        connection.setRequestProperty("User-Agent", reflector(Companion.class, companion).getUserAgent());
        connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
        return connection;
    }

    @ForType(className = "com.facebook.GraphRequest$Companion")
    interface Companion {
        String getUserAgent();
    }
}
