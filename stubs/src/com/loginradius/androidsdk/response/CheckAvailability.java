// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// Whether an account exists for an e-mail address.
package com.loginradius.androidsdk.response;

import com.google.gson.annotations.SerializedName;

public class CheckAvailability {
    @SerializedName("IsExist")
    private boolean isExist;

    public boolean getIsExist() {
        return isExist;
    }
}
