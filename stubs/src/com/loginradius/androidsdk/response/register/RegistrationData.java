// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// The account a registration asks for.
package com.loginradius.androidsdk.response.register;

import java.util.List;

public class RegistrationData {
    private String password;
    private List<Email> email;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(List<Email> email) {
        this.email = email;
    }
}
