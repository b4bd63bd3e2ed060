// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The profile of a signed-in user.
package com.loginradius.androidsdk.response.login;

public class Profile {
    private String id;
    private boolean emailVerified;

    public String getID() {
        return id;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }
}
