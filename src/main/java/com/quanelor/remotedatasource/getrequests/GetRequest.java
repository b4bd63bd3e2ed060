/*
 * Builds signed JSON POST requests for Volley and turns each server reply into a listener callback
 * or a recovery action. Each constructor builds a body of the form {key: {caller, customer,
 * device, lastSync, search, extension keys}} with the static builders, starts a Firebase HTTP
 * metric, and attaches itself to a ResponseListener. That listener's two lambdas later stop the
 * metric and route the result. The success lambda reads the reply's status block, may start a
 * reference-values version check, and maps status codes to onResponse, onResponseWithError,
 * credential clearing, login redirects or dialogs. The static wrapper fields must be assigned
 * before any request is built. Several other statics (start time, client-info flag, portal URL,
 * current dialog) are shared by all requests and overwritten by each one.
 */
package com.quanelor.remotedatasource.getrequests;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;
import com.quanelor.data.AuthorizationInfo;
import com.quanelor.interactor.urlinteractor.SetOverridenHttpsUrlInteractor;
import com.quanelor.remotedatasource.common.HMACGeneration;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.quanelor.remotedatasource.getrequests.util.JSONUtil;
import com.quanelor.remotedatasource.getrequests.wrapper.CrashReportingHelperWrapper;
import com.quanelor.remotedatasource.getrequests.wrapper.GetRequestDependencyWrapper;
import com.quanelor.remotedatasource.getrequests.wrapper.ServiceUtilWrapper;
import com.quanelor.utility.DatabaseHelperWrapper;
import com.quanelor.utility.SettingsHelperWrapper;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

/**
 * Subclasses supply the service key, criteria, extension values and a ResponseListener; parsing of
 * the returned data is left to that listener's onResponse.
 */
public abstract class GetRequest extends JsonObjectRequest {

    //region Consts
    // Response key
    protected static final String LAST_SYNC_DEFAULT_VALUE = "1970-01-01T00:00-04:00";
    public static final int WARNING_CODE = 1;
    /**
     * Customer-block keys for the public client identity; getCustomerInfo sends the contact id in
     * preference to the lead id and adds the agent id independently.
     */
    private static final String CLIENT_CONTACT_ID_KEY = "contactId";
    private static final String CLIENT_LEAD_ID_KEY = "leadId";
    private static final String CLIENT_AGENT_ID_KEY = "agentId";
    /**
     * Status codes that the success lambda compares with the parsed status code; any nonzero code
     * not matched there, including -1 for an unparsable code, goes to the general error path.
     */
    private static final int ERROR_CODE_INVALID_CREDENTIALS = 1005;
    private static final int ERROR_CODE_USER_NOT_FOUND = 1002;
    public static final int ERROR_CODE_DEVICE_LIMIT_REACHED = 1023;
    public static final int ERROR_CODE_DEVICE_DEACTIVATED = 1024;
    private static final int ERROR_CODE_BOARD_INVALID_ID = 1028;
    private static final int ERROR_CODE_BOARD_CHANGED_ID = 1029;
    public static final int ERROR_CODE_PUBLIC_ACCESS_CODE_DISABLED = 1030;
    private static final int ERROR_CODE_AGENT_DISABLED = 1032;
    private static final int ERROR_CODE_PUBLIC_ACCESS_CODE_NOT_VALID = 1034;

    /**
     * This code makes the success lambda save an overriding HTTPS URL from the status block and
     * resend an ActivateBrokerLink request.
     */
    public static final int ERROR_CODE_INVALID_SERVER_URL = 1099;
    private static final String RESPONSE_KEY_STATUS = "status";
    /**
     * Handled together with the credential errors: UI requests receive it, background requests
     * clear stored credentials and redirect to login.
     */
    public static final int ERROR_CODE_INVALID_OAUTH = 99;
    private static final String TAG = GetRequest.class.getName();
    private static final String CALLER_KEY = "caller";
    private static final String CUSTOMER_KEY = "customer";
    private static final String DEVICE_KEY = "device";
    private static final String LAST_SYNC_KEY = "lastSync";
    private static final String SEARCH_KEY = "search";
    private static final String APP_ID_KEY = "appId";
    private static final String VERSION_KEY = "version";
    private static final String PROTOCOL_KEY = "proto";
    private static final String OS_VERSION_KEY = "os";
    private static final String HARDWARE_KEY = "hardware";
    private static final String USER_CODE_KEY = "usercode";
    private static final String USER_PASSWORD_KEY = "password";
    private static final String CLIENT_LOCALE_KEY = "loc";
    private static final String USER_BOARD_KEY = "boardId";
    private static final String UDID_KEY = "udid";
    private static final String MODEL_KEY = "model";
    private static final String NAME_KEY = "name";
    private static final String ALGO_KEY = "algo";
    /**
     * Appended after the Base64 text of the non-OAuth service token; the OAuth token gets no
     * suffix.
     */
    private static final String SERVICE_TOKEN_VERSION = "$1.0";
    private static final String TOKEN_KEY = "token";
    /**
     * Sent as the caller token when isFree returns false, in place of the HMAC token built by
     * getTokenString.
     */
    private static final String TOKEN_DEFAULT_VALUE = "1234";
    private static final String AUTH_TOKEN_KEY = "authToken";
    //endregion

    // Timeout
    private static final int REQUEST_TIMEOUT_MS = 15000;

    /**
     * Static collaborators shared by every request; the constructors, the body builders and both
     * listener lambdas dereference them, so they must be set before the first request is
     * constructed.
     */
    public static DatabaseHelperWrapper mDatabaseHelperWrapper;
    public static SettingsHelperWrapper mSettingsHelperWrapper;
    public static GetRequestDependencyWrapper mGetRequestDependencyWrapper;
    /**
     * The original maps are kept so subclasses and callers can read them after construction; the
     * request body was already serialized from them in the super call.
     */
    private final Map<String, Object> criteria;
    private final Map<String, Object> extension;
    /**
     * Static, and written only by the constructor that takes includeCurrentClientInfo, so it holds
     * the value from the latest such request; clearClientAppAuthenticationInfo reads it when a
     * reply arrives.
     */
    private static boolean mIncludeCurrentClientInfo;
    /**
     * Static and overwritten by every constructor, so onResponseWithErrorAndLogs reports the start
     * time of the most recently constructed request.
     */
    private static Date requestStartTime;

    public static ServiceUtilWrapper mServiceUtilWrapper;

    public static CrashReportingHelperWrapper mCrashReportingHelperWrapper;
    /**
     * Reset on every reply that has a status block: the value of the server's first button entry
     * if present, otherwise the dependency's portal URL; positiveButtonLogic formats it with the
     * current language.
     */
    private static String mobilePortalButtonUrl;
    /**
     * The retry, cancel and portal handlers dismiss through this field, so it must still refer to
     * the dialog whose button was pressed.
     */
    private static AlertDialog mCurrentAlertDialog;

    /**
     * Created in startTracingRequestUrl and stopped by whichever listener lambda receives this
     * request's outcome.
     */
    private HttpMetric httpMetric = null;

    /**
     * For key k the request goes to serviceUrl + "?" + k, while the metric is named serviceUrl +
     * "/" + k. The body always includes current client info and the caller, customer and device
     * blocks. This constructor leaves the static client-info flag unchanged.
     */
    protected GetRequest(String serviceUrl, String key, Map<String, Object> criteria, Map<String, Object> extension, String lastSync, ResponseListener listener) {
        super(Method.POST, serviceUrl + "?" + key, getJsonRequestObject(key, criteria, extension, true, true, lastSync), listener.getCommSuccessListener(), listener.getCommErrorListener());
        // Replaces Volley's default retry policy so that REQUEST_TIMEOUT_MS applies.
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Must run before the request is queued, because both listener lambdas dereference the
        // request stored here.
        listener.setRequest(this);
        this.criteria = criteria;
        this.extension = extension;
        requestStartTime = new Date();

        startTracingRequestUrl(serviceUrl + "/" + key);
        mGetRequestDependencyWrapper.logRequestEndpoint(key);
        // The body is built a second time with useSsoToken false for the crash log. That leaves
        // out the caller, customer and device blocks and skips the debug print, so only lastSync,
        // search and extension keys remain under the key.
        mCrashReportingHelperWrapper.logMessage(String.valueOf(getJsonRequestObject(key,
                criteria,
                extension,
                false,
                false,
                lastSync
        )));
    }

    /**
     * Uses the dependency wrapper's service URL and lets the caller decide whether public client
     * ids go into the customer block; that choice is also stored in the static flag.
     */
    protected GetRequest(String key, Map<String, Object> criteria, Map<String, Object> extension, boolean includeCurrentClientInfo, String lastSync, ResponseListener listener) {
        super(Method.POST, mGetRequestDependencyWrapper.getServiceUrl() + "?" + key, getJsonRequestObject(key, criteria, extension, includeCurrentClientInfo, true, lastSync), listener.getCommSuccessListener(), listener.getCommErrorListener());
        setRetryPolicy(new DefaultRetryPolicy(REQUEST_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        listener.setRequest(this);
        this.criteria = criteria;
        this.extension = extension;
        mIncludeCurrentClientInfo = includeCurrentClientInfo;
        requestStartTime = new Date();

        startTracingRequestUrl(mGetRequestDependencyWrapper.getServiceUrl() + "/" + key);
        mGetRequestDependencyWrapper.logRequestEndpoint(key);
        mCrashReportingHelperWrapper.logMessage(String.valueOf(getJsonRequestObject(key,
                criteria,
                extension,
                false,
                false,
                lastSync
        )));
    }

    protected GetRequest(String key, Map<String, Object> criteria, Map<String, Object> extension, String lastSync, ResponseListener listener) {
        // Delegates to the URL-taking constructor, so current client info is always included and
        // the static flag is not updated.
        this(mGetRequestDependencyWrapper.getServiceUrl(), key, criteria, extension, lastSync, listener);
    }

    /**
     * Starts a POST metric named after the service URL and key; stopTracingRequest must later be
     * called on the same instance to close it.
     */
    private void startTracingRequestUrl(String requestUrl) {
        httpMetric = FirebasePerformance.getInstance().newHttpMetric(requestUrl, FirebasePerformance.HttpMethod.POST);
        // getBody serializes the request JSON, so this must run after super has set the body. A
        // null body leaves the payload size unset.
        byte[] body = getBody();
        if (body != null) {
            httpMetric.setRequestPayloadSize(body.length);
        }
        httpMetric.start();
    }

    /**
     * Both constructors call startTracingRequestUrl before returning, so the metric exists by the
     * time either listener lambda calls this; the error lambda always passes 504 whatever the
     * actual failure was.
     */
    private void stopTracingRequest(int responseCode) {
        httpMetric.setHttpResponseCode(responseCode);
        httpMetric.stop();
    }

    public Map<String, Object> getCriteria() {
        return criteria;
    }

    protected Map<String, Object> getExtension() {
        return extension;
    }

    private static boolean doesCurrentClientInfoIncludedInRequest() {
        return mIncludeCurrentClientInfo;
    }

    /**
     * Device block: identifier, type name, device name and, under "n", a fourteen-digit UTC
     * timestamp from getDateHeureMinSec.
     */
    private static JSONObject getDeviceInfo() throws JSONException {
        JSONObject deviceJson = new JSONObject();
        deviceJson.put(UDID_KEY, mGetRequestDependencyWrapper.getDeviceIdentifier());
        deviceJson.put(MODEL_KEY, mGetRequestDependencyWrapper.getDeviceTypeName());
        deviceJson.put(NAME_KEY, mGetRequestDependencyWrapper.getDeviceName());
        deviceJson.put("n", getDateHeureMinSec());
        return deviceJson;
    }

    /**
     * When isFree is true the token is an HMAC over this request's key and device data, so it
     * differs per endpoint and per UTC hour. Otherwise the fixed default is sent. Hardware is
     * written as the hardware string followed by the OS version in parentheses, for example
     * "H(O)".
     */
    private static JSONObject getCallerInfo(String key) throws Exception {
        JSONObject callerJson = new JSONObject();
        if (mGetRequestDependencyWrapper.isFree()) {
            callerJson.put(TOKEN_KEY, getTokenString(key));
        } else {
            callerJson.put(TOKEN_KEY, TOKEN_DEFAULT_VALUE);
        }
        callerJson.put(APP_ID_KEY, mGetRequestDependencyWrapper.getAppId());
        callerJson.put(VERSION_KEY, mGetRequestDependencyWrapper.getAppVersion(true));
        callerJson.put(PROTOCOL_KEY, mGetRequestDependencyWrapper.getServiceProtocol());
        callerJson.put(OS_VERSION_KEY, mGetRequestDependencyWrapper.getDeviceOSVersion());
        callerJson.put(HARDWARE_KEY, mGetRequestDependencyWrapper.getDeviceHardware() + "(" + mGetRequestDependencyWrapper.getDeviceOSVersion() + ")");
        return callerJson;
    }

    /**
     * Three cases, chosen by isFree and the selected board: a public-client block with ids, board
     * and optional SSO token; a board block with either OAuth or login credentials; or just an
     * empty user code. The locale is always included.
     */
    private static JSONObject getCustomerInfo(String key, boolean includeCurrentClientInfo) throws Exception {
        JSONObject customerJson = new JSONObject();
        customerJson.put(CLIENT_LOCALE_KEY, mSettingsHelperWrapper.getLanguage());
        if (mGetRequestDependencyWrapper.isFree()) {
            if (includeCurrentClientInfo) {
                if (!TextUtils.isEmpty(mSettingsHelperWrapper.getPublicClientContactId())) {
                    customerJson.put(CLIENT_CONTACT_ID_KEY, mSettingsHelperWrapper.getPublicClientContactId());
                } else if (!TextUtils.isEmpty(mSettingsHelperWrapper.getPublicClientLeadId())) {
                    customerJson.put(CLIENT_LEAD_ID_KEY, mSettingsHelperWrapper.getPublicClientLeadId());
                }

                if (!TextUtils.isEmpty(mSettingsHelperWrapper.getPublicClientAgentId())) {
                    customerJson.put(CLIENT_AGENT_ID_KEY, mSettingsHelperWrapper.getPublicClientAgentId());
                }
            }

            // The selected board takes precedence over the board id stored in the current user
            // info; if both are null, boardId is omitted.
            if (mGetRequestDependencyWrapper.getSelectedBoard() != null) {
                customerJson.put(USER_BOARD_KEY, mGetRequestDependencyWrapper.getSelectedBoard().getId());
            } else if (mGetRequestDependencyWrapper.getCurrentUserInfo() != null) {
                customerJson.put(USER_BOARD_KEY, mGetRequestDependencyWrapper.getCurrentUserInfo().getBoardId());
            }

            // The auth token is added only when getClientAppSsoToken returns a non-empty value;
            // null or empty leaves the key out.
            if (mSettingsHelperWrapper.isSocialLoginAvailable()) {
                String authToken = getClientAppSsoToken(key);
                if (!TextUtils.isEmpty(authToken)) {
                    customerJson.put(AUTH_TOKEN_KEY, authToken);
                }
            }
        } else if (mGetRequestDependencyWrapper.getSelectedBoard() != null) {
            // For non-free use with a selected board, "oauth" sends the user code and a computed
            // OAuth token, but only when authorization info exists. Any other algorithm sends the
            // stored login and password.
            String algo = mGetRequestDependencyWrapper.getSelectedBoard().getEncryptionAlgo();
            customerJson.put(ALGO_KEY, algo);
            customerJson.put(USER_BOARD_KEY, mGetRequestDependencyWrapper.getSelectedBoard().getId());
            if (algo.equals("oauth")) {
                AuthorizationInfo authorizationInfo = mGetRequestDependencyWrapper.getCurrentAuthorizationInfo();
                if (authorizationInfo != null) {
                    customerJson.put(USER_CODE_KEY, authorizationInfo.getUserCode());
                    customerJson.put(AUTH_TOKEN_KEY, getOauthTokenString(key, authorizationInfo));
                }
            } else {
                customerJson.put(USER_CODE_KEY, mSettingsHelperWrapper.getLogin());
                customerJson.put(USER_PASSWORD_KEY, mSettingsHelperWrapper.getPassword());
            }
        } else {
            // Non-free with no selected board: only the locale and an empty user code are sent.
            customerJson.put(USER_CODE_KEY, "");
        }

        return customerJson;
    }

    /**
     * "externalAuth" gets the social auth token. Any other service gets the prospects token only
     * if social login is enabled for that service name. Otherwise the result is null, and
     * getCustomerInfo then omits the auth token.
     */
    private static String getClientAppSsoToken(String serviceName) {
        String ssoToken;
        if ("externalAuth".equals(serviceName)) { // Get SocialAuthToken
            ssoToken = mSettingsHelperWrapper.getSocialLoginInfo().getSocialAuthToken();
        } else if (mSettingsHelperWrapper.isSocialLoginForMethodAvailable(serviceName)) { // Get Prospects token for external services
            ssoToken = mSettingsHelperWrapper.getSocialLoginInfo().getProspectsAuthToken();
        } else {
            ssoToken = null;
        }
        return ssoToken;
    }

    /**
     * Everything goes under a single root key equal to the service key. useSsoToken decides
     * whether the caller, customer and device blocks are built, and includeCurrentClientInfo
     * matters only inside the customer block. Any exception, for example from token generation, is
     * swallowed and null is returned, and the constructors then pass that null to Volley as the
     * body.
     */
    private static JSONObject getJsonRequestObject(final String key, Map<String, Object> criteria, Map<String, Object> extension, boolean includeCurrentClientInfo, boolean useSsoToken, String lastSync) {
        try {
            JSONObject mainJson = new JSONObject();
            JSONObject rootJson;

            // Add caller, customer and device infos to the request
            if (useSsoToken) {
                mainJson.put(CALLER_KEY, getCallerInfo(key));
                mainJson.put(CUSTOMER_KEY, getCustomerInfo(key, includeCurrentClientInfo));
                mainJson.put(DEVICE_KEY, getDeviceInfo());
            }

            // lastSync is omitted when it is null or empty.
            if (lastSync != null && lastSync.length() > 0) {
                mainJson.put(LAST_SYNC_KEY, lastSync);
            }

            if (criteria != null) {
                // Criteria are copied into a fresh HashMap, so JSONUtil always receives a HashMap
                // whatever Map type the caller passed; the converted result goes under "search".
                Map<String, Object> convertedCriteria = new HashMap<>();
                for (String criteriaKey : criteria.keySet()) {
                    convertedCriteria.put(criteriaKey, criteria.get(criteriaKey));
                }
                Object criteriaJson = JSONUtil.getJSONFromJava(convertedCriteria);
                mainJson.put(SEARCH_KEY, criteriaJson);
            }

            // Each extension entry becomes its own key beside caller, customer, device and search;
            // JSONObject.put replaces an existing value, so an extension named "search" would
            // overwrite the criteria.
            if (extension != null) {
                for (String extensionKey : extension.keySet()) {
                    Object convertedExtensionValue = extension.get(extensionKey);
                    Object extensionValue = JSONUtil.getJSONFromJava(convertedExtensionValue);
                    mainJson.put(extensionKey, extensionValue);
                }
            }

            rootJson = new JSONObject();
            rootJson.put(key, mainJson);

            // Only the full body is printed, and only while a debugger is attached.
            if (Debug.isDebuggerConnected() && useSsoToken) {
                Log.d(TAG, rootJson.toString());
            }
            return rootJson;
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Builds a UTC stamp to the hour: a four-digit year, then two-digit month, day and hour, ten
     * characters in all. One is added to the month because Calendar.MONTH counts from zero. The
     * offset expression evaluates to zero, so the first zone ID with a zero raw offset is used,
     * and the SimpleTimeZone has no daylight-saving rule. generateDerivedKey feeds this stamp in,
     * so derived keys change every UTC hour.
     */
    private static String getDateHeure() {
        String[] strIDs = TimeZone.getAvailableIDs(0 * 60 * 60 * 1000);
        SimpleTimeZone pdt = new SimpleTimeZone(0 * 60 * 60 * 1000, strIDs[0]);

        GregorianCalendar calendar = new GregorianCalendar(pdt);
        return String.format(Locale.US, "%02d%02d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY));
    }

    /**
     * Same construction as getDateHeure with minutes and seconds appended, fourteen characters;
     * only the device block uses it.
     */
    private static String getDateHeureMinSec() {
        String[] strIDs = TimeZone.getAvailableIDs(0 * 60 * 60 * 1000);
        SimpleTimeZone pdt = new SimpleTimeZone(0 * 60 * 60 * 1000, strIDs[0]);

        GregorianCalendar calendar = new GregorianCalendar(pdt);
        return String.format(Locale.US, "%02d%02d%02d%02d%02d%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /**
     * The signed text joins key, app version, protocol, client type and device id with "<". For
     * key k, version v, protocol p and device id d on a phone it is "k<v<p<android_phone<d". trim
     * strips the trailing line break that Base64.DEFAULT adds before the version suffix is
     * appended.
     */
    private static String getTokenString(String key) throws Exception {
        byte[] derivedKey = generateDerivedKey();

        String clientTypeString = (mGetRequestDependencyWrapper.isTablet() ? "android_tablet" : "android_phone");

        String httpUrl = key + "<" +
                mGetRequestDependencyWrapper.getAppVersion(true) + "<" +
                mGetRequestDependencyWrapper.getServiceProtocol() + "<" +
                clientTypeString + "<" +
                mGetRequestDependencyWrapper.getDeviceIdentifier();

        byte[] token = HMACGeneration.generateHMAC(derivedKey, httpUrl.getBytes(StandardCharsets.UTF_8));
        return new String(android.util.Base64.encode(token, android.util.Base64.DEFAULT)).trim() + SERVICE_TOKEN_VERSION;
    }

    /**
     * Signs the same "<"-joined text as getTokenString, then chains the result through the user
     * code and then the authorization nonce. Both must be non-null. The result has no version
     * suffix.
     */
    private static String getOauthTokenString(String key, AuthorizationInfo authorizationInfo) throws Exception {
        byte[] derivedKey = generateDerivedKey();

        String clientTypeString = (mGetRequestDependencyWrapper.isTablet() ? "android_tablet" : "android_phone");
        String httpUrl = key + "<" +
                mGetRequestDependencyWrapper.getAppVersion(true) + "<" +
                mGetRequestDependencyWrapper.getServiceProtocol() + "<" +
                clientTypeString + "<" +
                mGetRequestDependencyWrapper.getDeviceIdentifier();

        byte[] token = HMACGeneration.generateHMAC(
                HMACGeneration.generateHMAC(
                        HMACGeneration.generateHMAC(derivedKey,
                                httpUrl.getBytes(StandardCharsets.UTF_8)),
                        authorizationInfo.getUserCode().getBytes(StandardCharsets.UTF_8)),
                authorizationInfo.getAuthorizationNonce().getBytes(StandardCharsets.UTF_8));

        return new String(android.util.Base64.encode(token, android.util.Base64.DEFAULT)).trim();
    }

    /**
     * Starts from the Base64-decoded token key and chains three HMAC calls over the hourly UTC
     * stamp, the app id and the base URL. Each result becomes the first argument of the next call.
     * A change to any input, including the hour, gives a different key.
     */
    private static byte[] generateDerivedKey() throws Exception {
        return HMACGeneration.generateHMAC(HMACGeneration.generateHMAC(HMACGeneration.generateHMAC(
                        android.util.Base64.decode(mGetRequestDependencyWrapper.getTokenKey(), android.util.Base64.DEFAULT), getDateHeure().getBytes(StandardCharsets.UTF_8)),
                mGetRequestDependencyWrapper.getAppId().getBytes(StandardCharsets.UTF_8)), mGetRequestDependencyWrapper.getBaseUrl().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The cast is unchecked: element types are not verified here, so a mismatched T shows up only
     * when elements are read as T.
     */
    @SuppressWarnings("unchecked")
    protected static <T> ArrayList<T> toArray(Object object) {
        return (ArrayList<T>) RemoteServiceUtil.toArray(object);
    }

    /**
     * Collects the favorite listing ids and sends a GetVersionChange request with an empty
     * response handler. Nothing is queued if the triggering request has been canceled.
     */
    private static void doGetVersionChangeRequest(GetRequest currentRequest) {
        List<String> listingIds = mDatabaseHelperWrapper.getAllFavoritesListingsIdsForVersionChange();

        GetVersionChange request = new GetVersionChange(listingIds, new GetVersionChange.Response() {
        });

        if (!currentRequest.isCanceled()) {
            NetworkRequestHelper.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * Reads the "https" entry of the status block and stores it through the injected interactor
     * only when isHttpsUrl accepts it; anything else is ignored.
     */
    private static void saveOverridenUrls(Map<Object, Object> overridedUrls) {
        String httpsUrl = RemoteServiceUtil.getKeyValueAsString("https", overridedUrls);

        if (isHttpsUrl(httpsUrl)) {
            SetOverridenHttpsUrlInteractor interactor = KoinJavaComponent.<SetOverridenHttpsUrlInteractor>inject(SetOverridenHttpsUrlInteractor.class).getValue();
            interactor.execute(httpsUrl);
        }
    }

    private static boolean isHttpsUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        return "https".equalsIgnoreCase(uri.getScheme()) && !TextUtils.isEmpty(uri.getHost());
    }

    /**
     * Builds a fresh ActivateBrokerLink from the failed one's code, flags and listener, queues it,
     * and then clears the failed-request queue.
     */
    private static void sendRetryActivateBrokerLinkRequest(ActivateBrokerLink currentRequest) {
        // Redo request with same parameters and same listener
        ActivateBrokerLink request = new ActivateBrokerLink(currentRequest.getCode(), currentRequest.includeAuthenticatedUserInfo(), currentRequest.isFromUI(), currentRequest.getResponseListener());
        NetworkRequestHelper.getInstance().addToRequestQueue(request);
        NetworkRequestHelper.getInstance().clearFailedRequestQueue();
    }

    /**
     * The first callback ignores the button click; the second callback passed to showErrorDialog
     * starts the prospect login.
     */
    private static void showWarningMessageAndRedirectToLoginActivity(int code, String title, String message) {
        mGetRequestDependencyWrapper.showErrorDialog(code, title, message, (dialog, which) -> {
        }, dialog -> mGetRequestDependencyWrapper.startProspectLogin());
    }

    /**
     * The Koin-provided Context is cast to Activity. A non-Activity context or any other exception
     * silently shows nothing. The dialog cannot be cancelled, so it closes only through the Retry
     * button, which runs the listener.
     */
    private static void showErrorAndRetryDialog(String message, DialogInterface.OnClickListener listener) {
        try {
            Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
            if (!((Activity) context).isFinishing()) {
                final AlertDialog errorDialog = new MaterialAlertDialogBuilder(context).create();
                errorDialog.setMessage(message);
                errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, mGetRequestDependencyWrapper.getCommonRetryString(), listener);
                errorDialog.setCancelable(false);
                errorDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a three-button dialog for device-limit and deactivation errors: Cancel wipes local
     * data and restarts the app, Retry requeues currentRequest, and the portal button opens
     * mobilePortalButtonUrl. Any dialog still showing from an earlier call is replaced first.
     */
    private static void showMobilePortalDialog(GetRequest currentRequest, int code, String title, String message, String buttonText) {
        String dialogPositiveButtonText;
        DialogInterface.OnClickListener dialogClickListener;

        // If the dialog was already created, dismiss the current instance
        if (mCurrentAlertDialog != null && mCurrentAlertDialog.isShowing()) {
            // An earlier dialog is dismissed only while its Activity is still alive, but the
            // reference is dropped in every case.
            if (mCurrentAlertDialog.getContext() instanceof Activity
                    && !((Activity) mCurrentAlertDialog.getContext()).isDestroyed()
                    && !((Activity) mCurrentAlertDialog.getContext()).isFinishing()) {
                mCurrentAlertDialog.dismiss();
            }
            mCurrentAlertDialog = null;
        }

        // Fall back to the default button text
        if (TextUtils.isEmpty(buttonText)) {
            // An empty or null button text from the server falls back to the common OK string.
            dialogPositiveButtonText = mGetRequestDependencyWrapper.getCommonOkString();
        } else {
            dialogPositiveButtonText = buttonText;
        }

        // A no-op placeholder; the real actions are attached in onShow.
        dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing
            }
        };

        // On Lollipop and newer, Cancel sits in the positive slot, the portal text in the neutral
        // slot and Retry in the negative slot. Older versions put the portal text in the positive
        // slot, Cancel in the negative slot and Retry in the neutral slot. onShow maps actions per
        // slot to match, so each label keeps its action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Lazy<Context> lazy = KoinJavaComponent.<Context>inject(Context.class);
            mCurrentAlertDialog = new MaterialAlertDialogBuilder(lazy.getValue())
                    .setCancelable(false)
                    .setTitle(mGetRequestDependencyWrapper.getErrorMessageTitle(code, title))
                    .setMessage(message)
                    .setPositiveButton(mGetRequestDependencyWrapper.getCommonCancelString(), dialogClickListener)
                    .setNeutralButton(dialogPositiveButtonText, dialogClickListener)
                    .setNegativeButton(mGetRequestDependencyWrapper.getCommonRetryString(), dialogClickListener)
                    .create();
        } else {
            Lazy<Context> lazy = KoinJavaComponent.<Context>inject(Context.class);
            mCurrentAlertDialog = new MaterialAlertDialogBuilder(lazy.getValue())
                    .setCancelable(false)
                    .setTitle(mGetRequestDependencyWrapper.getErrorMessageTitle(code, title))
                    .setMessage(message)
                    .setPositiveButton(dialogPositiveButtonText, dialogClickListener)
                    .setNegativeButton(mGetRequestDependencyWrapper.getCommonCancelString(), dialogClickListener)
                    .setNeutralButton(mGetRequestDependencyWrapper.getCommonRetryString(), dialogClickListener)
                    .create();
        }

        // Set the listener to call
        mCurrentAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Setting click listeners directly on the dialog's buttons replaces AlertDialog's
                // own handling, which would otherwise dismiss the dialog; that is why each handler
                // method dismisses mCurrentAlertDialog itself.
                Button neutralButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);
                Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);

                // Common listener to dialog
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    positiveButton.setOnClickListener(v -> cancelButtonLogic((Activity) KoinJavaComponent.<Context>inject(Context.class).getValue()));
                    negativeButton.setOnClickListener(v -> retryButtonLogic(currentRequest));
                    neutralButton.setOnClickListener(v -> positiveButtonLogic((Activity) KoinJavaComponent.<Context>inject(Context.class).getValue()));
                } else {
                    positiveButton.setOnClickListener(v -> positiveButtonLogic((Activity) KoinJavaComponent.<Context>inject(Context.class).getValue()));
                    negativeButton.setOnClickListener(v -> cancelButtonLogic((Activity) KoinJavaComponent.<Context>inject(Context.class).getValue()));
                    neutralButton.setOnClickListener(v -> retryButtonLogic(currentRequest));
                }

                // Auto align the layout on one line when the text is constrained.
                Context context = KoinJavaComponent.<Context>inject(Context.class).getValue();
                // Assumes the buttons' parent is a LinearLayout and forces it horizontal, so the
                // three buttons share one row.
                LinearLayout buttonLayout = (LinearLayout) negativeButton.getParent();
                buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
                float currentDensity = context.getResources().getDisplayMetrics().density;

                // If the current device screen size is small font size should be smaller (TextSize is constrained to smaller number here)
                if ((currentDensity <= 2.0f) && !mGetRequestDependencyWrapper.isTablet()) {
                    positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                    negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                    neutralButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
                }

                // Invalidate the dialog display
                positiveButton.invalidate();
                negativeButton.invalidate();
                neutralButton.invalidate();
            }
        });
        mCurrentAlertDialog.show();
    }

    // Action to call when pressing the retry btn
    private static void retryButtonLogic(GetRequest currentRequest) {
        mCurrentAlertDialog.dismiss();
        NetworkRequestHelper.getInstance().addToRequestQueue(currentRequest);
    }

    // Action to call when pressing the cancel btn
    private static void cancelButtonLogic(Activity activity) {
        mCurrentAlertDialog.dismiss();
        mGetRequestDependencyWrapper.cleanLocalData();
        mServiceUtilWrapper.restartApplication(false, activity);
    }

    // Action to call when pressing the custom positive btn
    private static void positiveButtonLogic(Activity activity) {
        mCurrentAlertDialog.dismiss();
        String currentLanguage = mSettingsHelperWrapper.getLanguage();
        String formattedUrl = String.format(mobilePortalButtonUrl, currentLanguage);

        Intent webIntent = new Intent(Intent.ACTION_VIEW);
        webIntent.setData(Uri.parse(formattedUrl));
        activity.startActivity(webIntent);
    }

    /**
     * Holds the two Volley callbacks for one request. Subclasses implement onResponse for success
     * and onResponseWithError for server or network errors. The request field is filled by the
     * GetRequest constructor through setRequest.
     */
    public abstract static class ResponseListener {
        private Response.Listener<JSONObject> commSuccessListener;
        private Response.ErrorListener commErrorListener;
        private GetRequest request;

        /**
         * The key must equal the root key the server echoes back, since the success lambda looks
         * up responseMap.get(key); a missing entry is reported as an empty response for that key.
         */
        public ResponseListener(final String key) {
            // Default response handling which can be modify below
            commSuccessListener = response -> {
                // The metric is recorded as 200 before parsing, even when the status block later
                // reports an error.
                request.stopTracingRequest(HttpURLConnection.HTTP_OK);

                if (response != null) {
                    try {
                        if (Debug.isDebuggerConnected()) {
                            Log.d(TAG, response.toString());
                        }

                        Map<Object, Object> responseMap = (Map<Object, Object>) JSONUtil.getJavaFromJSON(response);
                        Map<String, Object> keyedValueMap = (Map<String, Object>) responseMap.get(key);
                        if (keyedValueMap != null) {
                            Map statusMap = (Map) keyedValueMap.get(RESPONSE_KEY_STATUS);

                            String statusCode = RemoteServiceUtil.getKeyValueAsString(StatusKey.CODE.getKey(), statusMap);
                            String title = RemoteServiceUtil.getKeyValueAsString(StatusKey.TITLE.getKey(), statusMap);
                            String message = RemoteServiceUtil.getKeyValueAsString(StatusKey.MESSAGE.getKey(), statusMap);
                            Map button = (Map) statusMap.get(StatusKey.BUTTON.getKey());

                            // Default values
                            String mobilePortalButtonString = mGetRequestDependencyWrapper.getRequestErrorMobilePortalButtonString();
                            mobilePortalButtonUrl = mGetRequestDependencyWrapper.getMobilePortalUrl();

                            // Valid passed values
                            if (button != null) {
                                // Only the first entry of the button map is used: its key becomes
                                // the button label and its value becomes the portal URL.
                                Map.Entry<String, String> mobilePortalButtonEntry = (Map.Entry<String, String>) button.entrySet().iterator().next();
                                String mobilePortalButtonKey = mobilePortalButtonEntry.getKey();
                                mobilePortalButtonString = mobilePortalButtonKey;
                                mobilePortalButtonUrl = mobilePortalButtonEntry.getValue();
                            }

                            mCrashReportingHelperWrapper.logMessage(keyedValueMap.toString());

                            // Get number of results for future pagination
                            Object nbResObj = statusMap.get(StatusKey.NUMBER_OF_RESULTS.getKey());
                            // The count from "nbRes" is passed to onResponse for pagination; when
                            // it is absent the count is 0.
                            int resultCount = nbResObj != null ? Integer.parseInt(nbResObj.toString()) : 0;

                            // Message might be a dynamic array or a simple string
                            Object messageObject = statusMap.get(StatusKey.MESSAGE.getKey());
                            // A list such as ["A", "B", "C"] becomes "A B C"; a plain string
                            // replaces the earlier value; any other type keeps the value from
                            // getKeyValueAsString.
                            if (messageObject != null) {
                                if (messageObject instanceof ArrayList) {
                                    Object[] errorMessages = ((ArrayList) messageObject).toArray();
                                    message = (String) errorMessages[0];
                                    for (int i = 1; i < errorMessages.length; i++) {
                                        message = message.concat(" " + errorMessages[i]);
                                    }
                                } else if (messageObject instanceof String) {
                                    message = (String) messageObject;
                                }
                            }

                            String detailedMessage = RemoteServiceUtil.getKeyValueAsString(StatusKey.DETAILED_MESSAGE.getKey(), statusMap);
                            String refValuesVersion = RemoteServiceUtil.getKeyValueAsString(StatusKey.REF_VALUES_VERSION.getKey(), statusMap);

                            // Get version checker to check ref values synchro
                            if (refValuesVersion != null && !(request instanceof GetBrandingAccessCode) && !(request instanceof ActivateBrokerLink)) { // Ignore for access code request which doesn't need refvalues
                                if (!(request instanceof GetRefValues)) {
                                    if (request instanceof GetVersionChange) {
                                        // No version check necessary
                                    } else if (mSettingsHelperWrapper.hasRefValuesVersion() && !refValuesVersion.equalsIgnoreCase(mSettingsHelperWrapper.getRefValuesVersion())) {
                                        doGetVersionChangeRequest(request);
                                        // No need to continue
                                        return;
                                    }
                                } else {
                                    mSettingsHelperWrapper.saveRefValuesVersion(refValuesVersion, null, true);
                                }
                            }

                            // Check response status code
                            if (!"0".equals(statusCode)) {
                                int code = -1;
                                try {
                                    code = statusCode.length() > 0 ? Integer.parseInt(statusCode) : -1;
                                } catch (NumberFormatException ex) {
                                }

                                if (code == WARNING_CODE) { // Warnings still allow getting response's content
                                    onResponseWithError(request, WARNING_CODE, title, message);
                                } else if (code == ERROR_CODE_BOARD_CHANGED_ID) {
                                    // Refresh RefValues list since board has changed
                                    doGetVersionChangeRequest(request);
                                } else if (code == ERROR_CODE_PUBLIC_ACCESS_CODE_DISABLED
                                        || code == ERROR_CODE_AGENT_DISABLED
                                        || code == ERROR_CODE_PUBLIC_ACCESS_CODE_NOT_VALID) {
                                    // The stored client info is cleared only if the static flag
                                    // says the last client-info request included it; the warning
                                    // and login redirect happen either way.
                                    clearClientAppAuthenticationInfo();
                                    showWarningMessageAndRedirectToLoginActivity(code, title, message);
                                } else if (code == ERROR_CODE_INVALID_CREDENTIALS
                                        || code == ERROR_CODE_USER_NOT_FOUND
                                        || code == ERROR_CODE_BOARD_INVALID_ID
                                        || code == ERROR_CODE_INVALID_OAUTH) {
                                    // Allow authentication request without affecting current auth info
                                    if (request instanceof RequestFromUiInterface && ((RequestFromUiInterface) request).isFromUI()) {
                                        onResponseWithError(request, code, title, message);
                                    } else {
                                        if (!mGetRequestDependencyWrapper.isFree()) {
                                            // Clear credentials
                                            mSettingsHelperWrapper.clearLoginInfos(false);
                                            mGetRequestDependencyWrapper.clearCurrentAuthorizationInfo();
                                        } else {
                                            // Clear public client infos
                                            mSettingsHelperWrapper.clearPublicClientInfos(true, true);

                                            // Clear user info
                                            mGetRequestDependencyWrapper.cleanCurrentUserInfo();
                                            mGetRequestDependencyWrapper.clearUserPicture();
                                        }
                                        showWarningMessageAndRedirectToLoginActivity(code, title, message);
                                    }
                                } else if (code == ERROR_CODE_DEVICE_LIMIT_REACHED && !mGetRequestDependencyWrapper.isFree()
                                        && !TextUtils.isEmpty(mGetRequestDependencyWrapper.getMobilePortalUrl())) {
                                    // Display mobile portal dialog
                                    showMobilePortalDialog(request, code, title, message, mobilePortalButtonString);
                                } else if (code == ERROR_CODE_DEVICE_DEACTIVATED && !mGetRequestDependencyWrapper.isFree()
                                        && !TextUtils.isEmpty(mGetRequestDependencyWrapper.getMobilePortalUrl())) {
                                    // Display mobile portal dialog
                                    showMobilePortalDialog(request, code, title, message, mobilePortalButtonString);
                                } else if (code == ERROR_CODE_INVALID_SERVER_URL) {
                                    // Replace base WS url by fallback and retry activate broker link request (assuming that's when ERROR_CODE_INVALID_SERVER_URL occurs)
                                    saveOverridenUrls(statusMap);
                                    // The override URL is saved only if it passes isHttpsUrl, but
                                    // the retry is queued either way.
                                    sendRetryActivateBrokerLinkRequest((ActivateBrokerLink) request);
                                } else {
                                    // Handle a response error
                                    // general error
                                    onResponseWithErrorAndLogs(request, code, title, message, detailedMessage, new Exception("General web service error occurred"));
                                }
                            } else {
                                // Let get request instances parse data from received json
                                onResponse(request, keyedValueMap, resultCount);
                            }
                        } else { // Empty response object
                            // The reply parsed, but it had no entry under this request's key.
                            String description = mGetRequestDependencyWrapper.getRequestErrorEmptyResponseForKeyString(key);
                            onResponseWithErrorAndLogs(request, -1, null, description, null, new Exception("Empty response object"));
                        }
                    } catch (JSONException e) {
                        // JSON failures and other failures get different descriptions; both are
                        // logged and reported with code -1 and no title.
                        String description = mGetRequestDependencyWrapper.getRequestErrorFormattingJsonString();
                        onResponseWithErrorAndLogs(request, -1, null, description, null, e);
                    } catch (Exception ex) {
                        String description = mGetRequestDependencyWrapper.getRequestErrorHandlingResponseString();
                        onResponseWithErrorAndLogs(request, -1, null, description, null, ex);
                    }
                } else { // Empty json response object
                    String description = mGetRequestDependencyWrapper.getRequestErrorEmptyResponseString();
                    onResponseWithErrorAndLogs(request, -1, null, description, null, new Exception("Empty JSON response object"));
                }
            };

            commErrorListener = error -> {
                // Every failure is recorded in the metric as 504, whatever the actual cause.
                request.stopTracingRequest(HttpURLConnection.HTTP_GATEWAY_TIMEOUT);

                // A canceled request gets no callback and no dialog.
                if (!request.isCanceled()) {
                    Context appContext = mGetRequestDependencyWrapper.getAppContext();
                    String errorMessage = error.getMessage();
                    // The Volley error's own message is used when no app context is available.
                    if (appContext != null) {
                        errorMessage = mServiceUtilWrapper.getMessageForError(error, appContext.getResources());
                    }

                    mCrashReportingHelperWrapper.logVolleyNetworkError(request, error);

                    // A NetworkError is not reported to the listener. The request is added to the
                    // failed queue, and the retry dialog opens only when it is the first entry, so
                    // later failures just join the queue. Retry resends every request in the list
                    // and clears the queue. Other errors go to onResponseWithError with code -1.
                    if (error instanceof NetworkError) {
                        final GetRequest failedRequest = request;
                        NetworkRequestHelper.getInstance().addToFailedRequestQueue(failedRequest);
                        final List<GetRequest> failedRequestsList = NetworkRequestHelper.getInstance().getFailedRequestQueue();
                        // Unwanted execution of the dialog if executed more than once when multiple errors appear
                        if (failedRequestsList.size() == 1) {
                            showErrorAndRetryDialog(errorMessage, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    for (GetRequest cachedFailedRequest : failedRequestsList) {
                                        NetworkRequestHelper.getInstance().addToRequestQueue(cachedFailedRequest);
                                    }

                                    NetworkRequestHelper.getInstance().clearFailedRequestQueue();
                                }
                            });
                        }
                    } else {
                        onResponseWithError(request, -1, null, errorMessage);
                    }
                }
            };
        }

        /**
         * Null message and detail become empty strings for the log only; the listener still
         * receives the original, possibly null, message.
         */
        private void onResponseWithErrorAndLogs(GetRequest request, int code, String title, String message, String detailedMessage, Exception ex) {
            mCrashReportingHelperWrapper.logGetRequestError(request, requestStartTime, new Date(), code, getValueOrEmpty(message), getValueOrEmpty(detailedMessage), ex);
            onResponseWithError(request, code, title, message);
        }

        public Response.Listener<JSONObject> getCommSuccessListener() {
            return commSuccessListener;
        }

        public Response.ErrorListener getCommErrorListener() {
            return commErrorListener;
        }

        /**
         * Returns the {@link GetRequest} attached to this {@link com.quanelor.remotedatasource.getrequests.GetRequest.ResponseListener}
         *
         * @return {@link GetRequest}
         */
        public GetRequest getRequest() {
            return request;
        }

        /**
         * Called by the GetRequest constructors; both lambdas dereference this field, so a
         * listener used before it is set would fail on the first reply.
         */
        public void setRequest(GetRequest request) {
            this.request = request;
        }

        public abstract void onResponse(GetRequest request, Map<String, Object> keyedValueMap, int resultCount);

        public abstract void onResponseWithError(GetRequest request, int code, String title, String message);

        /**
         * Runs only when the static flag says client info was sent. Besides clearing client and
         * user data, it re-enables the lead creation form.
         */
        private void clearClientAppAuthenticationInfo() {
            if (doesCurrentClientInfoIncludedInRequest()) {
                mSettingsHelperWrapper.clearPublicClientInfos(true, true);

                // Clear user info
                mGetRequestDependencyWrapper.cleanCurrentUserInfo();
                mGetRequestDependencyWrapper.clearUserPicture();

                // Allows create lead from the branding UI
                mSettingsHelperWrapper.setDemiBrandingCreateLeadFormDisabled(false);
            }
        }

        private String getValueOrEmpty(String string) {
            return (string == null) ? "" : string;
        }
    }

    /**
     * Keys read from the "status" object inside each reply's keyed map.
     */
    private enum StatusKey {
        CODE("code"),
        SUBCODE("subcode"),
        NUMBER_OF_RESULTS("nbRes"),
        TITLE("title"),
        MESSAGE("message"),
        DETAILED_MESSAGE("detail"),
        REF_VALUES_VERSION("ver"),
        BUTTON("buttons");

        private final String key;

        StatusKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
