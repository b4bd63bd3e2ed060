// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The full profile of a user: id, e-mail addresses and whether the e-mail is verified.
package com.loginradius.androidsdk.response.userprofile;

import com.google.gson.annotations.SerializedName;
import com.loginradius.androidsdk.response.register.Email;

import java.util.List;

public class LoginRadiusUltimateUserProfile {
    public String ID;
    public List<Email> Email;
    @SerializedName("EmailVerified")
    private boolean emailVerified;

    public boolean getEmailVerified() {
        return emailVerified;
    }
}
