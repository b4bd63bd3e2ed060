// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// No LoginRadius server can be reached here, so every call fails, on the main thread, with an
// error whose message is the JSON object {"Description": ...} that the app shows.
package com.loginradius.androidsdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.CheckAvailability;
import com.loginradius.androidsdk.response.login.LoginData;
import com.loginradius.androidsdk.response.password.ForgotPasswordResponse;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.loginradius.androidsdk.response.register.RegistrationData;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationAPI {
    static final String UNAVAILABLE = "The sign-in service can't be reached from this device.";

    public void login(Context context, QueryParams queryParams, AsyncHandler<LoginData> handler) {
        fail(handler);
    }

    public void register(QueryParams queryParams, String sott, RegistrationData data, AsyncHandler<RegisterResponse> handler) {
        fail(handler);
    }

    public void checkEmailAvailability(QueryParams queryParams, AsyncHandler<CheckAvailability> handler) {
        fail(handler);
    }

    public void readAllUserProfile(QueryParams queryParams, AsyncHandler<LoginRadiusUltimateUserProfile> handler) {
        fail(handler);
    }

    public void forgotPasswordByEmail(QueryParams queryParams, AsyncHandler<ForgotPasswordResponse> handler) {
        fail(handler);
    }

    public void resendEmailVerification(QueryParams queryParams, JsonObject body, AsyncHandler<RegisterResponse> handler) {
        fail(handler);
    }

    public void invalidateAccessToken(QueryParams queryParams, AsyncHandler<RegisterResponse> handler) {
        fail(handler);
    }

    private static void fail(final AsyncHandler<?> handler) {
        String message;
        try {
            message = new JSONObject().put("Description", UNAVAILABLE).toString();
        } catch (JSONException e) {
            message = UNAVAILABLE;
        }
        final Throwable error = new IllegalStateException(message);
        new Handler(Looper.getMainLooper()).post(() -> handler.onFailure(error, "unavailable"));
    }
}
