// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The profile of a signed-in user.
package com.loginradius.androidsdk.response.login;

import com.google.gson.annotations.SerializedName;

public class Profile {
    @SerializedName("ID")
    private String id;
    @SerializedName("EmailVerified")
    private boolean emailVerified;

    public String getID() {
        return id;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }
}
