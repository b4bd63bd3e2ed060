// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// Keeps the site's API key and name; social sign-in through the Facebook or Google app is not
// available here, so starting it does nothing and no result comes back.
package com.loginradius.androidsdk.helper;

import android.app.Activity;
import android.util.Log;

public final class LoginRadiusSDK {
    private static String apiKey;
    private static String siteName;

    private LoginRadiusSDK() {
    }

    public static class Initialize {
        public void setApiKey(String key) {
            synchronized (LoginRadiusSDK.class) {
                apiKey = key;
            }
        }

        public void setSiteName(String name) {
            synchronized (LoginRadiusSDK.class) {
                siteName = name;
            }
        }
    }

    public static class NativeLogin {
        private boolean required;

        public void setRequired(boolean required) {
            this.required = required;
        }

        public void startFacebookNativeLogin(Activity activity, int requestCode) {
            Log.w("LoginRadiusSDK", "Facebook sign-in is not available on this device");
        }

        public void startGoogleNativeLogin(Activity activity, int requestCode) {
            Log.w("LoginRadiusSDK", "Google sign-in is not available on this device");
        }
    }
}
