// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// Each call asks the sign-in service (see Service: the web service stand-in plays it, from the
// seed's accounts) and hands its answer to the handler on the main thread; a refusal comes as an
// error whose message is the service's JSON error {"Description": ..., "ErrorCode": ...}, which
// the app reads.
package com.loginradius.androidsdk.api;

import android.content.Context;

import com.google.gson.JsonObject;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.CheckAvailability;
import com.loginradius.androidsdk.response.login.LoginData;
import com.loginradius.androidsdk.response.password.ForgotPasswordResponse;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.loginradius.androidsdk.response.register.RegistrationData;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;

public class AuthenticationAPI {

    public void login(Context context, QueryParams queryParams, AsyncHandler<LoginData> handler) {
        Service.call("login", queryParams, LoginData.class, handler);
    }

    /**
     * Only the registration data is posted: the SOTT and the query parameters are dropped here,
     * whereas the real SDK sends them to the service with the request.
     */
    public void register(QueryParams queryParams, String sott, RegistrationData data, AsyncHandler<RegisterResponse> handler) {
        Service.call("register", data, RegisterResponse.class, handler);
    }

    public void checkEmailAvailability(QueryParams queryParams, AsyncHandler<CheckAvailability> handler) {
        Service.call("availability", queryParams, CheckAvailability.class, handler);
    }

    public void readAllUserProfile(QueryParams queryParams, AsyncHandler<LoginRadiusUltimateUserProfile> handler) {
        Service.call("profile", queryParams, LoginRadiusUltimateUserProfile.class, handler);
    }

    public void forgotPasswordByEmail(QueryParams queryParams, AsyncHandler<ForgotPasswordResponse> handler) {
        Service.call("forgotpassword", queryParams, ForgotPasswordResponse.class, handler);
    }

    public void resendEmailVerification(QueryParams queryParams, JsonObject body, AsyncHandler<RegisterResponse> handler) {
        Service.call("resendverification", body, RegisterResponse.class, handler);
    }

    public void invalidateAccessToken(QueryParams queryParams, AsyncHandler<RegisterResponse> handler) {
        Service.call("invalidate", queryParams, RegisterResponse.class, handler);
    }
}
