/*
 * Runs the app's launch and sign-in flow. It checks the network and Google Play services,
 * downloads the board list, then sends the user to one of several screens: an application type
 * choice, a province and board picker, a user/password or OAuth web login, or a client access code
 * screen. After that it loads referential values, checks the app version, fetches user info and
 * asks for the terms before the main screen opens. Screens are swapped in place with
 * setContentView, and mCurrentLoginScreenStatus records which one is showing so the back button
 * and initialiseSplashView can react to it. Network callbacks and LiveData observers chain the
 * steps, and FromRequestKey tells boardListUpdated which step asked for a board reload.
 * SplashThread works with the mGoToMainMenu and mMustWaitSplashScreen flags to hold the main
 * screen until the splash has shown for a minimum time.
 */
package com.alsavia.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanelor.core.DataUtil;
import com.quanelor.data.AuthorizationInfo;
import com.quanelor.data.HostType;
import com.quanelor.data.Language;
import com.quanelor.data.UserInfo;
import com.quanelor.data.ViewTourConfig;
import com.quanelor.data.applicationconfig.ApplicationConfig;
import com.quanelor.data.board.Board;
import com.quanelor.data.board.BoardInfo;
import com.quanelor.data.branding.BrandingBanner;
import com.quanelor.data.branding.BrandingConfig;
import com.quanelor.data.sociallogin.SocialLoginInfo;
import com.quanelor.data.version.Version;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.applicationconfig.SetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.board.ClearCurrentBoardInteractor;
import com.quanelor.interactor.board.GetCurrentBoardInteractor;
import com.quanelor.interactor.board.SetCurrentBoardInteractor;
import com.quanelor.interactor.branding.current.ClearCurrentBrandingConfigInteractor;
import com.quanelor.interactor.branding.current.UpdateCurrentBrandingConfigInteractor;
import com.quanelor.interactor.device.SetDeviceNameInteractor;
import com.quanelor.interactor.device.SetDeviceUIDInteractor;
import com.quanelor.interactor.device.SetOSLanguageInteractor;
import com.quanelor.interactor.device.SetOSTimeFormatInteractor;
import com.quanelor.interactor.device.SetOSTimeZoneInteractor;
import com.quanelor.interactor.hosttype.GetCurrentHostTypeInteractor;
import com.quanelor.interactor.hosttype.SetCurrentHostTypeInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.interactor.language.SetCurrentLanguageInteractor;
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor;
import com.quanelor.interactor.refvalues.appversion.GetAppVersionInteractor;
import com.quanelor.interactor.sociallogin.GetSocialLoginInfoInteractor;
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor;
import com.quanelor.interactor.urlinteractor.ResetForceUseAppConfigUrlInteractor;
import com.quanelor.interactor.user.current.CleanCurrentUserInfoInteractor;
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor;
import com.quanelor.interactor.user.current.SetUserIdInteractor;
import com.quanelor.interactor.user.current.SetUserNameInteractor;
import com.quanelor.interactor.user.current.SetUserTypeInteractor;
import com.quanelor.remotedatasource.getrequests.ActivateBrokerLink;
import com.quanelor.remotedatasource.getrequests.GetRefValues;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.getuserinfo.GetUserInfo;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.data.Device;
import com.alsavia.data.PushConfig;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.databinding.LoginAppMinVersionErrorBinding;
import com.alsavia.databinding.LoginMainBinding;
import com.alsavia.databinding.LoginNetworkProblemBinding;
import com.alsavia.databinding.LoginSelectApplicationTypeBinding;
import com.alsavia.databinding.LoginSelectBoardBinding;
import com.alsavia.databinding.LoginWelcomeScreenBinding;
import com.alsavia.databinding.LoginWithCodeBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil.TrackedScreen;
import com.alsavia.firebase.crash_reporting.CrashReportingHelper;
import com.alsavia.network.DeactivateBrokerLink;
import com.alsavia.network.GetActivateBrokerLinkMsg;
import com.alsavia.network.GetBadgeCount;
import com.alsavia.network.UpdatePushConfig;
import com.alsavia.network.error.ServiceErrorObserver;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.component.CustomNumberPicker;
import com.alsavia.ui.common.component.GetBrandingAccessCodeFragment;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.lead.CreateLeadActivity;
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.TermsOfUserAgreement;
import com.alsavia.ui.userinfo.UserInfoViewModel;
import com.alsavia.ui.userinfo.UserInfoViewModelFactory;
import com.alsavia.ui.utils.BadgeUtil;
import com.alsavia.ui.utils.BitmapUtil;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.FileUtil;
import com.alsavia.ui.utils.ServiceUtil;
import com.alsavia.ui.utils.ShowHideAnimationHelper;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;
import com.alsavia.ui.viewtour.ViewTourActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Lazy;

import org.joda.time.DateTime;

import static org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel;
import static org.koin.java.KoinJavaComponent.inject;

/**
 * First Activity called of this application
 * it shows the splash screen logo then check if previous settings have
 * already been saved and make sure there is a working internet connection.
 */

public class ProspectsLogin extends BaseAppCompatActivity implements OnMapReadyCallback {
    /**
     * Fade-in length in milliseconds that setSplashScreenBitmap passes to ShowHideAnimationHelper
     * when the splash image becomes visible.
     */
    private static final int SPLASH_FADE_IN_DURATION = 500; //ms
    /**
     * SplashThread adds 100 ms to mWaitedTime on each pass, so it clears this floor after ten
     * sleeps when mWaitedTime starts at zero.
     */
    private static final int MINIMUM_SPLASH_DISPLAY_TIME = 1000; //ms
    /**
     * Same value as the request code handed to the Play services error dialog, so onActivityResult
     * can tell that dialog's result apart and restart the connection.
     */
    private static final int REQUEST_CODE_GOOGLE_PLAY_SERVICE = 2;

    /**
     * Width-to-height ratios, times 100, for which splash images can be requested.
     * getSplashScreenResolutionRatio picks the nearest one, and it replaces $size in the splash
     * URL and forms part of the cache key.
     */
    private final static int[] SPLASHSCREEN_SUPPORTED_RATIO = new int[]{
            45,
            55,
            65,
            75
    };
    /**
     * Share of the root view height that must be covered before the public login screen treats the
     * soft keyboard as shown.
     */
    private static final float SOFT_KEYBOARD_SCREEN_RATIO = 0.15f;

    /**
     * A single cache file in internal storage that every download overwrites. The key saved
     * through SettingsHelper.saveSplashScreenInfo tells which board, version, language and ratio
     * the file belongs to.
     */
    private static final String SPLASH_SCREEN_FILENAME = "splashscreen.jpg";
    /**
     * While the keyboard is up, a code screen layout no taller than this many dp also hides its
     * instructions, not just the logo and spacer.
     */
    private static final int PUBLIC_LOGIN_SMALL_SCREEN_UNDER_DP = 350;
    /**
     * Request code for the terms screen that processAfterGetUserInfo starts and onActivityResult
     * checks.
     */
    private static final int ACCEPT_TERMS_REQUEST = 1;

    /**
     * Static, so every instance of this activity shares the last downloaded board list and it
     * outlives recreation. boardListUpdated clears and refills it on each response.
     */
    private static List<Board> mMasterBoardsList = new ArrayList<>();
    /**
     * Milliseconds a finger must rest on the network problem image before dragging it can switch
     * the host type.
     */
    private long PRE_PROD_ACTIVATION_TIME = 5000;
    /**
     * Config picked on the type screen. While it is null and more than one config is supported,
     * mustShowApplicationTypeScreen returns true.
     */
    private ApplicationConfig mCurrentApplicationConfig = null;
    /**
     * Distinct provinces in board order, with an optional title at index 0 and the other label
     * last, as boardListUpdated builds it.
     */
    private List<String> mProvinceList = new ArrayList<>();
    /**
     * Full board names for the picker currently shown. They sit at the same indexes as the
     * possibly shortened labels the picker displays, so a picked index maps back through
     * getBoardByName.
     */
    private ArrayList<String> mBoardList;
    /**
     * The layout on screen. onBackPressed switches on it, and initialiseSplashView skips
     * re-inflating while it is LOADING_SPLASH.
     */
    private LoginScreenStatus mCurrentLoginScreenStatus;
    private Button mSelectProvinceButton;
    /**
     * Province picked by the user or preselected from the current board; initialiseProvincePicker
     * restores it when the welcome screen is shown again.
     */
    private String mSelectedProvince;
    private NumberPicker mProvincesPicker;
    /**
     * Either the board screen's own picker or, when there is a single unnamed or unknown province,
     * the welcome screen's picker cast to this type.
     */
    private CustomNumberPicker mBoardsPicker;
    /**
     * Created once with the activity. A Java thread can only run once, so startSplashThread starts
     * it only while it is in the NEW state and later attempts reuse no thread.
     */
    private final SplashThread mSplashThread = new SplashThread();
    private ImageView mSplashScreenBackgroundImageView;

    /**
     * Fields of the user/password form; they stay null until
     * initialiseUserPasswordLoginInstructionView inflates it.
     */
    private TextInputEditText mUsernameTextInputEditText;
    private TextInputEditText mPasswordTextInputEditText;

    /**
     * Fetched in onCreate and used by showSoftKeyboard and hideSoftKeyBoard on the code screen.
     */
    private InputMethodManager mInputMethodManager;
    /**
     * Access code from the intent or from GetBrandingAccessCodeFragment. When set,
     * boardListUpdated logs in with it instead of showing the code screen.
     */
    private String mPublicLoginScannedCode;

    /**
     * Label appended as the last picker entry, and the message shown when that entry is picked;
     * both come from the board list response.
     */
    private String mSelectOtherLabel, mSelectOtherMessage;
    /**
     * True when the welcome picker lists boards directly instead of provinces.
     * verifyIfProvinceExist sets it and the select button reads it.
     */
    private boolean mNoProvinceSelected = true;
    /**
     * Handshake between the login flow and SplashThread. Whichever of the two reaches the end
     * first only sets this flag; the second one goes on to the main screen.
     */
    private boolean mGoToMainMenu = false;
    /**
     * Read by SplashThread. When it is found true it is cleared, the wait restarts and beginLogin
     * is posted to the main thread.
     */
    private boolean mRetryBeginLogin = false;
    /**
     * Stays true until the splash has shown for MINIMUM_SPLASH_DISPLAY_TIME; SplashThread does not
     * leave its loop while it is set.
     */
    private boolean mMustWaitSplashScreen = true;

    /**
     * Milliseconds counted by SplashThread. loadBoardSplashScreen resets it, so the minimum starts
     * over when a board splash is loaded.
     */
    private int mWaitedTime = 0;

    /**
     * Image loader from NetworkRequestHelper, used for the splash, the branding logo and the user
     * picture downloads.
     */
    private ImageLoader mImageLoader;
    /**
     * Read from the intent only in the free config. In boardListUpdated it sends the user straight
     * to the code screen, past the application type choice.
     */
    private boolean mSkipPublicWelcomeScreen = false;

    /**
     * Set from the intent in agent mode, or when a ref values error dialog is dismissed. It lets
     * the back button on the splash return to the board or login screens instead of finishing.
     */
    private boolean mLoginErrorCodeExist = false;

    /**
     * Requests kept in fields so that each new send cancels the previous one of its kind and
     * onPause can cancel them all.
     */
    private GetRefValues mGetRefValues;
    private ActivateBrokerLink mActivateBrokerLink;
    private GetUserInfo mGetUserInfo;
    private DeactivateBrokerLink mDeactivateBrokerLink;
    private GetActivateBrokerLinkMsg mGetActivateBrokerLinkMsg;

    /**
     * Board list view model. Its boards and errors are observed in observeGedBoardResponse, which
     * feeds boardListUpdated.
     */
    private ProspectLoginBoardViewModel mBoardViewModel = null;

    /**
     * Handles the OAuth code exchange; authorizeResponse receives its result.
     */
    private ProspectLoginAuthorizeViewModel mAuthorizeViewModel = null;

    /**
     * Loads the view tour configs; their arrival triggers finishProspectLogin.
     */
    private ProspectLoginRemoteConfigViewModel prospectLoginRemoteConfigViewModel = null;

    /**
     * What started the current board download. boardListUpdated chooses screens only for
     * NO_REQUEST and otherwise resumes the step that asked for the reload.
     */
    private FromRequestKey mGetBoardsRequestKey = null;
    /**
     * Whether the board reload came from a user action; it is passed on when boardListUpdated
     * resumes the activation flow.
     */
    private boolean mGetBoardFromUI = false;

    private UserInfoViewModel mUserInfoViewModel = null;

    /**
     * Koin lazy injections; each dependency is resolved on its first getValue call.
     */
    private Lazy<BrandingColorProvider> colorProvider = inject(BrandingColorProvider.class);
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = inject(GetCurrentApplicationConfigInteractor.class);
    private Lazy<GetCurrentLanguageInteractor> getCurrentLanguageInteractor = inject(GetCurrentLanguageInteractor.class);
    private Lazy<SetCurrentBoardInteractor> setCurrentBoardInteractor = inject(SetCurrentBoardInteractor.class);
    private Lazy<ClearCurrentBoardInteractor> clearCurrentBoardInteractor = inject(ClearCurrentBoardInteractor.class);
    private Lazy<GetCurrentBoardInteractor> getCurrentBoardInteractor = inject(GetCurrentBoardInteractor.class);

    private Lazy<GetCurrentAuthorizationInfoInteractor> getCurrentAuthorizationInfoInteractor = inject(GetCurrentAuthorizationInfoInteractor.class);
    private Lazy<GetCurrentHostTypeInteractor> getCurrentHostTypeInteractor = inject(GetCurrentHostTypeInteractor.class);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The view models are obtained here, and their observers are registered further down in
        // this method, so results flow into boardListUpdated, authorizeResponse and
        // finishProspectLogin.
        mBoardViewModel = new ViewModelProvider(this, new ProspectLoginBoardViewModelFactory(this)).get(ProspectLoginBoardViewModel.class);
        mAuthorizeViewModel = new ViewModelProvider(this, new ProspectLoginAuthorizeViewModelFactory(this)).get(ProspectLoginAuthorizeViewModel.class);
        prospectLoginRemoteConfigViewModel = viewModel(this, ProspectLoginRemoteConfigViewModel.class).getValue();

        mUserInfoViewModel = new ViewModelProvider(this, new UserInfoViewModelFactory()).get(UserInfoViewModel.class);

        // A launcher start while this app already has a task beneath finishes at once, so the user
        // returns to the existing task instead of starting a second login flow.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        setCurrentScreenName(TrackedScreen.STARTING_APPLICATION.getScreenName());
        SettingsHelper.clearMLSNumbers();
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        mImageLoader = NetworkRequestHelper.getInstance().getImageLoader();

        // Which extras are read depends on the current config: the free one takes the skip flag
        // and a scanned code, the other one takes the login error flag.
        Intent intent = getIntent();
        if (intent != null) {
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                if (intent.hasExtra(IntentKey.SKIP_PUBLIC_WELCOME_SCREEN.getKey()))
                    mSkipPublicWelcomeScreen = intent.getBooleanExtra(IntentKey.SKIP_PUBLIC_WELCOME_SCREEN.getKey(),
                            false);
                if (intent.hasExtra(IntentKey.PUBLIC_LOGIN_SCANNED_CODE.getKey()))
                    mPublicLoginScannedCode = intent.getStringExtra(IntentKey.PUBLIC_LOGIN_SCANNED_CODE.getKey());
            } else {
                if (intent.hasExtra(IntentKey.LOGIN_ERROR_CODE_EXIST.getKey()))
                    mLoginErrorCodeExist = intent.getBooleanExtra(IntentKey.LOGIN_ERROR_CODE_EXIST.getKey(), false);
            }
        }

        if (getCurrentHostTypeInteractor.getValue().execute() != HostType.PROD) {
            //Display a visual identification of the mode PROD or PRE-PROD
            showProdOrPreprodToast(false);
        }

        BadgeUtil.removeAppBadgeCount(this);
        // An access code fragment restored by the fragment manager after recreation is removed
        // when the current config is not the free one.
        removeBrandingAccessCodeFragmentIfNotRequired();

        // Observers are attached before startConnection, so the first board response already
        // reaches boardListUpdated.
        observeGedBoardResponse();
        observeAuthorizeResponse();
        observeViewTourConfigResponse();

        // Starts the flow; onRestart calls it again when the user returns to this activity.
        startConnection();
    }

    /**
     * Shows which host the app talks to. onCreate shows the pre-prod toast for any host other than
     * PROD, and the retry gesture shows the toast for the host it just switched to.
     */
    private void showProdOrPreprodToast(boolean isProd) {
        if (isProd) {
            AppToast.makeText(this, getString(R.string.login_message_mode_prod), Toast.LENGTH_LONG).show();
        } else {
            AppToast.makeText(this, getString(R.string.login_message_mode_preprod), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Passing true lets the check show the Play services resolution dialog; startConnection
        // runs the same check silently.
        isGooglePlayServicesAvailable(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        startConnection();
    }

    @Override
    protected boolean isAutoFillEnabled() {
        return true;
    }

    private void startConnection() {
        // Without a network, initialiseSplashView has already shown the retry screen, and nothing
        // else happens here.
        if (initialiseSplashView()) {
            // Resets the splash wait and the main screen handshake for a new attempt.
            mMustWaitSplashScreen = true;
            mGoToMainMenu = false;

            boolean isFreeVersion = getCurrentApplicationConfigInteractor.getValue().execute().isFree();
            boolean isDemiVersion = getCurrentApplicationConfigInteractor.getValue().execute().getAskAgentCode();

            // The code fragment appears only for a free config that asks for an agent code, when
            // there is no scanned code, no branding check is running, and neither demi branding
            // nor public login infos are saved.
            if (isFreeVersion
                    && isDemiVersion
                    && TextUtils.isEmpty(mPublicLoginScannedCode)
                    && !DefaultApp.isBrandingCodeCheckInProgress()
                    && !SettingsHelper.hasCompleteDemiBrandingLoginInfos()
                    && !SettingsHelper.hasCompletePublicLoginInfos()) {

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.getBrandingAccessCodeFrameLayout, GetBrandingAccessCodeFragment.newInstance(new GetBrandingAccessCodeFragment.OnUserAgentInfoRefreshListener() {
                    @Override
                    public void onError() {
                        // Both callbacks continue with the board download. onCodeUsed stores the
                        // code first, so boardListUpdated logs in with it through
                        // validateAndPrepareToDoPublicLogin.
                        ProspectsLogin.this.sendGetBoardsRequest();
                    }

                    @Override
                    public void onCodeUsed(String usedCode) {
                        mPublicLoginScannedCode = usedCode;
                        ProspectsLogin.this.sendGetBoardsRequest();
                    }
                }), GetBrandingAccessCodeFragment.class.getName());

                // Allows the commit even after the state is saved, since startConnection also runs
                // from onRestart, from button clicks and from onActivityResult.
                ft.commitAllowingStateLoss();
            } else if (isGooglePlayServicesAvailable(false)) {
                sendGetBoardsRequest();
            }
        }
    }

    private void removeBrandingAccessCodeFragmentIfNotRequired() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(GetBrandingAccessCodeFragment.class.getName());
        // The fragment is only kept when the current config is free.
        if (f != null && !getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
    }

    /**
     * Display the register view
     */
    private void initialiseWelcomeView() {

        // Pan mode keeps the picker layout as it is when the keyboard opens.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        LoginWelcomeScreenBinding binding = LoginWelcomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCurrentLoginScreenStatus = LoginScreenStatus.WELCOME;
        mSelectProvinceButton = findViewById(R.id.selectProvinceButton);
        mProvincesPicker = findViewById(R.id.provincesPicker);
        // The action is chosen when the button is clicked. When boards are listed directly it
        // validates a board, otherwise it validates a province and opens that province's boards.
        mSelectProvinceButton.setOnClickListener(view -> {
            if (mNoProvinceSelected) {
                validateBoardAndGoToLogin(mProvincesPicker);
            } else {
                validateProvinceAndGoToBoardSelection();
            }
        });

        // Verify if provinces exist in the string array list, which is a brand information
        verifyIfProvinceExist();
    }

    private void initialisePublicLoginView() {
        // The code screen is built only when this message request answers, so its texts come from
        // the server; any earlier message request is canceled first.
        cancelWebRequest(mGetActivateBrokerLinkMsg);
        mGetActivateBrokerLinkMsg = new GetActivateBrokerLinkMsg(new GetActivateBrokerLinkMsg.Response() {
            @Override
            public void onResponse(GetRequest request, String pAwesomeText, String pCodeInfoText, String serviceError) {
                initialisePublicLoginViewContent(pAwesomeText, pCodeInfoText);
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetActivateBrokerLinkMsg);
    }

    private void initialisePublicLoginViewContent(String pAwesomeText, String pCodeInfoText) {
        // Stop the splash thread
        stopSplashThread();

        // Resize mode lets the global layout listener below see the visible frame shrink while the
        // keyboard is open.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LoginWithCodeBinding binding = LoginWithCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCurrentScreenName(TrackedScreen.LOGIN_FORM.getScreenName());
        // Initialise the login screen status
        mCurrentLoginScreenStatus = LoginScreenStatus.PUBLIC_LOGIN;

        // When an application type screen exists, the toolbar becomes a transparent bar with an up
        // arrow; otherwise it is hidden.
        if (containApplicationTypeScreen()) {
            initTransparentToolbarForClientLoginWithCode();
        } else {
            hideToolbarForClientLoginWithCode();
        }
        ImageView headerLogoView = findViewById(R.id.login_public_header_logo);
        View spacerView = findViewById(R.id.login_public_spacer_view);
        LinearLayout instructionsLayout = findViewById(R.id.login_public_instructions_layout);

        // Hide parts of the layout while the soft keyboard takes a large part of the screen
        LinearLayout loginLayout = findViewById(R.id.loginLayout);
        // Runs on every layout pass. The keyboard counts as shown when the hidden part exceeds 15%
        // of the root height: with a 2000 px root and a visible bottom at 1200 px, 800 is more
        // than 300, so the logo and spacer are hidden.
        loginLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            loginLayout.getWindowVisibleDisplayFrame(r);
            int screenHeight = loginLayout.getRootView().getHeight();
            // Soft keyboard is shown
            if (screenHeight - r.bottom > screenHeight * SOFT_KEYBOARD_SCREEN_RATIO) {
                headerLogoView.setVisibility(View.GONE);
                spacerView.setVisibility(View.GONE);

                //Small screen size
                if (NumberExtensionFunctionsKt.getPxToDp(loginLayout.getHeight())
                        <= PUBLIC_LOGIN_SMALL_SCREEN_UNDER_DP) {
                    instructionsLayout.setVisibility(View.GONE);
                }
            } else {
                headerLogoView.setVisibility(View.VISIBLE);
                spacerView.setVisibility(View.VISIBLE);
                instructionsLayout.setVisibility(View.VISIBLE);
            }
        });

        TextView awesomeTextView = (TextView) findViewById(R.id.loginPublicAwesomeTextView);
        awesomeTextView.setText(pAwesomeText);

        TextView codeInfoTextView = (TextView) findViewById(R.id.loginPublicCodeInfoTextView);
        codeInfoTextView.setText(pCodeInfoText);

        Button noCodeButton = (Button) findViewById(R.id.noCodeButton);
        noCodeButton.setOnClickListener(v -> {
            startClientAppWithoutCode();
        });

        // An empty awesome text hides its view instead of leaving a blank line.
        if (TextUtils.isEmpty(pAwesomeText)) {
            awesomeTextView.setVisibility(View.GONE);
        } else {
            awesomeTextView.setVisibility(View.VISIBLE);
        }

        Button validateButton = (Button) findViewById(R.id.login_public_validate);
        // Initialise code field
        TextInputEditText loginCodeEditText = (TextInputEditText) findViewById(R.id.login_public_code_field);
        // The keyboard's done action submits the same way as the validate button; returning false
        // keeps the default handling too.
        loginCodeEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndPrepareToDoPublicLogin(loginCodeEditText.getText().toString());
            }
            return false;
        });
        // Focuses the code field and asks for the keyboard only when focus was granted.
        showSoftKeyboard(loginCodeEditText);

        validateButton.setOnClickListener(v -> {
            validateAndPrepareToDoPublicLogin(loginCodeEditText.getText().toString());
        });
    }

    private void startClientAppWithoutCode() {
        // With a mandatory code, this only fetches and shows the server's no-code message.
        // Otherwise the user, branding and client infos are cleared and the no-code choice is
        // saved, which lets boardListUpdated skip the code screen on later launches.
        if (getCurrentApplicationConfigInteractor.getValue().execute().isAgentCodeMandatory()) {
            showNoAccessCodeMessage();
        } else {
            Lazy<CleanCurrentUserInfoInteractor> cleanCurrentUserInfoInteractor = inject(CleanCurrentUserInfoInteractor.class);
            cleanCurrentUserInfoInteractor.getValue().execute();

            Lazy<ClearCurrentBrandingConfigInteractor> clearCurrentBrandingConfigInteractor = inject(ClearCurrentBrandingConfigInteractor.class);
            clearCurrentBrandingConfigInteractor.getValue().execute();

            SettingsHelper.clearPublicClientInfos(true, true);
            SettingsHelper.savePublicClientNoAccessCode(true);

            beginLogin(true);
        }
    }

    private void showNoAccessCodeMessage() {
        // Uses the same field as initialisePublicLoginView, so a pending message request of either
        // kind is canceled first; only the error message from the response is shown.
        cancelWebRequest(mGetActivateBrokerLinkMsg);
        mGetActivateBrokerLinkMsg = new GetActivateBrokerLinkMsg(new GetActivateBrokerLinkMsg.Response() {
            @Override
            public void onResponse(GetRequest request, String pAwesomeText, String pCodeInfoText,
                                   String errorMessage) {
                ErrorDialogs.showErrorDialog(errorMessage);
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetActivateBrokerLinkMsg);
    }

    /****
     * Validates the entered code and activates the broker link to authorize the user
     * @param pLoginCode Code entered in the code field
     */
    private void validateAndPrepareToDoPublicLogin(String pLoginCode) {
        // An empty code only shows an error. Otherwise the splash must appear first, so without a
        // network the retry screen replaces the form and no request is sent.
        if (pLoginCode.isEmpty()) {
            ErrorDialogs.showErrorDialog(getString(R.string.login_public_error_enter_code));
        } else {
            // Hide soft keyboard
            hideSoftKeyBoard();

            if (initialiseSplashView()) {
                // A non-empty code makes sendActivateBrokerLinkRequest run outside demi branding
                // mode, with fromUI set to true.
                sendActivateBrokerLinkRequest(pLoginCode, true);
            }
        }
    }

    /**
     * Shows the soft keyboard
     */
    private void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Hide the soft keyboard
     */
    private void hideSoftKeyBoard() {
        // Uses the decor root view's token so the keyboard hides whichever field had focus.
        mInputMethodManager.hideSoftInputFromWindow(
                getWindow().getDecorView().getRootView().getWindowToken(),
                0);
    }

    /**
     * Starts the splash thread if it has never been started
     */
    private void startSplashThread() {
        // A Java Thread can only be started once, so checking for the NEW state keeps a second
        // call from throwing; after the thread has run, later calls do nothing.
        if (!mSplashThread.isAlive() && mSplashThread.getState() == Thread.State.NEW) {
            mSplashThread.start();
        }
    }

    /**
     * Stop the splash screen animation thread to avoid having a thread running
     * when a config changed occurs
     */
    private void stopSplashThread() {
        // The thread leaves its sleep through InterruptedException. If mGoToMainMenu is false at
        // that moment, the thread sets it to true, so the next startMainActivity call goes on
        // without the minimum wait.
        if (mSplashThread.isAlive()) {
            mSplashThread.interrupt();
        }
    }

    private void sendGetBoardsRequest() {
        // Reset any forced app config url
        ResetForceUseAppConfigUrlInteractor forceUseAppConfigUrlInteractor = inject(ResetForceUseAppConfigUrlInteractor.class).getValue();
        forceUseAppConfigUrlInteractor.execute();

        // A plain start uses NO_REQUEST, which lets boardListUpdated choose the next screen.
        sendGetBoardsRequest(FromRequestKey.NO_REQUEST, false);
    }

    private void sendGetBoardsRequest(FromRequestKey fromSource, boolean fromUI) {
        // The requester is recorded before loading, so boardListUpdated, called by the observer,
        // knows where to continue.
        this.mGetBoardsRequestKey = fromSource;
        this.mGetBoardFromUI = fromUI;

        // Run the request to retrieve board list from remote
        mBoardViewModel.loadBoards();
    }

    private void observeGedBoardResponse() {
        // Service errors go through ServiceErrorObserver, whose callback shows the retry screen.
        mBoardViewModel.getException().observe(this, new ServiceErrorObserver(this, getSupportFragmentManager(), () -> {
            showRetry();
        }));

        mBoardViewModel.getBoardsInfo().observe(this, this::boardListUpdated);
    }

    /**
     * Handles each board list. In agent mode it first refreshes the cached current board, then
     * rebuilds the shared board and province lists. After that it either picks the next screen for
     * a fresh start or resumes the step that asked for the reload.
     */
    private void boardListUpdated(BoardInfo boardInfo) {
        Board localBoardResult = null;
        // localBoardResult stays null in the free config, so only the board count matters there.
        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            // Refresh Current Board
            localBoardResult = updateLocalBoardCache(boardInfo.getBoards());
        }

        // Kept for the pickers, which always append the other entry and show this message when it
        // is picked.
        mSelectOtherLabel = boardInfo.getOtherLabel();
        mSelectOtherMessage = boardInfo.getOtherMessage();

        //regenerate province list
        mMasterBoardsList.clear();
        mMasterBoardsList.addAll(boardInfo.getBoards());
        mProvinceList.clear();

        // Provinces keep the order of their first board and duplicates are skipped, so boards in
        // A, B, A give the provinces A then B.
        for (Board board : boardInfo.getBoards()) {
            String province = board.getProvince();
            if (!mProvinceList.contains(province)) {
                mProvinceList.add(province);
            }
        }
        // A board without a province gives an empty entry. A "select a province" title is placed at
        // index 0 only when there is more than one province. The "other" label is always appended
        // last. For example, provinces A and B give [title, A, B, other], size 4.
        if (mProvinceList.size() > 1) {
            mProvinceList.add(0, getString(R.string.login_select_province_title));
        }
        mProvinceList.add(mSelectOtherLabel);

        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            // Read as (no saved login infos and no authorization) or (a reload from another step).
            // An agent with saved credentials on a fresh start goes straight to beginLogin
            // instead.
            if (!SettingsHelper.hasCompleteLoginInfos() && getCurrentAuthorizationInfoInteractor.getValue().execute() == null ||
                    !FromRequestKey.NO_REQUEST.equals(mGetBoardsRequestKey)) {
                //if only 1 board or auto select activation link is active or source of call
                if (mMasterBoardsList.size() == 1) {
                    // A single board becomes the current one without asking the user.
                    Board currentBoard = mMasterBoardsList.get(0);
                    setCurrentBoardInteractor.getValue().execute(currentBoard);
                }

                // Screens are only chosen on a fresh start; reloads from activation or user info
                // continue further down.
                if (FromRequestKey.NO_REQUEST.equals(mGetBoardsRequestKey)) {
                    if (mustShowApplicationTypeScreen()) {
                        initializeSelectApplicationTypeView();
                    } else {
                        // One board, or a current board that updateLocalBoardCache confirmed,
                        // skips the pickers and opens the login form.
                        if (mMasterBoardsList.size() == 1 || localBoardResult != null) {
                            initialiseLoginInstructionView();
                        } else {
                            initialiseWelcomeView();
                        }
                    }
                }
            } else {
                beginLogin(false);
            }
        } else {
            // always load the first board from the list for the client appType
            if (mMasterBoardsList.size() > 0) {
                Board currentBoard = mMasterBoardsList.get(0);
                setCurrentBoardInteractor.getValue().execute(currentBoard);
            }

            if (FromRequestKey.NO_REQUEST.equals(mGetBoardsRequestKey)) {
                // In a config that asks for an agent code, a scanned code logs in with it, and
                // saved demi branding or public infos reactivate the link without a code.
                // Otherwise the code screen, the type screen or a saved no-code choice decides
                // what comes next.
                if (getCurrentApplicationConfigInteractor.getValue().execute().getAskAgentCode()) {
                    if (!TextUtils.isEmpty(mPublicLoginScannedCode)) {
                        validateAndPrepareToDoPublicLogin(mPublicLoginScannedCode);
                    } else if (SettingsHelper.hasCompleteDemiBrandingLoginInfos()
                            || SettingsHelper.hasCompletePublicLoginInfos()) {
                        sendActivateBrokerLinkRequest(null, false);
                    } else {
                        // A mandatory code or the skip flag clears the saved client infos and
                        // opens the code screen directly.
                        if (getCurrentApplicationConfigInteractor.getValue().execute().isAgentCodeMandatory() || mSkipPublicWelcomeScreen) {
                            SettingsHelper.clearPublicClientInfos(true, true);
                            initialisePublicLoginView();
                        } else {
                            // A user who earlier chose to go on without a code goes straight to
                            // ref values and the splash.
                            if (SettingsHelper.isPublicClientNoAccessCode()) {
                                loadGetRefValuesAndSplash(false);
                            } else {
                                SettingsHelper.clearPublicClientInfos(true, true);
                                if (mustShowApplicationTypeScreen()) {
                                    initializeSelectApplicationTypeView();
                                } else {
                                    initialisePublicLoginView();
                                }
                            }
                        }
                    }
                } else {
                    // A free config that does not ask for an agent code clears the client infos
                    // and logs in at once.
                    SettingsHelper.clearPublicClientInfos(true, true);
                    beginLogin(false);
                }
            }
        }

        // Runs after the choice above for every config. Reloads started by activation or by user
        // info continue with their own next step.
        if (FromRequestKey.ACIVATE_BROKER_LINK_REQUEST.equals(mGetBoardsRequestKey)) {
            loadUserLogoAndRefValues(mGetBoardFromUI);
        } else if (FromRequestKey.GET_USER_INFO_REQUEST.equals(mGetBoardsRequestKey)) {
            processAfterGetUserInfo();
        }
    }

    /**
     * Returns the fresh copy of the current board when the service still lists its id, compared
     * case-insensitively. When the id is no longer listed, it cleans local data and returns null.
     * A stored board that is null or has an empty id is returned unchanged.
     */
    private Board updateLocalBoardCache(List<Board> pBoardListFromService) {
        Board currentBoard = getCurrentBoardInteractor.getValue().execute();
        if (currentBoard != null && !TextUtils.isEmpty(currentBoard.getId())) {
            Board currentBoardFromService = null;
            for (Board board : pBoardListFromService) {
                if (board.getId().equalsIgnoreCase(currentBoard.getId())) {
                    currentBoardFromService = board;
                    break;
                }
            }
            if (currentBoardFromService == null) {
                DefaultApp.cleanLocalData();
            } else {
                // Replaces the stored board with the service's copy so changed settings, such as
                // URLs or versions, are used from now on.
                setCurrentBoardInteractor.getValue().execute(currentBoardFromService);
            }
            return currentBoardFromService;
        }
        return currentBoard;
    }

    private String getCurrentBoardId() {
        String tBoardId = SettingsHelper.getBoardId();
        if (tBoardId == null) {
            if (getCurrentBoardInteractor.getValue().execute() != null)
                tBoardId = SettingsHelper.getBoardId();
        }

        return tBoardId;
    }

    private Boolean containApplicationTypeScreen() {
        // True when more than one application config is supported; only then does the type choice
        // screen exist.
        return ((DefaultApp) getApplication()).getSupportedApplicationConfigs().size() > 1;
    }

    private Boolean mustShowApplicationTypeScreen() {
        // The type screen is needed only until a config has been picked in this instance.
        return containApplicationTypeScreen() && mCurrentApplicationConfig == null;
    }

    /**
     * Verify if province exist on the list of provinces for the brand
     */
    public void verifyIfProvinceExist() {
        // A list of size 2 holds one province plus the other label, since the title is only added
        // for several provinces. If that province is empty or already the unknown label, the
        // welcome picker lists boards instead.
        if (mProvinceList.size() == 2 && (mProvinceList.get(0).isEmpty() || mProvinceList.get(0).equals(getString(R.string.login_select_province_unknown)))) {
            if (mProvinceList.get(0).isEmpty()) {
                // An empty province name is displayed as the unknown label.
                mProvinceList.set(0, getString(R.string.login_select_province_unknown));
            }
            mSelectProvinceButton.setText(getString(R.string.common_next));
            mNoProvinceSelected = true;

            // The welcome picker is the board picker here; all boards share the one province.
            mBoardsPicker = (CustomNumberPicker) mProvincesPicker;
            // Filters by the board's own province value, which may still be empty, because
            // mProvinceList now holds the label in its place.
            initialiseBoardPicker(mProvincesPicker, mMasterBoardsList.get(0).getProvince(), null);
        } else {
            // Several provinces, or a single named one, keep the picker in province mode.
            mNoProvinceSelected = false;
            initialiseProvincePicker();
        }
    }

    /**
     * Initialize province picker to display the list of province get from remote
     */
    private void initialiseProvincePicker() {
        String[] provinceNames = new String[mProvinceList.size()];
        provinceNames = mProvinceList.toArray(provinceNames);
        mProvincesPicker.setMinValue(0);
        // The range runs from 0 to size minus 1, one index per displayed province; [title, A, B,
        // other] gives 0 to 3.
        mProvincesPicker.setMaxValue(provinceNames.length - 1);
        mProvincesPicker.setDisplayedValues(provinceNames);
        mProvincesPicker.setWrapSelectorWheel(false);
        mProvincesPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        UIUtil.setDividerColor(mProvincesPicker, colorProvider.getValue().getAccentColor());
        UIUtil.setNumberPickerTextColor(mProvincesPicker, colorProvider.getValue().getAccentColor());
        // Preselect the province of the current board
        Board currentBoard = getCurrentBoardInteractor.getValue().execute();
        // Preselects the current board's province only when nothing has been chosen yet.
        if (TextUtils.isEmpty(mSelectedProvince) && currentBoard != null) {
            mSelectedProvince = currentBoard.getProvince();
        }

        if (!TextUtils.isEmpty(mSelectedProvince)) {
            // A province missing from the list gives index -1, which the picker clamps to its
            // minimum because wheel wrapping is off.
            mProvincesPicker.setValue(mProvinceList.indexOf(mSelectedProvince));
        }
    }

    /**
     * Initialize respective board picker to display bards based on the user picked province in the list
     */
    private void initialiseBoardPicker(NumberPicker boardsPicker, String province, String boardName) {
        // Two lists from the same boards: full names for lookup and shortened labels for display,
        // kept at equal indexes.
        mBoardList = new ArrayList<>(getBoardByProvinceList(province, false));
        List<String> displayList = new ArrayList<>(getBoardByProvinceList(province, true));
        // The title is added only for several boards, and the other label always goes last. Boards
        // X and Y give [title, X, Y, other], while a single board Z gives [Z, other].
        if (mBoardList.size() > 1) {
            mBoardList.add(0, getString(R.string.login_select_board_title));
            displayList.add(0, getString(R.string.login_select_board_title));
        }
        mBoardList.add(mSelectOtherLabel);
        displayList.add(mSelectOtherLabel);
        String[] array = new String[displayList.size()];
        array = displayList.toArray(array);
        // Configure the board picker
        boardsPicker.setMinValue(0);
        boardsPicker.setDisplayedValues(array);
        boardsPicker.setMaxValue(array.length - 1);
        boardsPicker.setWrapSelectorWheel(false);
        boardsPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        UIUtil.setDividerColor(boardsPicker, colorProvider.getValue().getAccentColor());
        UIUtil.setNumberPickerTextColor(boardsPicker, colorProvider.getValue().getAccentColor());
        // Preselects a board when coming back from the login form; a name not in the list gives
        // -1, which is clamped to the first entry.
        if (!TextUtils.isEmpty(boardName)) {
            boardsPicker.setValue(mBoardList.indexOf(boardName));
        }
    }

    /**
     * If province exist in the list, call the respective board list for the picked province and go to authentication view
     */
    private void validateProvinceAndGoToBoardSelection() {
        // When a title is present, which means more than two entries, index 0 is the title and is
        // refused, and the last index is the other label and shows its message. For [title, A, B,
        // other], index 0 shows an error, index 3 shows the other message, and 1 or 2 opens that
        // province's boards.
        if (mProvinceList.size() > 2 && mProvincesPicker.getValue() == 0) {
            ErrorDialogs.showErrorDialog(getString(R.string.login_select_province_error));
        } else if (mProvinceList.size() > 1 && mProvincesPicker.getValue() == (mProvinceList.size() - 1)) {
            ErrorDialogs.showErrorDialog(mSelectOtherMessage);
        } else {
            // Clears the current board before a province opens, so a board only becomes current
            // after a valid pick.
            clearCurrentBoardInteractor.getValue().execute();

            mSelectedProvince = mProvinceList.get(mProvincesPicker.getValue());
            initialiseBoardView(mSelectedProvince, null);
        }
    }

    /**
     * Picker to select the board for the specific user logged in the authentication view
     */
    private void validateBoardAndGoToLogin(NumberPicker numberPicker) {
        final int currentValue = numberPicker.getValue();
        // Same rules as the province picker: index 0 is refused when a title exists, and the last
        // index is the other label. Both cases also clear the current board.
        if (mBoardList.size() > 2 && currentValue == 0) {
            clearCurrentBoardInteractor.getValue().execute();
            ErrorDialogs.showErrorDialog(getString(R.string.login_select_board_error));
        } else if (mBoardList.size() > 1 && currentValue == (mBoardList.size() - 1)) {
            clearCurrentBoardInteractor.getValue().execute();
            ErrorDialogs.showErrorDialog(mSelectOtherMessage);
        } else {
            // Maps the full name at the picked index back to its board and makes it current.
            setCurrentBoardInteractor.getValue().execute(getBoardByName(mBoardList.get(currentValue)));
            initialiseLoginInstructionView();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen cancels every pending request; onRestart starts the flow again.
        cancelAllRequests();
        super.onPause();
    }

    /***
     * Cancels request that is potentially running
     */
    private void cancelAllRequests() {
        // Cancels each of the five tracked requests through the base class helper.
        cancelWebRequest(mGetRefValues);
        cancelWebRequest(mActivateBrokerLink);
        cancelWebRequest(mGetUserInfo);
        cancelWebRequest(mGetActivateBrokerLinkMsg);
        cancelWebRequest(mDeactivateBrokerLink);
    }

    private void cancelAllRequestsAndFinish() {
        cancelAllRequests();
        // mGoToMainMenu is cleared before the splash thread is stopped, so the thread's exit path
        // only sets the flag and does not start the main screen.
        mGoToMainMenu = false;
        stopSplashThread();
        finish();
    }

    /**
     * Starts the Main Activity once the minimum splash display time passed
     */
    private void startMainActivity() {
        // The first caller, either this flow or SplashThread, only sets the flag. The second one
        // syncs badges and push config, sets remote keys and properties, and requests the view
        // tour config, whose observer calls finishProspectLogin.
        if (mGoToMainMenu) {
            syncBadgeAndPushConfig();
            setOtherRemoteKeysAndProperties();

            prospectLoginRemoteConfigViewModel.loadViewTourConfig();
        } else {
            mGoToMainMenu = true;
        }
    }

    private void finishProspectLogin(List<ViewTourConfig> configList) {
        // The view tour opens only when it is forced and at least one config exists; otherwise the
        // main screen starts in a new, cleared task.
        if (SettingsHelper.getForceShowingViewTour() && !configList.isEmpty()) {

            Intent intent = new Intent(ProspectsLogin.this, ViewTourActivity.class);
            intent.putExtra(ViewTourActivity.IntentKey.VIEWMODE.getKey(), ViewTourActivity.ViewMode.AFTER_VERSION_CHANGED);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        finish();
    }

    private void sendActivateBrokerLinkRequest(String brokerLinkCode, boolean fromUI) {
        // Any earlier activation request is canceled, so only the latest code's response is
        // handled.
        cancelWebRequest(mActivateBrokerLink);

        // A null or empty code means demi branding mode, which relies on saved client infos
        // instead of a new code.
        boolean isDemiBrandingMode = TextUtils.isEmpty(brokerLinkCode);
        mActivateBrokerLink = new ActivateBrokerLink(brokerLinkCode, isDemiBrandingMode, fromUI, new ActivateBrokerLink.Response() {
            @Override
            public void onResponse(GetRequest request, UserInfo userInfo, BrandingConfig brandingConfig, String userAgentName, String agentSybDom,
                                   String refValuesVersion, boolean isSuccess) {
                // Only a successful response is handled here.
                if (isSuccess) {
                    // Read before savePublicClientInfos overwrites it, to detect a first link to
                    // an agent.
                    String previousContactId = DataUtil.getValueOrEmpty(SettingsHelper.getPublicClientContactId());
                    // When demi branding infos already exist and an agent name arrives, a dialog
                    // about the move to full branding is flagged.
                    if (SettingsHelper.hasCompleteDemiBrandingLoginInfos() && !TextUtils.isEmpty(userAgentName)) {
                        SettingsHelper.saveDemiBrandingToFullBrandingShowDialog(true);
                    }
                    SettingsHelper.savePublicClientInfos(brokerLinkCode, agentSybDom, userAgentName, refValuesVersion);

                    mUserInfoViewModel.updateUserInfo(userInfo);

                    Lazy<UpdateCurrentBrandingConfigInteractor> updateCurrentBrandingConfigInteractor = inject(UpdateCurrentBrandingConfigInteractor.class);
                    updateCurrentBrandingConfigInteractor.getValue().execute(brandingConfig);

                    // Going from no contact to an agent marks local favorites as unsent, so the
                    // check below exports them to that agent.
                    if (TextUtils.isEmpty(previousContactId) && !TextUtils.isEmpty(userAgentName)) {
                        SettingsHelper.saveIsLocalFavoritesSent(false);
                    }
                    if (!TextUtils.isEmpty(userAgentName) && !SettingsHelper.getIsLocalFavoritesSent()) {
                        FavoritesUtil.exportLocalFavoritesToServer(userAgentName);
                    }

                    Board currentBoard = getCurrentBoardInteractor.getValue().execute();
                    // If the user belongs to the current board, the flow continues with the logo.
                    // Otherwise the board is cleared and the list is reloaded with
                    // ACIVATE_BROKER_LINK_REQUEST, after which boardListUpdated calls
                    // loadUserLogoAndRefValues.
                    if (currentBoard != null && (userInfo.getBoardId().equalsIgnoreCase(currentBoard.getId()))) {
                        loadUserLogoAndRefValues(fromUI);
                    } else {
                        clearCurrentBoardInteractor.getValue().execute();
                        sendGetBoardsRequest(FromRequestKey.ACIVATE_BROKER_LINK_REQUEST, fromUI);
                    }
                }
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mActivateBrokerLink);
    }

    private void loadUserLogoAndRefValues(boolean fromUI) {
        // Reads the banner of the branding config that the activation just stored.
        BrandingBanner currentBrandingConfig = colorProvider.getValue().getCurrentBrandingConfig().getBanner();
        // Both paths end in loadGetRefValuesAndSplash. Without a banner URL the cached logo file
        // is deleted, so an older logo is not shown.
        if (!TextUtils.isEmpty(currentBrandingConfig.getUrl())) {
            loadUserLogo(currentBrandingConfig.getUrl(), "new_menu_logo_filename.png", fromUI);
        } else {
            cleanUserLogoCache();
            loadGetRefValuesAndSplash(fromUI);
        }
    }

    private void cleanUserLogoCache() {
        FileUtil.deleteLocalImage("new_menu_logo_filename.png");
    }

    private void prepareToLogin(boolean fromUI) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPasswordTextInputEditText.getWindowToken(), 0);
        beginLogin(fromUI);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The terms count only when the result is OK and the current board's terms version is
        // saved as accepted; anything else clears the login infos.
        if (requestCode == ACCEPT_TERMS_REQUEST) {
            if (resultCode == RESULT_OK
                    && SettingsHelper.isTermsVersionAccepted(getCurrentBoardInteractor.getValue().execute().getTermsAndConditionsVersion())) {
                startMainActivity();
            } else {
                processInvalidLoginInfos();
            }
        } else if (requestCode == REQUEST_CODE_GOOGLE_PLAY_SERVICE) {
            startConnection();
        }

    }

    /**
     * Initialise the login instruction screen, display username and password option
     * and specific text instruction for the specific user logged in.
     */
    private void initialiseLoginInstructionView() {
        // Option to login with user password or with Oauth url!!!
        if (isOAuthLoginEnable()) {
            processOAuthLogin();
        } else {
            initialiseUserPasswordLoginInstructionView();
        }
    }

    /**
     * OAuth needs an app intent, a board OAuth URL and the board's encryption algorithm set to
     * oauth. It expects a current board.
     */
    private boolean isOAuthLoginEnable() {
        if (TextUtils.isEmpty(((DefaultApp) getApplication()).getOauthIntent())) {
            return false;
        }

        Board currentBoard = getCurrentBoardInteractor.getValue().execute();
        return !TextUtils.isEmpty(currentBoard.getOauthUrl()) &&
                "oauth".equals(currentBoard.getEncryptionAlgo());
    }

    private void processOAuthLogin() {
        Board currentBoard = getCurrentBoardInteractor.getValue().execute();

        String oauthIntent = ((DefaultApp) getApplication()).getOauthIntent();
        // The app's intent replaces the $intent placeholder; the server later redirects to that
        // intent with the code, which LoginWebViewClient catches.
        String oauthFullUrl = currentBoard.getOauthUrl().replace("$intent", oauthIntent);

        initialiseOAthInstructionView(oauthFullUrl);
    }

    private void initialiseOAthInstructionView(String oauthUrl) {
        setContentView(R.layout.login_oauth);
        // Initialise the login screen status
        mCurrentLoginScreenStatus = LoginScreenStatus.LOGIN;

        WebView webView = (WebView) findViewById(R.id.loginOAuthWebView);

        initToolbar();
        getToolbar().setTitle(null);

        // The OAuth page needs JavaScript to run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new LoginWebViewClient());

        // Clears stored cookies so the OAuth page starts without an earlier session.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        webView.loadUrl(oauthUrl);
    }

    private void observeAuthorizeResponse() {
        // After ServiceErrorObserver handles an authorization error, the OAuth page is loaded
        // again.
        mAuthorizeViewModel.getException().observe(this, new ServiceErrorObserver(this, getSupportFragmentManager(), () -> {
            processOAuthLogin();
        }));

        mAuthorizeViewModel.getAuthorizationInfo().observe(this, this::authorizeResponse);
    }

    /**
     * The OAuth user code is saved as the login name with no password, then the same beginLogin
     * path as a form login runs.
     */
    private void authorizeResponse(AuthorizationInfo authorizationInfo) {
        Board currentBoard = getCurrentBoardInteractor.getValue().execute();
        if (currentBoard != null && !TextUtils.isEmpty(currentBoard.getId())) {
            SettingsHelper.saveLoginInfos(currentBoard.getId(), authorizationInfo.getUserCode(), null, false);
        }

        beginLogin(true);
    }

    private void observeViewTourConfigResponse() {
        prospectLoginRemoteConfigViewModel.getViewTourConfigs().observe(this, this::finishProspectLogin);
    }

    /**
     * Watches the OAuth WebView. An HTTP error on the page falls back to the password form, and a
     * redirect to the app intent carrying a code is taken out of the WebView.
     */
    private class LoginWebViewClient extends WebViewClient {
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Only the OAuth page itself failing falls back to the password form, not one of its resources.
            if (request.isForMainFrame()) {
                initialiseUserPasswordLoginInstructionView();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError errorResponse) {
            super.onReceivedError(view, request, errorResponse);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String overrideUrl) {
            // An intent value X gives the marker X?code=; any URL containing it is handed whole to
            // the view model.
            String oauthCodeIntent = ((DefaultApp) getApplication()).getOauthIntent() + "?code=";
            // the OAuth server redirects to the app intent with the authorization code
            if (overrideUrl.contains(oauthCodeIntent)) {
                mAuthorizeViewModel.authorize(overrideUrl);

                // Returning true stops the WebView from loading the redirect itself.
                return true;
            }
            return false;
        }
    }

    /**
     * Builds the user/password form for the current board: the board name as title, the hints, an
     * instructions button, sign in and an optional forgot password link.
     */
    private void initialiseUserPasswordLoginInstructionView() {
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        LoginMainBinding binding = LoginMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCurrentScreenName(TrackedScreen.LOGIN_FORM.getScreenName());
        // Initialise the login screen status
        mCurrentLoginScreenStatus = LoginScreenStatus.LOGIN;

        // Set the toolbar title to the board name
        initToolbar();
        Board board = getCurrentBoardInteractor.getValue().execute();
        setToolbarTitle(board.getBoardName());

        TextInputLayout usernameTextInputLayout = (TextInputLayout) findViewById(R.id.usernameTextInputLayout);
        mUsernameTextInputEditText = (TextInputEditText) findViewById(R.id.usernameTextInputEditText);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(mUsernameTextInputEditText, InputMethodManager.SHOW_IMPLICIT);

        TextInputLayout passwordTextInputLayout = (TextInputLayout) findViewById(R.id.passwordTextInputLayout);
        mPasswordTextInputEditText = (TextInputEditText) findViewById(R.id.passwordTextInputEditText);
        // Resets the typeface to the default one before masking the password text.
        mPasswordTextInputEditText.setTypeface(Typeface.DEFAULT);
        mPasswordTextInputEditText.setTransformationMethod(new PasswordTransformationMethod());
        // The done action on the password keyboard submits with the username field's text;
        // returning false keeps the default handling.
        TextView.OnEditorActionListener doneActionListener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndPrepareToLogin(mUsernameTextInputEditText.getText().toString());
            }
            return false;
        };
        mPasswordTextInputEditText.setOnEditorActionListener(doneActionListener);

        // A board whose id is the string "1" gets its own username and password hints.
        if (board.getId().equals("1")) {
            usernameTextInputLayout.setHint(getString(R.string.login_username_hint_centris));
            passwordTextInputLayout.setHint(getString(R.string.login_password_hint_centris));
        }

        Button loginInstructionsButton = (Button) findViewById(R.id.loginInstructionsButton);
        // The instructions button shows only when the board has instruction text.
        loginInstructionsButton.setVisibility(TextUtils.isEmpty(board.getLoginInstruction()) ? View.GONE : View.VISIBLE);
        loginInstructionsButton.setOnClickListener(v -> {
            Intent intent = new Intent(ProspectsLogin.this, LoginInstructionsActivity.class);
            startActivity(intent);
        });

        Button signInButton = (Button) findViewById(R.id.loginSignInButton);
        signInButton.setOnClickListener(v -> {
            validateAndPrepareToLogin(mUsernameTextInputEditText.getText().toString());
        });

        Button forgotPasswordButton = (Button) findViewById(R.id.forgotPasswordButton);
        // The board's own label replaces the layout text only when one is given.
        if (!TextUtils.isEmpty(board.getForgotPasswordButtonLabel())) {
            forgotPasswordButton.setText(board.getForgotPasswordButtonLabel());
        }
        // Without a URL the button is hidden, even when a label exists.
        if (!TextUtils.isEmpty(board.getForgotPasswordUrl())) {
            forgotPasswordButton.setOnClickListener(v -> UIUtil.openExternalBrowser(board.getForgotPasswordUrl(), ProspectsLogin.this));
            forgotPasswordButton.setVisibility(View.VISIBLE);
        } else {
            forgotPasswordButton.setVisibility(View.GONE);
        }
    }

    private void initTransparentToolbarForClientLoginWithCode() {
        // Shows the toolbar without a title, with an up arrow, over a transparent background.
        MaterialToolbar toolbar = getToolbar();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(ProspectsLogin.this, android.R.color.transparent));
    }

    private void hideToolbarForClientLoginWithCode() {
        getToolbar().setVisibility(View.GONE);
    }

    /**
     * Retrieved entered username and password and save it to the shared preference
     * call login after that.
     */
    private void validateAndPrepareToLogin(String pUsername) {
        // Both fields must be filled. The credentials are saved for the current board before
        // prepareToLogin hides the keyboard and starts the login.
        String password = mPasswordTextInputEditText.getText().toString();

        if (pUsername.isEmpty() || password.isEmpty()) {
            ErrorDialogs.showErrorDialog(getString(R.string.login_error_missing_credentials));
        } else {
            SettingsHelper.saveLoginInfos(getCurrentBoardInteractor.getValue().execute().getId(), pUsername, password, true);
            prepareToLogin(true);
        }
    }

    /**
     * Takes picked province and display all corresponding boards
     * For the section to login
     */
    private void initialiseBoardView(String province, String board) {
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        LoginSelectBoardBinding binding = LoginSelectBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCurrentLoginScreenStatus = LoginScreenStatus.SELECT_BOARD;

        initToolbar();
        // The picked province becomes the toolbar title.
        setToolbarTitle(province);

        // The board screen's picker replaces any earlier one, so getBoardByProvinceList measures
        // text with it.
        mBoardsPicker = (CustomNumberPicker) findViewById(R.id.boardsPicker);
        Button confirmButton = (Button) findViewById(R.id.confirmButton);

        // Initialize number picker
        initialiseBoardPicker(mBoardsPicker, province, board);

        confirmButton.setOnClickListener(v -> {
            validateBoardAndGoToLogin(mBoardsPicker);
        });
    }

    private Board getBoardByName(String pBoardName) {
        // Exact, case-sensitive match on the full names; returns null when no board has that name.
        for (Board tBoard : mMasterBoardsList) {
            if (tBoard.getBoardName().equals(pBoardName)) {
                return tBoard;
            }
        }

        return null;
    }

    private List<String> getBoardByProvinceList(String pProvince, boolean pTruncate) {
        // Uses mBoardsPicker's paint; on the welcome screen with a single unnamed or unknown
        // province, mBoardsPicker is mProvincesPicker.
        TextPaint paint = mBoardsPicker.getEditTextPaint();
        // Labels are cut at the end to the screen width minus getDpToPx(20). On a 1080 px wide
        // screen where 20 dp is 60 px, 1020 px remain.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int maxWidth = width - NumberExtensionFunctionsKt.getDpToPx(20.0f);

        String tLabel;
        List<String> tBoardsByProvinceList = new ArrayList<>();
        for (Board tBoard : mMasterBoardsList) {
            // Exact province match, so an empty province only matches boards whose province is
            // also empty.
            if (tBoard.getProvince().equals(pProvince)) {
                tLabel = tBoard.getBoardName();

                // Restrict the text displayed
                if (pTruncate) {
                    tLabel = TextUtils.ellipsize(tBoard.getBoardName(), paint, maxWidth, TextUtils.TruncateAt.END).toString();
                }

                tBoardsByProvinceList.add(tLabel);
            }
        }

        return tBoardsByProvinceList;
    }

    /**
     * Initializes the Splash View, display the progress bar
     *
     * @return Whether a network connection is available
     */
    private boolean initialiseSplashView() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means there is no connection and the retry screen appears.
        // Repeated calls while the splash is already showing keep the current view.
        if (cm.getActiveNetworkInfo() == null) {
            showRetry();
            return false;
        } else if (!LoginScreenStatus.LOADING_SPLASH
                .equals(mCurrentLoginScreenStatus)) {
            getWindow()
                    .setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            setContentView(R.layout.login_splash);
            mCurrentLoginScreenStatus = LoginScreenStatus.LOADING_SPLASH;
            mSplashScreenBackgroundImageView = (ImageView) findViewById(R.id.splash);
            // The image starts hidden so setSplashScreenBitmap can fade it in.
            mSplashScreenBackgroundImageView.setVisibility(View.GONE);

            // A cached splash for the current board shows right away, before any download.
            tryToLoadBoardCachedSplashScreen();
            ProgressBar loadingProgress = (ProgressBar) findViewById(R.id.loadingProgressBar);
            loadingProgress.setVisibility(View.VISIBLE);
        }

        return true;
    }

    /**
     * Forced update: only update and close are offered. The status is set to LOADING_SPLASH, so
     * the back button treats this screen like the splash.
     */
    private void showAppVersionMinError() {
        LoginAppMinVersionErrorBinding binding = LoginAppMinVersionErrorBinding.inflate(getLayoutInflater());
        binding.setForceUpdate(true);
        setContentView(binding.getRoot());
        mCurrentLoginScreenStatus = LoginScreenStatus.LOADING_SPLASH;

        TextView warningHeaderTextView = findViewById(R.id.warningHeaderTextView);
        warningHeaderTextView.setBackgroundColor(colorProvider.getValue().getAccentColor());

        // Update button action
        Button updateButton = findViewById(R.id.updateButton);
        updateButton.setOnClickListener(v -> UIUtil.openAppInGooglePlay(ProspectsLogin.this));

        // Close button action
        Button closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(v -> finish());

        CrashReportingHelper.logAppVersionMinError(UIUtil.getCurrentAppVersionName(ProspectsLogin.this), new Exception("Minimum app version error occurred"));
    }

    /**
     * Optional update: the ignore button continues the flow as if the version check had passed.
     */
    private void showAppVersionError(boolean fromUI) {
        LoginAppMinVersionErrorBinding binding = LoginAppMinVersionErrorBinding.inflate(getLayoutInflater());
        binding.setForceUpdate(false);
        setContentView(binding.getRoot());
        mCurrentLoginScreenStatus = LoginScreenStatus.LOADING_SPLASH;

        TextView warningHeaderTextView = findViewById(R.id.warningHeaderTextView);
        warningHeaderTextView.setBackgroundColor(colorProvider.getValue().getAccentColor());

        // Update button action
        Button updateButton = findViewById(R.id.updateButton);
        updateButton.setOnClickListener(v -> UIUtil.openAppInGooglePlay(ProspectsLogin.this));

        // Ignore button action
        Button ignoreButton = findViewById(R.id.ignoreButton);
        ignoreButton.setOnClickListener(v -> continueProcessAfterGetRefValue(fromUI));

        CrashReportingHelper.logAppVersionMinError(UIUtil.getCurrentAppVersionName(ProspectsLogin.this), new Exception("Minimum app version error occurred"));
    }

    /**
     * Display the Retry view and end all server requests since connection was interrupted
     */
    private void showRetry() {
        // Network problem screen. Its image also carries a gesture that switches the host type
        // between PROD and PRE_PROD.
        LoginNetworkProblemBinding binding = LoginNetworkProblemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCurrentLoginScreenStatus = LoginScreenStatus.RETRY;

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The screen height is read once here; the drag must carry the image's bottom past it.
        int screenHeight = size.y;

        ImageView networkProblemImageView = (ImageView) findViewById(R.id.networkProblemImageView);
        LinearLayout networkProblemImageLayout = (LinearLayout) findViewById(R.id.networkProblemImageLayout);

        networkProblemImageView.setOnTouchListener(new View.OnTouchListener() {
            // Layout Y and raw touch Y captured at ACTION_DOWN, used to move the layout with the
            // finger.
            private int networkProblemImageLayoutOriY = 0;
            private int networkProblemImageTouchOriY = 0;

            private TimerTask preProdActivationTimerTask = null;
            private boolean mIsHalfActivatedPreProd = false;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        networkProblemImageLayoutOriY = (int) networkProblemImageLayout.getY();
                        networkProblemImageTouchOriY = (int) event.getRawY();

                        // Schedules one task per press. After PRE_PROD_ACTIVATION_TIME it posts to
                        // the main thread, tints the image with the accent color and allows
                        // dragging.
                        if (preProdActivationTimerTask == null) {
                            preProdActivationTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        mIsHalfActivatedPreProd = true;
                                        networkProblemImageView.setColorFilter(colorProvider.getValue().getAccentColor(), PorterDuff.Mode.SRC_ATOP);
                                    });
                                }
                            };
                            new Timer().schedule(preProdActivationTimerTask, PRE_PROD_ACTIVATION_TIME);
                        }
                        break;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        // Dragging works only once the image is half activated, and only downward.
                        if (mIsHalfActivatedPreProd) {
                            int draggedY = (int) event.getRawY() - networkProblemImageTouchOriY;
                            if (draggedY > 0) {
                                networkProblemImageLayout.setY(networkProblemImageLayoutOriY + draggedY);
                            }

                            // In this case, we really activate pre-prod
                            if (networkProblemImageLayout.getY() + networkProblemImageView.getHeight() > screenHeight) {
                                resetActivatingProcess();

                                Lazy<SetCurrentHostTypeInteractor> setCurrentHostTypeInteractor = inject(SetCurrentHostTypeInteractor.class);
                                // Flips the current host type and shows the toast for the new one.
                                // resetActivatingProcess has already cleared the half activation,
                                // so one hold switches at most once.
                                if (getCurrentHostTypeInteractor.getValue().execute() == HostType.PROD) {
                                    setCurrentHostTypeInteractor.getValue().execute(HostType.PRE_PROD);

                                    showProdOrPreprodToast(false);
                                } else {
                                    setCurrentHostTypeInteractor.getValue().execute(HostType.PROD);

                                    showProdOrPreprodToast(true);
                                }
                            }
                        }
                        break;
                    }

                    case MotionEvent.ACTION_UP: {
                        // Lifting the finger cancels a pending timer, so a hold shorter than the
                        // delay never activates; position and tint are reset either way.
                        if (preProdActivationTimerTask != null) {
                            preProdActivationTimerTask.cancel();
                            preProdActivationTimerTask = null;
                            mIsHalfActivatedPreProd = false;
                        }
                        resetActivatingProcess();
                        break;
                    }
                }
                // Consuming every event keeps the gesture's move and up events coming to this
                // listener.
                return true;
            }

            private void resetActivatingProcess() {
                // Puts the layout back at its start Y, restores the black tint and ends the half
                // activation.
                networkProblemImageLayout.setY(networkProblemImageLayoutOriY);
                networkProblemImageView.setColorFilter(ContextCompat.getColor(ProspectsLogin.this, android.R.color.black), PorterDuff.Mode.SRC_ATOP);
                mIsHalfActivatedPreProd = false;
            }
        });

        TextView warningHeaderTextView = findViewById(R.id.warningHeaderTextView);
        warningHeaderTextView.setBackgroundColor(colorProvider.getValue().getAccentColor());

        // Retry button action
        Button retryButton = findViewById(R.id.retryButton);
        // Retry runs the whole connection again, starting with the network check.
        retryButton.setOnClickListener(v -> startConnection());

        // Close button action
        Button closeButton = findViewById(R.id.closeButton);
        closeButton.setOnClickListener(v -> finish());
    }

    private void beginLogin(final boolean pFromUI) {
        // Every login path ends here; it only forwards to loadGetRefValuesAndSplash.
        loadGetRefValuesAndSplash(pFromUI);
    }

    /**
     * Maps the screen's width-to-height ratio times 100 to the nearest supported value, and ties
     * go to the larger one because of <=. For 1080x1920 the ratio is 56, the differences are 11,
     * 1, 9 and 19, so 55 is returned; a ratio of 60 ties 55 and 65 and returns 65.
     */
    private int getSplashScreenResolutionRatio() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // The cast truncates: 1080 / 1920 is 0.5625, which becomes 56.
        int ratio = (int) ((width / (float) height) * 100);
        int ratioIndex = 0;
        int minDifference = Math.abs(SPLASHSCREEN_SUPPORTED_RATIO[ratioIndex] - ratio);

        for (int i = 1; i < SPLASHSCREEN_SUPPORTED_RATIO.length; i++) {
            int difference = Math.abs(SPLASHSCREEN_SUPPORTED_RATIO[i] - ratio);

            if (difference <= minDifference) {
                minDifference = difference;
                ratioIndex = i;
            }
        }

        return SPLASHSCREEN_SUPPORTED_RATIO[ratioIndex];
    }

    private String getSplashScreenInfo() {
        Board board = getCurrentBoardInteractor.getValue().execute();
        // Cache key of board id, splash version, language key and ratio joined by underscores.
        // Board 12, version 3.0, language en and ratio 55 give 12_3.0_en_55. It expects a current
        // board.
        return board.getId() + "_" + board.getSplashScreenVersion() + "_" + getCurrentLanguageInteractor.getValue().execute().getKey() +
                "_" + getSplashScreenResolutionRatio();
    }

    private void loadBoardSplashScreen() {
        // Restarts the minimum splash wait, then downloads the board's splash only when no
        // matching cached image was shown.
        mMustWaitSplashScreen = true;
        mWaitedTime = 0;
        final Board selectedBoard = getCurrentBoardInteractor.getValue().execute();
        if (selectedBoard != null && !tryToLoadBoardCachedSplashScreen()) {

            final int splashscreenRatio = getSplashScreenResolutionRatio();
            String language = getCurrentLanguageInteractor.getValue().execute().getKey();
            //Build splashscreen url with the screen ratio and the language
            String imageUrl = selectedBoard.getSplashScreenUrl()
                    .replace("$size", String.valueOf(splashscreenRatio))
                    .replace("$loc", language);
            // The URL template gets the chosen ratio for $size and the language key for $loc.
            mImageLoader.get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed download is only logged; the splash thread keeps running without an
                    // image.
                    float boardVersion = selectedBoard.getSplashScreenVersion();
                    CrashReportingHelper.logSplashscreenTimeoutError(imageUrl, splashscreenRatio, boardVersion,
                            new Exception("Timeout error when getting splash screen"));
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // ImageLoader can call onResponse with a null bitmap before the image arrives,
                    // so only a non-null bitmap is saved and shown.
                    if (response.getBitmap() != null) {
                        Bitmap resizedSplashBitmap = response.getBitmap();
                        // The bitmap is scaled down only when it is larger than the screen in both
                        // dimensions.
                        Point resizeBitmapDimension = getSplashscreenSizeToFitWindow(resizedSplashBitmap);
                        if (resizeBitmapDimension != null) {
                            resizedSplashBitmap = BitmapUtil.getResizedBitmap(response.getBitmap(),
                                    resizeBitmapDimension.x, resizeBitmapDimension.y);
                        }

                        // The file is written before its key is saved, and
                        // tryToLoadBoardCachedSplashScreen also requires the file to exist.
                        saveSplashScreenToFile(resizedSplashBitmap);
                        SettingsHelper.saveSplashScreenInfo(getSplashScreenInfo());

                        // Passing true hides the view first, so the fade-in plays again over a
                        // cached image.
                        setSplashScreenBitmap(resizedSplashBitmap, true);
                    }
                }
            });
        }
    }

    /**
     * Computes the Splashscreen size needed to fit the window with lower resolution
     *
     * @param bitmap image to resize
     * @return resized dimension, null if cannot be resized
     */
    private Point getSplashscreenSizeToFitWindow(Bitmap bitmap) {
        // Scales by the screen-to-bitmap ratio of the dimension that exceeds the screen less. A
        // 1440x2560 bitmap on a 1080x1920 screen gives differences of 360 and 640, so the width
        // ratio 0.75 is used and the result is 1080x1920.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int screenWidth = size.x;
        int screenHeight = size.y;

        //If max size screen is smaller, rescale to fit the screen
        if (bitmap.getWidth() > screenWidth && bitmap.getHeight() > screenHeight) {
            float ratio;
            int widthDifference = bitmap.getWidth() - screenWidth;
            int heightDifference = bitmap.getHeight() - screenHeight;
            if (widthDifference > heightDifference) {
                ratio = (float) screenHeight / bitmap.getHeight();
            } else {
                ratio = (float) screenWidth / bitmap.getWidth();
            }

            int resizedWidth = (int) (bitmap.getWidth() * ratio);
            int resizedHeight = (int) (bitmap.getHeight() * ratio);

            return new Point(resizedWidth, resizedHeight);
        }

        //No resize needed
        return null;
    }

    private boolean tryToLoadBoardCachedSplashScreen() {
        // The cached file is used only when it exists, decodes, and its saved key matches the
        // current board, version, language and ratio, ignoring case.
        boolean imageFound = false;
        final Board selectedBoard = getCurrentBoardInteractor.getValue().execute();

        if (selectedBoard != null && new File(getFilesDir(), SPLASH_SCREEN_FILENAME).exists()
                && getSplashScreenInfo().equalsIgnoreCase(SettingsHelper.getSplashScreenInfo())) {
            Bitmap loadedSplashScreen = loadSplashScreenFromFile();
            if (loadedSplashScreen != null) {
                setSplashScreenBitmap(loadedSplashScreen, false);
                imageFound = true;
            }
        }
        return imageFound;
    }

    /**
     * The fade-in runs only while the view is GONE; otherwise the new bitmap simply replaces the
     * one shown.
     */
    private void setSplashScreenBitmap(Bitmap bitmap, boolean hideIfVisible) {
        if (hideIfVisible) {
            mSplashScreenBackgroundImageView.setVisibility(View.GONE);
        }

        mSplashScreenBackgroundImageView.setImageBitmap(bitmap);
        if (mSplashScreenBackgroundImageView.getVisibility() == View.GONE) {
            new ShowHideAnimationHelper(mSplashScreenBackgroundImageView, SPLASH_FADE_IN_DURATION)
                    .show();
        }
    }

    /**
     * Continues the flow on an error or once the logo is saved. A response with a null bitmap,
     * such as the loader's immediate reply for an image not yet cached, does neither.
     */
    private void loadUserLogo(String imageUrl, final String pImageFileName, final boolean pFromUI) {
        mImageLoader.get(imageUrl, new ImageLoader.ImageListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadGetRefValuesAndSplash(pFromUI);
            }

            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                if (response.getBitmap() != null) {
                    FileUtil.saveImageToFile(response.getBitmap(), pImageFileName);
                    loadGetRefValuesAndSplash(pFromUI);
                }
            }
        });
    }

    /**
     * Caches the current user's picture as user_picture.png, or deletes that file when there is no
     * user, no picture URL or the download fails. The flow does not wait for it.
     */
    private void loadUserPicture() {
        Lazy<GetCurrentUserInfoInteractor> getCurrentUserInfoInteractor = inject(GetCurrentUserInfoInteractor.class);
        UserInfo currentUserInfo = getCurrentUserInfoInteractor.getValue().execute();
        if (currentUserInfo == null || TextUtils.isEmpty(currentUserInfo.getPictureUrl())) {
            FileUtil.deleteLocalImage("user_picture.png");
        } else {
            mImageLoader.get(currentUserInfo.getPictureUrl(), new ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    FileUtil.deleteLocalImage("user_picture.png");
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    Bitmap loadedPickture = response.getBitmap();
                    if (loadedPickture != null) {
                        FileUtil.saveImageToFile(loadedPickture, "user_picture.png");
                    }
                }
            });

        }

    }

    /**
     * Any failure yields null, which the caller treats as no cached splash.
     */
    private Bitmap loadSplashScreenFromFile() {
        Bitmap loadedSplashScreen = null;

        try (FileInputStream fis = openFileInput(SPLASH_SCREEN_FILENAME)) {
            loadedSplashScreen = BitmapFactory.decodeStream(fis);
        } catch (Exception ignore) {
        }

        return loadedSplashScreen;
    }

    private void saveSplashScreenToFile(Bitmap bitmap) {
        // Writes a JPEG at quality 100 to private storage; failures are ignored.
        try (FileOutputStream fileOutputStream = openFileOutput(SPLASH_SCREEN_FILENAME, MODE_PRIVATE)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception ignore) {
        }
    }

    private void loadGetRefValuesAndSplash(boolean fromUI) {
        // When online, shows the splash and starts its timer. It then uses the stored ref values
        // when they are valid and match the current board's service version, and downloads them
        // otherwise. It expects a current board.
        if (initialiseSplashView()) {
            startSplashThread();
            loadBoardSplashScreen();
        }

        Board board = getCurrentBoardInteractor.getValue().execute();
        // Get referential values if not already downloaded/updated
        if (SettingsHelper.hasValidRefValues() && SettingsHelper.getRefValuesVersion().equalsIgnoreCase(board.getServiceVersion())) {
            processAfterGetRefValues(fromUI);
        } else {
            sendGetRefValuesRequest(fromUI);
        }
    }

    private void sendGetRefValuesRequest(final boolean pFromUI) {
        // Any earlier ref values request is canceled, so only one response continues the flow.
        cancelWebRequest(mGetRefValues);
        mGetRefValues = new GetRefValues(pFromUI, new GetRefValues.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                // Nothing is shown for a canceled request. Otherwise, dismissing the dialog marks
                // the login error and clears the free or agent login infos.
                if (!request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage
                            , (dialogInterface, i) -> {

                            }, (dialogInterface) -> {
                                mLoginErrorCodeExist = true;
                                if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
                                    processInvalidPublicLoginInfos();
                                } else {
                                    processInvalidLoginInfos();
                                }
                            });
                }

                return true;
            }

            @Override
            public void onResponse(GetRequest request, Map<String, Object> responseMap, int
                    responseCode) {
                Language currentLanguage = getCurrentLanguageInteractor.getValue().execute();
                // If the device language no longer matches the stored one, the language is updated
                // and the app restarts instead of continuing.
                if (!Locale.getDefault().getLanguage().equals(currentLanguage.getKey())) {
                    updateCurrentLanguage(currentLanguage);
                } else {
                    processAfterGetRefValues(pFromUI);
                }
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetRefValues);
    }

    private void updateCurrentLanguage(Language language) {
        Lazy<SetCurrentLanguageInteractor> setCurrentLanguageInteractor = inject(SetCurrentLanguageInteractor.class);
        setCurrentLanguageInteractor.getValue().execute(language);

        // Reset the ref values version so they are reloaded after the restart
        SettingsHelper.saveRefValuesVersion(null, null, true);
        ServiceUtil.restartApplication(false, this);
    }

    /**
     * Clears saved credentials and authorization. It then restarts the flow when no board is
     * current, or shows that board's login screen again.
     */
    private void processInvalidLoginInfos() {
        //Clean Login Infos (Since is invalid (user, code or password)
        SettingsHelper.clearLoginInfos(false);

        mAuthorizeViewModel.clearCurrentAuthorizationInfo();

        if (getCurrentBoardInteractor.getValue().execute() == null) {
            startConnection();
        } else {
            initialiseLoginInstructionView();
        }
    }

    private void processInvalidPublicLoginInfos() {
        // Client infos, user info and branding are all cleared before the next screen is chosen.
        SettingsHelper.clearPublicClientInfos(true, true);

        Lazy<CleanCurrentUserInfoInteractor> cleanCurrentUserInfoInteractor = inject(CleanCurrentUserInfoInteractor.class);
        cleanCurrentUserInfoInteractor.getValue().execute();

        Lazy<ClearCurrentBrandingConfigInteractor> clearCurrentBrandingConfigInteractor = inject(ClearCurrentBrandingConfigInteractor.class);
        clearCurrentBrandingConfigInteractor.getValue().execute();

        // Configs that ask for or require an agent code go back to the code screen; others finish.
        boolean isPublicVersion = getCurrentApplicationConfigInteractor.getValue().execute().getAskAgentCode();
        boolean agentCodeMandatory = getCurrentApplicationConfigInteractor.getValue().execute().isAgentCodeMandatory();
        if (isPublicVersion || agentCodeMandatory) {
            //Retour vers l'écran de connexion public
            initialisePublicLoginView();
        } else {
            //Le client app SANS BRANDING associé à un contact a reçu
            // une erreur lors du GetRefValues
            finish();
        }
    }

    private void processAfterGetRefValues(boolean fromUI) {
        // The minimum version is checked first and blocks the login; the recommended version is
        // checked second and can be ignored.
        if (!isAppVersionMinValid()) {
            showAppVersionMinError();
        } else if (!isAppVersionValid()) {
            showAppVersionError(fromUI);
        } else {
            continueProcessAfterGetRefValue(fromUI);
        }
    }

    private void continueProcessAfterGetRefValue(boolean fromUI) {
        // Agent configs continue with user info. Free configs export favorites, then open the main
        // screen or the lead form.
        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            sendGetUserInfoRequest(fromUI);
        } else {
            handleExportLocalFavoritesToRemote();
            // Just finish and open the main activity
            if (!getCurrentApplicationConfigInteractor.getValue().execute().getAskAgentCode()) {
                startMainActivity();
            } else {
                // The lead form path syncs badges, opens the form with the flag to show the main
                // menu next and finishes this activity, so startMainActivity is not used.
                boolean mustShowCreateLeadForm = SettingsHelper.mustShowCreateLeadForm();
                if (!mustShowCreateLeadForm) {
                    startMainActivity();
                } else {
                    syncBadgeCache();

                    Intent intent = new Intent(this, CreateLeadActivity.class);
                    intent.putExtra(CreateLeadActivity.IntentKey.SHOW_MAIN_MENU_ON_NEXT.getKey(), true);
                    startActivity(intent);
                    stopSplashThread();
                    finish();
                }
            }
        }
    }

    private void handleExportLocalFavoritesToRemote() {
        SocialLoginInfo socialLoginInfo = inject(GetSocialLoginInfoInteractor.class).getValue().execute();
        IsSocialLoginAvailableInteractor isSocialLoginAvailableInteractor = inject(IsSocialLoginAvailableInteractor.class).getValue();
        // The export needs the updateFavorites social login feature, an auth token and local
        // favorites not yet sent. The local favorites are deleted once the export callback runs.
        if (isSocialLoginAvailableInteractor.execute("updateFavorites") &&
                !TextUtils.isEmpty(socialLoginInfo.getProspectsAuthToken()) &&
                !SettingsHelper.getIsLocalFavoritesSent()) {
            FavoritesUtil.exportLocalFavoritesToServer(null, socialLoginInfo.getProspectsAuthToken(), () -> {
                DatabaseHelper.getInstance().deleteAllFavorites();
            });
        }
    }

    private boolean isAppVersionMinValid() {
        GetAppVersionInteractor getAppVersionInteractor = inject(GetAppVersionInteractor.class).getValue();
        // Minimum version read through GetAppVersionInteractor; an installed version below it
        // blocks the login.
        final Version minVersion = Version.parse(getAppVersionInteractor.execute().getMinAppVersion());
        return isVersionValid(minVersion);
    }

    private boolean isAppVersionValid() {
        GetAppVersionInteractor getAppVersionInteractor = inject(GetAppVersionInteractor.class).getValue();
        // Recommended version from the same source; below it the user may update or ignore.
        final Version currentVersion = Version.parse(getAppVersionInteractor.execute().getAppVersion());
        return isVersionValid(currentVersion);
    }

    /**
     * True when the installed version compares at or above appVersion. An empty version name, or a
     * version that does not parse, also passes, so missing data never blocks the login.
     */
    private boolean isVersionValid(Version appVersion) {
        final String currentAppVersionName = UIUtil.getCurrentAppVersionName(this);
        if (!TextUtils.isEmpty(currentAppVersionName)) {
            Version currentVersion = Version.parse(currentAppVersionName);
            if (currentVersion != null && appVersion != null)
                return currentVersion.compareTo(appVersion) >= 0;
        }
        return true;
    }

    private void sendGetUserInfoRequest(final boolean pFromUI) {
        cancelWebRequest(mGetUserInfo);
        mGetUserInfo = new GetUserInfo(pFromUI, new GetUserInfo.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                // A non-canceled error shows the dialog and clears the login infos, which returns
                // the user to the login screen.
                if (!request.isCanceled()) {
                    ErrorDialogs.showErrorDialog(errorCode, errorTitle, errorMessage);
                    processInvalidLoginInfos();
                }

                return true;
            }

            @Override
            public void onResponse(GetRequest request,
                                   int responseCode) {
                UserInfo userInfo = inject(GetCurrentUserInfoInteractor.class).getValue().execute();

                // Ensure we have the correct user info and board
                Board board = getCurrentBoardInteractor.getValue().execute();
                // With no current board, or a user on another board, the list is reloaded with
                // GET_USER_INFO_REQUEST and boardListUpdated then calls processAfterGetUserInfo. A
                // null user with a board continues directly.
                if (board == null || (userInfo != null && !userInfo.getBoardId().equalsIgnoreCase(board.getId()))) {
                    sendGetBoardsRequest(FromRequestKey.GET_USER_INFO_REQUEST, pFromUI);
                } else {
                    processAfterGetUserInfo();
                }
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetUserInfo);
    }

    private void processAfterGetUserInfo() {
        // Starts the picture download without waiting. It then opens the main screen unless the
        // board has a terms version not yet accepted, in which case the terms screen opens for a
        // result.
        loadUserPicture();
        Board board = getCurrentBoardInteractor.getValue().execute();
        if (board == null || TextUtils.isEmpty(board.getTermsAndConditionsVersion()) || SettingsHelper.isTermsVersionAccepted(board.getTermsAndConditionsVersion())) {
            startMainActivity();
        } else {
            Intent intent = new Intent(this, TermsOfUserAgreement.class);
            startActivityForResult(intent, ACCEPT_TERMS_REQUEST);
        }
    }

    private void deactivateBrokerLink(String pContactId, String pBrokerSybDom) {
        cancelWebRequest(mDeactivateBrokerLink);

        mDeactivateBrokerLink = new DeactivateBrokerLink(pContactId, pBrokerSybDom, true,
                new DeactivateBrokerLink.Response() {
                    @Override
                    public void onResponse(GetRequest request, String serviceError) {
                        // The field is cleared once the response arrives, so cancelAllRequests no
                        // longer cancels it.
                        mDeactivateBrokerLink = null;
                    }
                });
        NetworkRequestHelper.getInstance().addToRequestQueue(mDeactivateBrokerLink);
    }

    protected boolean isGooglePlayServicesAvailable(boolean pShowErrorDialog) {
        final int REQUEST_CODE = 2;
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        // Any result other than SUCCESS returns false. A dialog is shown only with
        // pShowErrorDialog and a resolvable error; canceling it finishes the activity, and its
        // result comes back with request code 2. Exceptions from showing the dialog are ignored.
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            try {
                if (pShowErrorDialog && googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(this, result, REQUEST_CODE, dialog -> {
                        finish();
                    }).show();
                }
            } catch (Exception ignore) {
            }
            return false;
        }

        return true;
    }

    private boolean isServiceDataAvailable() {
        // True once a board list with at least one board, a province list and an other label have
        // arrived.
        return mMasterBoardsList != null && mMasterBoardsList.size() > 0
                && mProvinceList != null && mProvinceList.size() > 0
                && !TextUtils.isEmpty(mSelectOtherLabel);
    }

    private void syncBadgeAndPushConfig() {
        syncBadgeCache();
        getFirebaseTokenThenSendToServer();
    }

    private void syncBadgeCache() {
        // A badge count request is sent only when at least one filter is available; its response
        // is not used in this class.
        List<GetBadgeCount.BadgeFilter> badgeFilters = GetBadgeCount.getAvailableBadgeFilters();
        if (!badgeFilters.isEmpty()) {
            GetRequest getBadgeCount = new GetBadgeCount(badgeFilters, new GetBadgeCount.Response() {
                @Override
                public void onResponse(GetRequest request, Map<GetBadgeCount.BadgeFilter, Integer> badgeCount) {

                }

                @Override
                public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                    return true;
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(getBadgeCount);

        }
    }

    private void getFirebaseTokenThenSendToServer() {
        // The token arrives asynchronously through the task's completion listener.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> processNewFirebaseMessagingToken(task));
    }

    private void processNewFirebaseMessagingToken(Task<String> token) {
        try {
            String previousToken = SettingsHelper.getPushNotifToken();
            // getResult throws for a failed task; the exception is ignored and no update is sent.
            String currentToken = token.getResult();

            updatePushToken(currentToken, previousToken);
        } catch (Exception ignore) {
        }
    }

    /**
     * The previous token is sent only when it differs from a non-null current one. The new token
     * is saved only after the server accepts it, so a failed update is retried with the same
     * previous token. With previous A and current B, the request sends B with previous A, then
     * saves B.
     */
    private void updatePushToken(final String pCurrentFirebaseToken, String pPreviousToken) {
        PushConfig pushConfig = new PushConfig();
        if (pCurrentFirebaseToken != null && !pCurrentFirebaseToken.equals(pPreviousToken)) {
            pushConfig.setPreviousDeviceToken(pPreviousToken);
        }

        pushConfig.setDeviceToken(pCurrentFirebaseToken);
        GetRequest updateRequest = new UpdatePushConfig(pushConfig, new UpdatePushConfig.Response() {
            @Override
            public void onResponse(GetRequest request) {
                SettingsHelper.savePushNotifToken(pCurrentFirebaseToken);
            }

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                return false;
            }
        });

        NetworkRequestHelper.getInstance().addToRequestQueue(updateRequest);
    }

    @Override
    public void onBackPressed() {
        // Without a network, or before any screen was shown, requests are canceled and the
        // activity finishes. Otherwise, for a free config or once board data exists, the back step
        // depends on the current screen; agent mode without board data finishes.
        UIUtil.hideSoftKeyboard(getCurrentFocus());

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null || mCurrentLoginScreenStatus == null) {
            cancelAllRequestsAndFinish();
        } else {
            if (getCurrentApplicationConfigInteractor.getValue().execute().isFree() || isServiceDataAvailable()) {
                switch (mCurrentLoginScreenStatus) {
                    case WELCOME:
                    // The code and welcome screens return to the type screen when one exists, and
                    // finish otherwise.
                    case PUBLIC_LOGIN: {
                        if (containApplicationTypeScreen()) {
                            cancelAllRequests();
                            initializeSelectApplicationTypeView();
                        } else {
                            cancelAllRequestsAndFinish();
                        }
                        break;
                    }

                    case LOGIN: {
                        // From the login form, several boards return to the board picker at the
                        // current board, one board returns to the type screen or finishes, and no
                        // boards show the welcome screen.
                        if (mMasterBoardsList.size() > 1) {
                            Board board = getCurrentBoardInteractor.getValue().execute();
                            initialiseBoardView(board.getProvince(), board.getBoardName());
                        } else {
                            if (mMasterBoardsList.size() == 1) {
                                if (containApplicationTypeScreen()) {
                                    initializeSelectApplicationTypeView();
                                } else {
                                    finish();
                                }
                            } else {
                                initialiseWelcomeView();
                            }
                        }
                        break;
                    }

                    case SELECT_BOARD:
                        // The board picker steps back to the province picker.
                        initialiseWelcomeView();
                        break;

                    case LOADING_SPLASH: {
                        // On the splash or a version screen, back finishes for a free config, when
                        // there are no saved credentials and no authorization, or when there was
                        // no login error. Only after a login error with several boards does it
                        // return to the login form or the welcome screen.
                        if (getCurrentApplicationConfigInteractor.getValue().execute().isFree()
                                || (!SettingsHelper.hasCompleteLoginInfos() && getCurrentAuthorizationInfoInteractor.getValue().execute() == null)
                                || !mLoginErrorCodeExist) {
                            cancelAllRequestsAndFinish();
                        } else {
                            if (getCurrentApplicationConfigInteractor.getValue().execute().isBoardListNull()
                                    || mMasterBoardsList.size() <= 1) {
                                cancelAllRequestsAndFinish();
                            } else {
                                // The splash timer stops before the login form or welcome screen
                                // replaces the splash.
                                stopSplashThread();
                                Board currentBoard = getCurrentBoardInteractor.getValue().execute();
                                if (currentBoard != null) {
                                    initialiseLoginInstructionView();
                                } else {
                                    initialiseWelcomeView();
                                }
                            }
                        }
                        break;
                    }

                    default: {
                        cancelAllRequestsAndFinish();
                        break;
                    }
                }
            } else {
                cancelAllRequestsAndFinish();
            }
        }
    }

    private void initializeSelectApplicationTypeView() {
        // Shows the agent or client choice; each button saves its config and restarts the
        // connection.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        LoginSelectApplicationTypeBinding binding = LoginSelectApplicationTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mCurrentLoginScreenStatus = LoginScreenStatus.SELECT_APPLICATION_TYPE;

        setupSelectAgentAppButton();
        setupSelectClientAppButton();
    }

    private void setupSelectAgentAppButton() {
        Button selectAgentAppButton = (Button) findViewById(R.id.selectAgentAppButton);
        selectAgentAppButton.setOnClickListener(v -> {
            // Keeping the config in the field makes mustShowApplicationTypeScreen false for the
            // rest of this instance.
            mCurrentApplicationConfig = getAgentApplicationConfig();
            Lazy<SetCurrentApplicationConfigInteractor> setCurrentApplicationConfigInteractor = inject(SetCurrentApplicationConfigInteractor.class);
            setCurrentApplicationConfigInteractor.getValue().execute(mCurrentApplicationConfig);

            startConnection();
        });
    }

    private void setupSelectClientAppButton() {
        Button selectClientAppButton = (Button) findViewById(R.id.selectClientAppButton);
        selectClientAppButton.setOnClickListener(v -> {
            mCurrentApplicationConfig = getClientApplicationConfig();
            Lazy<SetCurrentApplicationConfigInteractor> setCurrentApplicationConfigInteractor = inject(SetCurrentApplicationConfigInteractor.class);
            setCurrentApplicationConfigInteractor.getValue().execute(mCurrentApplicationConfig);

            startConnection();
        });
    }

    private ApplicationConfig getAgentApplicationConfig() {
        // Returns the first supported config that is not free, or null when there is none.
        for (ApplicationConfig applicationConfig : ((DefaultApp) getApplication()).getSupportedApplicationConfigs()) {
            if (!applicationConfig.isFree()) {
                return applicationConfig;
            }
        }
        return null;
    }

    private ApplicationConfig getClientApplicationConfig() {
        // Returns the first free supported config, or null when there is none.
        for (ApplicationConfig applicationConfig : ((DefaultApp) getApplication()).getSupportedApplicationConfigs()) {
            if (applicationConfig.isFree()) {
                return applicationConfig;
            }
        }
        return null;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        //Method needed for implementing the OnMapReadyCallback interface
    }

    private void setOtherRemoteKeysAndProperties() {
        // Pushes user and device properties through their interactors: user type, user id, OS
        // language, time zone id, the current date-time string, device identifier, device name and
        // user name.
        Lazy<SetUserTypeInteractor> setUserTypeInteractor = inject(SetUserTypeInteractor.class);
        SetUserTypeInteractor setUserTypeInteractorValue = setUserTypeInteractor.getValue();
        setUserTypeInteractorValue.execute();

        Lazy<SetUserIdInteractor> setUserIdInteractor = inject(SetUserIdInteractor.class);
        setUserIdInteractor.getValue().execute();

        Lazy<SetOSLanguageInteractor> setOSLanguageInteractor = inject(SetOSLanguageInteractor.class);
        setOSLanguageInteractor.getValue().execute();

        final Lazy<SetOSTimeZoneInteractor> setOSTimeZoneInteractor = inject(SetOSTimeZoneInteractor.class);
        setOSTimeZoneInteractor.getValue().execute(Calendar.getInstance().getTimeZone().getID());

        Lazy<SetOSTimeFormatInteractor> setOSTimeFormatInteractor = inject(SetOSTimeFormatInteractor.class);
        setOSTimeFormatInteractor.getValue().execute(DateTime.now().toString());

        Lazy<SetDeviceUIDInteractor> setDeviceUIDInteractor = inject(SetDeviceUIDInteractor.class);
        setDeviceUIDInteractor.getValue().execute(Device.INSTANCE.getDeviceIdentifier());

        Lazy<SetDeviceNameInteractor> setDeviceNameInteractor = inject(SetDeviceNameInteractor.class);
        setDeviceNameInteractor.getValue().execute(Device.INSTANCE.getDeviceName());

        Lazy<SetUserNameInteractor> setUserNameInteractor = inject(SetUserNameInteractor.class);
        setUserNameInteractor.getValue().execute();
    }

    /**
     * The layout on screen. RETRY is the network problem screen, and LOADING_SPLASH also covers
     * the two version error screens.
     */
    private enum LoginScreenStatus {
        WELCOME,
        SELECT_APPLICATION_TYPE,
        SELECT_BOARD,
        LOGIN,
        PUBLIC_LOGIN,
        LOADING_SPLASH,
        RETRY
    }

    /**
     * Thread launched to initialise the SplashView if the progress to initialise the app
     * is to fast it will make sure the SplashView last for a minimum time.
     */
    private class SplashThread extends Thread {
        /**
         * Polls every 100 ms until the minimum display time has passed and the login flow has set
         * mGoToMainMenu. It then calls startMainActivity, which goes ahead because the flag is
         * set.
         */
        @Override
        public void run() {
            setCurrentScreenName(TrackedScreen.SPLASH_SCREEN.getScreenName());
            try {
                // If the login finishes after 400 ms, the loop sleeps six more times until
                // mWaitedTime reaches 1000, then leaves.
                while (mMustWaitSplashScreen || !mGoToMainMenu) {
                    sleep(100);
                    mWaitedTime += 100;
                    if (mWaitedTime >= MINIMUM_SPLASH_DISPLAY_TIME) {
                        mMustWaitSplashScreen = false;
                    }

                    if (mRetryBeginLogin) { // retry
                        mRetryBeginLogin = false;
                        mMustWaitSplashScreen = true;

                        // Posting to the main looper keeps beginLogin and its view changes on the
                        // UI thread; nothing is posted once the activity is finishing.
                        if (!isFinishing()) {
                            new Handler(getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    beginLogin(false);
                                }
                            });
                        }
                    }
                }
            } catch (InterruptedException ignore) {
            }

            // An interrupt can end the loop early; the same handshake as in startMainActivity then
            // applies.
            if (mGoToMainMenu) {
                startMainActivity();
            } else {
                mGoToMainMenu = true;
            }
        }
    }

    /**
     * Contains all possible keys used to communicate
     * with the intent
     */
    public enum IntentKey {
        SKIP_PUBLIC_WELCOME_SCREEN,
        PUBLIC_LOGIN_SCANNED_CODE,
        LOGIN_ERROR_CODE_EXIST;

        /**
         * Extra key equal to the constant's name, such as SKIP_PUBLIC_WELCOME_SCREEN.
         */
        private final String key;

        IntentKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Records which request asked for the board reload, so boardListUpdated resumes at that step.
     */
    public enum FromRequestKey {
        NO_REQUEST,
        ACIVATE_BROKER_LINK_REQUEST,
        GET_USER_INFO_REQUEST;

        private final String key;

        FromRequestKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

}
