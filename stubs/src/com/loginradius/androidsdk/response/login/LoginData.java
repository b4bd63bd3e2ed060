// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The answer to a sign-in: the access token and the user's profile.
package com.loginradius.androidsdk.response.login;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("Profile")
    private Profile profile;

    public String getAccessToken() {
        return accessToken;
    }

    public Profile getProfile() {
        return profile;
    }
}
