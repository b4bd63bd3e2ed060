/*
 * Shows the HTML messages received through the intent in a WebView, one message per page, and
 * records what the user did with them. Page scripts call the bridge registered as Android to move
 * between messages, flip the do-not-show-again flag, close, or jump to a settings or store screen.
 * When each page finishes loading, a generated script tells it which navigation buttons to show,
 * and the message is stamped with a last viewed date. finish writes every message back to the
 * database, so flags and dates set during the visit are saved when the activity closes through it.
 */
package com.alsavia.ui.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.quanelor.core.DataUtil;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.alsavia.R;
import com.alsavia.data.WebMessage;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.extensionfunctions.ContextExtensionFunctionKt;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.SettingsActivity;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.SelectListingsColorActivity;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.SocialNetworkActivity;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class WebMessageActivity extends BaseAppCompatActivity {
    /**
     * Keys for intent extras; each key is the constant's own name.
     */
    public enum IntentKey {
        WEB_MESSAGES_LIST;

        public String getKey() {
            return name();
        }
    }

    private enum WebElement {
        DNS_INPUT_DIV("donotshow"),
        DNS_INPUT("dnsinput"),
        PREVIOUS_BUTTON("previousbutton"),
        NEXT_BUTTON("nextbutton"),
        CLOSE_BUTTON("closebutton");

        private String mId;

        WebElement(String pId) {
            this.mId = pId;
        }

        public String getId() {
            return this.mId;
        }
    }

    private enum GoToKey {
        SETTINGS("settings"),
        SETTINGS_FACEBOOK("settings.facebook"),
        SETTINGS_BRAND_AND_SHARE("settings.brandandshare"),
        UPDATE_APP("update.app"),
        UNDEFINED("");

        private String key;

        GoToKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return this.key;
        }

        /**
         * Maps a key sent by a page to its constant by exact match. An unknown or null key gives
         * UNDEFINED, and so does an empty one, since that is UNDEFINED's own key.
         */
        public static GoToKey fromKey(String key) {
            for (GoToKey parameter : values()) {
                if (parameter.getKey().equals(key)) {
                    return parameter;
                }
            }
            return UNDEFINED;
        }
    }

    /**
     * Index into mWebMessagesList of the message being shown. The bridge moves it, and the load,
     * script and save paths read it.
     */
    private int pCurrentWebMessageIndex = 0;
    private WebView mWebView;
    /**
     * Stays empty unless the intent carries the list; when empty, onStart finds nothing to show
     * and finishes at once.
     */
    private ArrayList<WebMessage> mWebMessagesList = new ArrayList<>();

    @Override
    protected int getActivityLayout() {
        return R.layout.web_message_main;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(IntentKey.WEB_MESSAGES_LIST.getKey())) {
            mWebMessagesList = (ArrayList<WebMessage>) extras.getSerializable(IntentKey.WEB_MESSAGES_LIST.getKey());
        }

        mWebView = findViewById(R.id.messageWebView);
        final JavaScriptInterface jsInterface = new JavaScriptInterface();
        // Page scripts reach the JavaScriptInterface methods through the name Android.
        mWebView.addJavascriptInterface(jsInterface, "Android");

        final ProgressBar progressBar = findViewById(R.id.progressBar);
        mWebView.setWebViewClient(new CustomWebViewClient(progressBar));
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSaveFormData(false);

        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.setClickable(false);

        // don't cache
        mWebView.getSettings().setAppCacheEnabled(false);
        mWebView.clearCache(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads the current index rather than 0, so on return to this activity the user sees the
        // message they were on.
        loadHtmlContent(this.pCurrentWebMessageIndex);
    }

    private void loadHtmlContent(int pPageindex) {
        // An index past the end means the last message was passed, so the activity closes and
        // saves.
        if (pPageindex < this.mWebMessagesList.size()) {
            this.mWebView.loadDataWithBaseURL(null, replaceAppVersion(mWebMessagesList.get(pPageindex).getContent()), "text/html", "utf-8", null);
        } else {
            this.finish();
        }
    }

    /**
     * Fills the page's empty version variable: the text var appVersion = "" gets the app version
     * between its quotes. Every occurrence is replaced, and a page without that exact text is left
     * unchanged.
     */
    private String replaceAppVersion(String pHtmlContent) {
        String stringTemplate = "var appVersion = \"\"";
        pHtmlContent = pHtmlContent.replace(stringTemplate, "var appVersion = \"" + this.getAppVersion() + "\"");
        return pHtmlContent;
    }

    /**
     * Builds a javascript: URL that calls the page's own functions to set up its controls. With
     * three messages, index 0 shows Next, index 1 shows Previous and Next, and index 2 shows
     * Previous and Close. A single message shows only Close. CheckDontShowAgain is added when the
     * flag is already set, so the page's box matches the stored state. An index out of range
     * yields an empty string.
     */
    private String getInterfaceInitScriptForHtml() {
        String initInterface = "";
        if (this.pCurrentWebMessageIndex < this.mWebMessagesList.size()) {
            initInterface = "javascript:(function () {\n";
            initInterface += (this.pCurrentWebMessageIndex != 0) ? "ShowPreviousButton();\n" : "";
            initInterface += (this.mWebMessagesList.size() > 1 && this.pCurrentWebMessageIndex < this.mWebMessagesList.size() - 1) ? "ShowNextButton();\n" : "";
            initInterface += (this.pCurrentWebMessageIndex == this.mWebMessagesList.size() - 1) ? "ShowCloseButton();\n" : "";
            initInterface += (this.mWebMessagesList.get(this.pCurrentWebMessageIndex).getDoNotShowAgain()) ? "CheckDontShowAgain()\n;" : "";
            initInterface += "})()";
        }

        return initInterface;
    }

    private String getAppVersion() {
        return ContextExtensionFunctionKt.getAppVersion(getApplicationContext(), false);
    }

    /**
     * Called from the bridge thread. It only flips the flag in memory, and finish later persists
     * it.
     */
    private void onToggleDoNotShowAgain() {
        WebMessage currentWebMessage = this.mWebMessagesList.get(this.pCurrentWebMessageIndex);
        currentWebMessage.setDoNotShowAgain(!currentWebMessage.getDoNotShowAgain());
        this.mWebMessagesList.set(this.pCurrentWebMessageIndex, currentWebMessage);
    }

    /**
     * Bridge methods run on a WebView background thread, while WebView loads must run on the UI
     * thread, so the change is posted there. The page gets its previous button only when the index
     * isn't 0.
     */
    private void onPreviousButtonCall() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pCurrentWebMessageIndex--;
                loadHtmlContent(pCurrentWebMessageIndex);
            }
        });
    }

    /**
     * Going past the last message makes loadHtmlContent finish the activity.
     */
    private void onNextButtonCall() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pCurrentWebMessageIndex++;
                loadHtmlContent(pCurrentWebMessageIndex);
            }
        });
    }

    /**
     * Each accepted destination starts its screen, marks the current message do-not-show-again and
     * finishes, which saves the message. The Facebook screen needs a non-empty app id, and the
     * brand screen needs the SEND_LISTING_COLORS permission. When either is missing, or the key is
     * unknown, a toast says the feature is unavailable and the message stays open.
     */
    private void onGoToCall(String goToKey) {
        boolean messageValided = false;
        switch (GoToKey.fromKey(goToKey)) {
            case SETTINGS: {
                Intent intent = new Intent(this, SettingsActivity.class);
                intent.putExtra(SettingsActivity.IntentKey.VIEWMODE.getKey(), SettingsActivity.ViewMode.SETTINGS);
                startActivity(intent);
                messageValided = true;
                break;
            }
            case SETTINGS_FACEBOOK:
                if (!DataUtil.isEmpty(SettingsHelper.getFacebookAppId())) {
                    Intent intent = new Intent(this, SocialNetworkActivity.class);
                    startActivity(intent);
                    messageValided = true;
                }
                break;
            case SETTINGS_BRAND_AND_SHARE:
                Lazy<IsUserFeatureAllowedInteractor> isFeatureAllowedInteractor = KoinJavaComponent.inject(IsUserFeatureAllowedInteractor.class);
                if (isFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.SEND_LISTING_COLORS)) {
                    Intent intent = new Intent(this, SelectListingsColorActivity.class);
                    startActivity(intent);
                    messageValided = true;
                }
                break;
            case UPDATE_APP:
            {
                // The store case finishes without marking the message, so its flag stays as the
                // user left it, though finish still saves it.
                final String appPackageName = getPackageName();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                finish();
                return;
            }
            case UNDEFINED:
            default:
                break;
        }

        if (messageValided) {
            WebMessage currentWebMessage = this.mWebMessagesList.get(this.pCurrentWebMessageIndex);
            currentWebMessage.setDoNotShowAgain(true);
            this.mWebMessagesList.set(this.pCurrentWebMessageIndex, currentWebMessage);

            finish();
        } else {
            AppToast.makeText(this, R.string.web_message_error_feature_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    private class CustomWebViewClient extends WebViewClient {
        private ProgressBar mProgressBar;

        CustomWebViewClient(ProgressBar pProgressBar) {
            this.mProgressBar = pProgressBar;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL is handed to whatever app views it, and the WebView doesn't load it.
            // Only an empty URL stays in the WebView, which shows the progress bar.
            if(!TextUtils.isEmpty(url)) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                return true;
            } else {
            this.mProgressBar.setVisibility(View.VISIBLE);
            return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Runs the setup script once the page has finished loading, so the page's functions
            // exist when it is called.
            view.loadUrl(getInterfaceInitScriptForHtml());
            this.mProgressBar.setVisibility(View.GONE);

            // Stamps the message on screen; the date reaches the database on finish.
            mWebMessagesList.get(pCurrentWebMessageIndex).setLastViewedDate(new Date());
        }
    }

    /**
     * Methods the page calls through the Android bridge. They run off the UI thread.
     */
    private class JavaScriptInterface {
        @JavascriptInterface
        public void DoDontShowAgain() {
            onToggleDoNotShowAgain();
        }

        @JavascriptInterface
        public void DoPrevious() {
            onPreviousButtonCall();
        }

        @JavascriptInterface
        public void DoNext() {
            onNextButtonCall();
        }

        @JavascriptInterface
        public void DoClose() {
            // Closes through finish, so all messages are saved.
            finish();
        }

        @JavascriptInterface
        public void DoGoTo(String goToKey) {
            onGoToCall(goToKey);
        }

        @JavascriptInterface
        public void DoUpdateApp() {
            // Takes the same path as DoGoTo with the store key.
            onGoToCall(GoToKey.UPDATE_APP.getKey());
        }
    }

    @Override
    public void onBackPressed() {
        // Has to read the last message and validate it
        if (this.pCurrentWebMessageIndex == this.mWebMessagesList.size() - 1) {
            // Back is ignored on every earlier message. On the last one, the default handling
            // closes the activity.
            super.onBackPressed();
        }
    }

    /**
     * Writes every message back through DatabaseHelper before closing, whether it was read or not,
     * carrying any flags and viewed dates changed here.
     */
    @Override
    public void finish() {
        DatabaseHelper dbHelper = DatabaseHelper.getInstance();
        for (WebMessage message : this.mWebMessagesList) {
            dbHelper.updateWebMessage(message);
        }
        super.finish();
    }

}
