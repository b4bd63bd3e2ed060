// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// One e-mail address of a user, with its type (such as "Primary").
package com.loginradius.androidsdk.response.register;

public class Email {
    public String Type;
    public String Value;

    public void setType(String type) {
        Type = type;
    }

    public void setValue(String value) {
        Value = value;
    }
}
