// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The stand-in's own way to the sign-in service (not a class of the SDK): posts a call's parameters
// as JSON to {loginradius.host}/loginradius/<call> in the background (the start and the tests point
// the system property at the web service stand-in, stubs/src/stubserver/LoginRadius.java) and hands
// the answer to the handler on the main thread: the answer's JSON read into the call's type, or an
// error whose message is the service's JSON error ({"Description": ..., "ErrorCode": ...}), which
// the app reads. Without the property, or when the service can't be reached, the error says so.
package com.loginradius.androidsdk.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.loginradius.androidsdk.handler.AsyncHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class Service {
    static final String UNAVAILABLE = "The sign-in service can't be reached from this device.";

    private Service() {
    }

    public static <T> void call(String name, Object parameters, Class<T> type, AsyncHandler<T> handler) {
        String host = System.getProperty("loginradius.host");
        if (host == null || host.isEmpty()) {
            fail(handler, description(UNAVAILABLE));
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(host + "/loginradius/" + name).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(parameters).getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                String answer;
                try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } finally {
                    connection.disconnect();
                }
                if (status == HttpURLConnection.HTTP_OK) {
                    T data = new Gson().fromJson(answer, type);
                    new Handler(Looper.getMainLooper()).post(() -> handler.onSuccess(data));
                } else {
                    fail(handler, answer);
                }
            } catch (IOException e) {
                fail(handler, description(UNAVAILABLE));
            }
        }, "loginradius-call").start();
    }

    private static String description(String text) {
        JsonObject error = new JsonObject();
        error.addProperty("Description", text);
        return error.toString();
    }

    private static void fail(AsyncHandler<?> handler, String message) {
        final Throwable error = new IllegalStateException(message);
        new Handler(Looper.getMainLooper()).post(() -> handler.onFailure(error, "error"));
    }
}
