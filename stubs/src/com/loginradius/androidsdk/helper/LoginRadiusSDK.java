// Stand-in for the LoginRadius Android SDK (com.loginradius.androidsdk, not served by the registry
// here; a sign-in service that answers from its own servers).
// Keeps the site's API key and name. Social sign-in through the Facebook or Google app: there is no
// such app here, so the sign-in service (see api.Service) gives the access token of the seeded
// account that signs in with that provider, as the provider's app does once the person agrees, and
// the token comes back to the activity as that app's result, for the request code asked: extras
// holding "accesstoken" (the person cancelling, or no such account: no data).
package com.loginradius.androidsdk.helper;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.loginradius.androidsdk.api.Service;
import com.loginradius.androidsdk.handler.AsyncHandler;

public final class LoginRadiusSDK {
    private static String apiKey;
    private static String siteName;

    private LoginRadiusSDK() {
    }

    public static class Initialize {
        /**
         * The key and the site name are stored, but no call in this stub sends them, whereas the
         * real SDK sends the API key with each request.
         */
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
            signIn("facebook", activity, requestCode);
        }

        public void startGoogleNativeLogin(Activity activity, int requestCode) {
            signIn("google", activity, requestCode);
        }

        private static void signIn(String provider, Activity activity, int requestCode) {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("provider", provider);
            Service.call("social", parameters, JsonObject.class, new AsyncHandler<JsonObject>() {
                @Override
                public void onSuccess(JsonObject answer) {
                    Intent data = new Intent();
                    data.putExtra("accesstoken", answer.get("access_token").getAsString());
                    returnResult(activity, requestCode, Activity.RESULT_OK, data);
                }

                @Override
                public void onFailure(Throwable error, String errorCode) {
                    returnResult(activity, requestCode, Activity.RESULT_CANCELED, null);
                }
            });
        }

        /** Hands the result to the activity as the system does when the provider's app returns. */
        private static void returnResult(Activity activity, int requestCode, int resultCode, Intent data) {
            try {
                java.lang.reflect.Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult",
                        String.class, int.class, int.class, Intent.class, String.class);
                dispatch.setAccessible(true);
                dispatch.invoke(activity, null, requestCode, resultCode, data, "social sign-in");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
