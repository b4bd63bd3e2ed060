/*
 * Sets up the LoginRadius SDK from config strings and signs the user out of social login. Logout
 * fetches the stored social login info and a clear interactor through Koin. It wipes the local
 * info, asks LoginRadius to invalidate the token without waiting, optionally deletes all favorites
 * and closes any Facebook session.
 */
package com.alsavia.ui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.helper.LoginRadiusSDK;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.quanelor.data.sociallogin.SocialLoginInfo;
import com.quanelor.interactor.sociallogin.ClearSocialLoginInfoInteractor;
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor;
import com.alsavia.R;
import com.alsavia.database.DatabaseHelper;

import org.koin.java.KoinJavaComponent;

public class SingleSignOnAuthUtil {

    public static void initRadiusSSO(Context context) {
        String apiKey = context.getString(R.string.config_external_sso_api_key);
        // With an empty API key the SDK is left uninitialized and the site name is not read.
        if (!TextUtils.isEmpty(apiKey)) {
            LoginRadiusSDK.Initialize initializeObject = new LoginRadiusSDK.Initialize();
            initializeObject.setApiKey(apiKey);
            initializeObject.setSiteName(context.getString(R.string.config_external_sso_site_name));
        }
    }

    public static void logoutSSO(boolean clearAllFav) {
        GetSocialLoginInfoInteractor getSocialLoginInfoInteractor = KoinJavaComponent.inject(GetSocialLoginInfoInteractor.class).getValue();
        // The token is read before the clear interactor runs, so the invalidation request still
        // carries it after the local info is cleared.
        SocialLoginInfo socialLoginInfo = getSocialLoginInfoInteractor.execute();
        AuthenticationAPI authenticationAPIObj = new AuthenticationAPI();
        QueryParams queryParams = new QueryParams();
        queryParams.setAccess_token(socialLoginInfo.getSocialAuthToken());
        ClearSocialLoginInfoInteractor clearSocialLoginInfoInteractor = KoinJavaComponent.inject(ClearSocialLoginInfoInteractor.class).getValue();
        clearSocialLoginInfoInteractor.execute();
        // Invalidation runs asynchronously and both callbacks ignore the result, so local cleanup
        // neither waits for nor depends on it.
        authenticationAPIObj.invalidateAccessToken(queryParams, new AsyncHandler<RegisterResponse>() {
            @Override
            public void onSuccess(RegisterResponse response) {
                // do nothing on success
            }

            @Override
            public void onFailure(Throwable error, String response) {
                // do nothing on failure
            }
        });
        // Favorites are wiped only when asked, through the shared DatabaseHelper instance.
        if (clearAllFav) {
            DatabaseHelper.getInstance().deleteAllFavorites();
        }
        // The Facebook session, if the Facebook SDK was started (nothing signed in with it otherwise), is closed
        // whatever the SSO outcome.
        if (FacebookSdk.isInitialized()) LoginManager.getInstance().logOut();
    }
}
