/*
 * Wraps Facebook SDK Graph API calls for linking the user's account and pages, plus the UI around
 * them. It revokes permissions and logs out, rebuilds an access token with its granted and
 * declined permission lists, and loads the user's profile and managed pages, merging those pages
 * with the stored settings. Requests run asynchronously through GraphRequest.executeAsync and
 * report through the nested callback interfaces. Each detected failure becomes a GraphApiError,
 * which is logged to crash reporting before onError is called. The dialog helpers turn errors into
 * localized messages, and other helpers build status text and an intent for opening a link.
 */
package com.alsavia.ui.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.LabelKey;
import com.quanelor.interactor.applicationconfig.IsApplicationDebuggedInteractor;
import com.alsavia.R;
import com.alsavia.data.FacebookAccountConfig;
import com.alsavia.data.FacebookConfig;
import com.alsavia.firebase.crash_reporting.CrashReportingHelper;
import com.alsavia.ui.common.component.HalfCircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class FacebookUtil {

    /**
     * Picture size requested in the Graph fields string, used for the user and for each page.
     */
    private static final int PICTURE_HEIGHT = 195;
    private static final int PICTURE_WIDTH = 195;
    /**
     * Prefix for every Graph path built here, such as the version followed by /me.
     */
    public static final String FACEBOOK_GRAPH_API_VERSION = "v4.0";
    public static final String FACEBOOK_CREATE_PAGE_URL = "https://www.facebook.com/pages/create";

    public static HalfCircleImageView.CircleState getPageCircleStateColor(boolean isConnected) {
        // A connected account is shown as a full circle, otherwise as an empty one.
        return isConnected ? HalfCircleImageView.CircleState.FULL : HalfCircleImageView.CircleState.EMPTY;
    }//end getPageCircleStateColor()

    public static void logoutAndRemovePermissions() {
        logoutAndRemovePermissions(null);
    }

    /**
     * Deleting /me/permissions revokes the permissions the app holds for the user. The local
     * logout happens in the response callback, so the current token is still present when the
     * request is sent. logOut and the callback run whatever the response holds, errors included,
     * since no error check comes first.
     */
    public static void logoutAndRemovePermissions(final GraphRequest.Callback pCallback) {

        // With no current token there is nothing to revoke, so the callback is invoked
        // synchronously with a null response; callers must accept null.
        if (AccessToken.getCurrentAccessToken() == null) {
            if (pCallback != null) {
                pCallback.onCompleted(null);
            }//end if
            return; // already logged out
        }//end if

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + FACEBOOK_GRAPH_API_VERSION + "/me/permissions/",
                null,
                HttpMethod.DELETE,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        LoginManager.getInstance().logOut();
                        if (pCallback != null) {
                            pCallback.onCompleted(response);
                        }//end if
                    }//end onCompleted()
                }//end Callback()
        ).executeAsync();//end delete
    }//end logoutAndRemovePermissions()

    public static String getConnectedAccountStatusText(final List<FacebookAccountConfig> accountsConfig, final Resources resources) {
        int connectedAccounts = 0;

        // Counts pages with auto-post enabled; that count, not the list size alone, picks the
        // message.
        for (FacebookAccountConfig pageInfo : accountsConfig) {
            if (pageInfo.getAutoPost()) {
                connectedAccounts++;
            }
        }//end for each

        final String appName = resources.getString(R.string.app_name);

        // There are three cases. An empty list gives 0 and returns the none text, never the all
        // text. With 2 of 5 pages connected, the partial text is formatted with the app name, 2
        // and 5.
        if (connectedAccounts == 0) {
            return UIUtil.getLabelOrLocalString(resources, LabelKey.SOCIAL_NETWORK_FB_PAGES_CONNECTED_NONE, R.string.social_network_publications_fb_pages_none_connected, appName);
        } else if (connectedAccounts == accountsConfig.size()) {
            return UIUtil.getLabelOrLocalString(resources, LabelKey.SOCIAL_NETWORK_FB_PAGES_CONNECTED_ALL, R.string.social_network_publications_fb_pages_all_connected, appName);
        } else {
            return UIUtil.getLabelOrLocalString(resources, LabelKey.SOCIAL_NETWORK_FB_PAGES_CONNECTED_PARTIAL, R.string.social_network_publications_fb_pages_partially_connected, appName, connectedAccounts, accountsConfig.size());
        }//end if
    }//end getConnectedAccountStatusText()

    /**
     * Error method shared by both public callbacks; callers implement it through
     * GetTokenPermissionsCallback or GetUserPagesCallback.
     */
    private interface ErrorCallback {
        void onError(GraphApiError error);
    }

    /**
     * One error shape for Graph errors, SDK exceptions and locally detected problems, so crash
     * logging and callers handle a single type.
     */
    public static class GraphApiError {
        int mCode;
        String mType;
        String mMessage;

        public GraphApiError(FacebookRequestError error) {
            mCode = error.getErrorCode();
            mType = error.getErrorType();
            mMessage = error.getErrorMessage();
        }

        /**
         * An exception carries no Graph error code, so the code is 0. The type is the cause's
         * class name when there is a cause, otherwise a fixed label.
         */
        public GraphApiError(FacebookException exception) {
            mCode = 0;
            if (exception.getCause() != null) {
                mType = exception.getCause().getClass().getName();
            } else {
                mType = "Facebook GraphAPI Error";
            }
            mMessage = exception.getMessage();
        }

        /**
         * Used for locally detected failures (null response, null token, bad JSON), which all use
         * code 0 and a short type label.
         */
        public GraphApiError(int code, String type, String message) {
            mCode = code;
            mType = type;
            mMessage = message;
        }

        public int getCode() {
            return mCode;
        }

        public String getType() {
            return mType;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    public static void getAccessTokenWithPermissions(String token, String userId, final GetTokenPermissionsCallback callback) {
        // This first token has only the token string, the app id and the user id, with null
        // permission lists. It only authorizes the permissions request; a second token with the
        // parsed lists is built once the response arrives.
        AccessToken tk = new AccessToken(token, FacebookSdk.getApplicationId(), userId, null, null, null, null, null, null, null);
        GraphRequest grapRequest = new GraphRequest(
                tk,
                "/" + FACEBOOK_GRAPH_API_VERSION + "/me/permissions",
                null,
                HttpMethod.GET,
                response -> {
                    // A Graph error, a JSON parsing failure and a null response each go to onError
                    // after being logged, while a parsed permission list goes to onComplete.
                    if (response != null) {
                        if (response.getError() != null) {
                            GraphApiError graphApiError = new GraphApiError(response.getError());
                            CrashReportingHelper.logFacebookGraphAPIError(graphApiError, new Exception("Service error when getting Facebook permissions"));
                            callback.onError(graphApiError);
                        } else {
                            JSONObject respObj = response.getJSONObject();
                            try {
                                List<String> granted = new ArrayList<>();
                                List<String> declined = new ArrayList<>();

                                JSONArray jsonArray = respObj.getJSONArray("data");
                                String permission;
                                JSONObject obj;
                                // Each entry holds a permission name and a status. Only the exact
                                // status "granted" counts as granted, and any other status goes to
                                // the declined list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    obj = jsonArray.getJSONObject(i);
                                    permission = obj.getString("permission");
                                    if (obj.getString("status").equals("granted")) {
                                        granted.add(permission);
                                    } else {
                                        declined.add(permission);
                                    }
                                }//end for each

                                // The rebuilt token carries the granted and declined split, so
                                // callers can check which permissions they hold.
                                callback.onComplete(new AccessToken(token, FacebookSdk.getApplicationId(), userId, granted, declined, null, null, null, null, null));
                            } catch (JSONException jsonException) {
                                GraphApiError graphApiError = new GraphApiError(0, "JSONException", "Error processing GraphApi JSON response when getting Facebook permissions");
                                CrashReportingHelper.logFacebookGraphAPIError(graphApiError, jsonException);
                                callback.onError(graphApiError);
                            }//end try/catch
                        }//end if
                    } else {
                        GraphApiError graphApiError = new GraphApiError(0, "EmptyResponse", "GraphApi response is null");
                        CrashReportingHelper.logFacebookGraphAPIError(graphApiError, new Exception("Service error when getting Facebook permissions"));
                        callback.onError(graphApiError);
                    }//end if
                });
        grapRequest.executeAsync();//end executeAsync()
    }//end getAccessTokenWithPermissions()

    public static void getUserPages(FacebookConfig config, final GetUserPagesCallback callback) {
        // Uses the SDK's current token, not one passed in. Without it no request is sent and
        // onError is called synchronously.
        if (AccessToken.getCurrentAccessToken() != null) {
            // Graph field expansion: for the user, the id, the name and a 195x195 picture url; for
            // each managed page under accounts, the app id, access token, name, fan count and a
            // picture of the same size.
            String pageInfos = "id,name," +
                    "picture.height(" + PICTURE_HEIGHT + ").width(" + PICTURE_WIDTH + "){url}," +
                    "accounts{app_id,access_token,name,fan_count," +
                    "picture.height(" + PICTURE_HEIGHT + ").width(" + PICTURE_WIDTH + "){url}}";

            Bundle bundle = new Bundle();
            bundle.putString(GraphRequest.FIELDS_PARAM, pageInfos);

            GraphRequest grapRequest = new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/" + FACEBOOK_GRAPH_API_VERSION + "/me", bundle,
                    HttpMethod.GET,
                    response -> {
                        if (response != null) {
                            if (response.getError() != null) {
                                GraphApiError graphApiError = new GraphApiError(response.getError());
                                CrashReportingHelper.logFacebookGraphAPIError(graphApiError, new Exception("Service error when getting Facebook account information"));
                                callback.onError(graphApiError);
                            } else {
                                JSONObject userObj = response.getJSONObject();
                                // The main account object from config is updated in place, so
                                // these values are already written into the passed FacebookConfig
                                // when the callback runs, even if page parsing later fails.
                                FacebookAccountConfig mainAccount = config.getMainAccountConfig();
                                try {
                                    // id and name are required, and a missing one ends with
                                    // onError. A missing picture only leaves the url null through
                                    // getPictureUrl.
                                    mainAccount.setUID(userObj.getString("id"));
                                    mainAccount.setName(userObj.getString("name"));
                                    mainAccount.setPictureUrl(getPictureUrl(userObj));
                                } catch (JSONException jsonException) {
                                    GraphApiError graphApiError = new GraphApiError(0, "JSONException", "Error processing GraphApi JSON response when getting Facebook account information");
                                    CrashReportingHelper.logFacebookGraphAPIError(graphApiError, jsonException);
                                    callback.onError(graphApiError);
                                    return;
                                }

                                List<FacebookAccountConfig> managedPages = new ArrayList<>();
                                try {
                                    // A response with no accounts object or no data array inside
                                    // it is not an error; it yields an empty page list.
                                    if (userObj.has("accounts") && userObj.getJSONObject("accounts").has("data")) {
                                        JSONArray jsonArray = userObj.getJSONObject("accounts").getJSONArray("data");
                                        JSONObject pageObj;
                                        FacebookAccountConfig page;
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            pageObj = jsonArray.getJSONObject(i);

                                            page = new FacebookAccountConfig();
                                            page.setAccessToken(pageObj.getString("access_token"));
                                            page.setName(pageObj.getString("name"));
                                            page.setUID(pageObj.getString("id"));
                                            // fan_count is optional and defaults to 0.
                                            // access_token, name and id are required, and a
                                            // missing one fails the whole request with onError.
                                            page.setLikesQty(pageObj.optInt("fan_count", 0));
                                            page.setPictureUrl(getPictureUrl(pageObj));
                                            //check if we are managing this page
                                            for (FacebookAccountConfig managed : config.getPagesAccountConfig()) {
                                                if (page.getUID().equals(managed.getUID())) {
                                                    //add information to the current merging the settings from the managed one
                                                    page.mergeAccount(managed);
                                                }//end if
                                            }//end is managing
                                            managedPages.add(page);
                                        }//end for
                                    }//end if
                                } catch (JSONException jsonException) {
                                    GraphApiError graphApiError = new GraphApiError(0, "JSONException", "Error processing GraphApi JSON response when getting Facebook account information");
                                    CrashReportingHelper.logFacebookGraphAPIError(graphApiError, jsonException);
                                    callback.onError(graphApiError);
                                    return;
                                }//end try/catch

                                // Returns the updated main account and the fetched pages. Stored
                                // pages that no longer appear in the response are not included.
                                callback.onComplete(mainAccount, managedPages);
                            }//end if
                        } else {
                            GraphApiError graphApiError = new GraphApiError(0, "EmptyResponse", "GraphApi response is null");
                            CrashReportingHelper.logFacebookGraphAPIError(graphApiError, new Exception("Service error when getting Facebook account information."));
                            callback.onError(graphApiError);
                        }//end if
                    });
            grapRequest.executeAsync();
        } else {
            GraphApiError graphApiError = new GraphApiError(0, "InvalidAccessToken", "AccessToken is null");
            CrashReportingHelper.logFacebookGraphAPIError(graphApiError, new Exception("Service error when getting Facebook account information."));
            callback.onError(graphApiError);
        }//end if
    }//end getUserPages()

    /**
     * Reads picture.data.url. It returns null when the picture, its nested data or the url is
     * missing, so a missing picture never fails the caller.
     */
    private static String getPictureUrl(JSONObject obj) {
        String url = null;
        if (obj.has("picture")) {
            try {
                url = obj.getJSONObject("picture").getJSONObject("data").getString("url");
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }//end try/catch
        }//end if
        return url;
    }//end getPictureUrl()

    /**
     * Does nothing for a null context. isFacebookLogin picks the login or the general message, and
     * both are formatted with the app name.
     */
    public static void showMissingPermissionError(final Context context, final boolean isFacebookLogin, final DialogInterface.OnClickListener callback) {
        if (context != null) {
            final String appName = context.getString(R.string.app_name);
            final String message;
            if (isFacebookLogin) {
                message = UIUtil.getLabelOrLocalString(context.getResources(), LabelKey.SOCIAL_NETWORK_FB_ERRORS_PERMISSIONS_LOGIN, R.string.social_network_fb_error_missing_permissions_login, appName);
            } else {
                message = UIUtil.getLabelOrLocalString(context.getResources(), LabelKey.SOCIAL_NETWORK_FB_ERRORS_PERMISSIONS_GENERAL, R.string.social_network_fb_error_missing_permissions_general, appName);
            }//end if
            FacebookUtil.showErrorDialog(context, message, callback);
        }//end if
    }//end showMissingPermissionError()

    public static void showGeneralGraphApiError(final Context context, GraphApiError graphApiError, final DialogInterface.OnClickListener callback) {
        if (context != null) {
            String message = UIUtil.getLabelOrLocalString(context.getResources(), LabelKey.SOCIAL_NETWORK_FB_ERRORS_GRAPH_API, R.string.social_network_fb_error_graph_api);

            // The Graph error message is appended only when the interactor reports a debugged
            // application; otherwise only the generic text is shown.
            IsApplicationDebuggedInteractor isApplicationDebugged = KoinJavaComponent.<IsApplicationDebuggedInteractor>inject(IsApplicationDebuggedInteractor.class).getValue();
            if (isApplicationDebugged.execute()) {
                message = message + " (" + graphApiError.getMessage() + ")";
            }
            FacebookUtil.showErrorDialog(context, message, callback);
        }//end if
    }//end showGeneralGraphApiError()

    public static void showErrorDialog(final Context context, String message, DialogInterface.OnClickListener callback) {
        // The callback runs on dismissal, not through the OK button, which has no listener of its
        // own; the dismiss listener forwards to it with which set to 0. A null callback is
        // replaced by a no-op, so the dismiss listener needs no null check.
        final DialogInterface.OnClickListener dismissListener = callback != null ? callback : (dialogInterface, i) -> {
        };
        new MaterialAlertDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.common_ok), null)//end setPositiveButton()
                .setOnDismissListener(dialog -> dismissListener.onClick(dialog, 0))
                .show();
    }//end showErrorDialog()

    /**
     * Success callback for getAccessTokenWithPermissions; errors arrive through the inherited
     * onError.
     */
    public interface GetTokenPermissionsCallback extends ErrorCallback {
        void onComplete(AccessToken accessToken);
    }

    /**
     * Success callback for getUserPages, with the main account and the fetched page list.
     */
    public interface GetUserPagesCallback extends ErrorCallback {
        void onComplete(FacebookAccountConfig mainAccount, List<FacebookAccountConfig> managedPages);
    }

    /**
     * Starts from the plain url. When the package named below is installed and enabled, the url is
     * wrapped in that app's URI scheme. If the package is not found, the exception is ignored and
     * the plain url is kept.
     */
    public static Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }
}
