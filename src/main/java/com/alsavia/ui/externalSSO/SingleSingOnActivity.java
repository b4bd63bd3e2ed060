/*
 * Hosts the single sign-on flow: a start fragment, the login and register password forms and a
 * forgot-password form take turns in one container, and the activity serves as their callback.
 * After an SDK login, verifyEmailActivationAndSendToProspects either rejects an unverified email
 * by logging out and resending verification, or stores the token and queues a SetExternalAuth
 * request. That request's response saves the returned token and may export local favorites to the
 * server. It then replays the favorite operation passed in by the caller and finishes with
 * RESULT_OK. One progress dialog is shared across these steps.
 */
package com.alsavia.ui.externalSSO;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonObject;
import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.quanelor.core.DataUtil;
import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.data.listing.ListingSummary;
import com.quanelor.data.sociallogin.SocialLoginInfo;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.sociallogin.ClearSocialLoginInfoInteractor;
import com.quanelor.interactor.sociallogin.UpdateSocialLoginInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.quanelor.remotedatasource.getrequests.SetExternalAuth;
import com.alsavia.R;
import com.alsavia.data.EnterActivityDataHolder;
import com.alsavia.database.DatabaseHelper;
import com.alsavia.network.UpdateFavorites;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.SingleSignOnAuthUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class SingleSingOnActivity extends BaseAppCompatActivity implements HomeSSOFragment.HomeSSOCallback, LoginRegisterSSOFragment.LoginRegisterSSOCallback {

    /**
     * Every fragment put in the container gets this same tag, so findFragmentByTag returns the one
     * currently shown.
     */
    private static final String CURRENT_FRAGMENT_TAG = "CURRENT_FRAG";
    private static final int CONTENT_FRAME_LAYOUT_RES_ID = R.id.containerFrameLayout;
    /**
     * showErrorDialog reads this field from the SDK's JSON error message.
     */
    private static final String RADIUS_ERROR_DESCRIPTION_KEY = "Description";
    private ProgressDialog pDialog;
    /**
     * Defaults to true when the extras or the key are missing; passed on to HomeSSOFragment.
     */
    private boolean pFromSettings;
    private FavoriteStatusType mFavoriteStatusType;
    private UpdateFavorites.OperationKey mFavoriteOperation;
    /**
     * Listings taken over from EnterActivityDataHolder. A pending favorite operation applies to
     * them; an empty list means nothing to replay.
     */
    private List<ListingSummary> mListings;
    /**
     * Holds the in-flight request so a new call can cancel the previous one first.
     */
    private SetExternalAuth mSetExternalAuth;

    public enum IntentKey {
        FROM_SETTINGS, FAVORITE_OPERATION, FAVORITE_STATUS;

        private final String key;

        IntentKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.external_sso_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Bundle bundle = getIntent().getExtras();
        pFromSettings = true;
        if (bundle != null) {
            pFromSettings = bundle.getBoolean(IntentKey.FROM_SETTINGS.getKey(), true);
            if (bundle.containsKey(IntentKey.FAVORITE_OPERATION.getKey()))
                mFavoriteOperation = (UpdateFavorites.OperationKey) bundle.getSerializable(IntentKey.FAVORITE_OPERATION.getKey());

            if (bundle.containsKey(IntentKey.FAVORITE_STATUS.getKey()))
                mFavoriteStatusType = (FavoriteStatusType) bundle.getSerializable(IntentKey.FAVORITE_STATUS.getKey());
        }

        // The holder's data is cast to a listing list. Null becomes an empty list so
        // propagateFavoriteOperation can test emptiness.
        mListings = (List<ListingSummary>) EnterActivityDataHolder.INSTANCE.getData();
        if (mListings == null) mListings = new ArrayList<>();

        initTransparentToolbar();
        SingleSignOnAuthUtil.initRadiusSSO(this);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.common_please_wait));
        // Not cancelable, so the user cannot dismiss it while a request runs.
        pDialog.setCancelable(false);

        // After recreation, the FragmentManager restores the shown fragment, so the start fragment
        // is added only on a fresh launch.
        if (savedInstanceState == null)
            showLoginOrRegisterForm();
    }

    private void initTransparentToolbar() {
        MaterialToolbar toolbar = findViewById(R.id.transparentToolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

            // The status bar is made transparent only when an action bar exists.
            changeStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        }

        RelativeLayout mRelativeLayout = findViewById(R.id.rootLayout);
        mRelativeLayout.setFitsSystemWindows(true);
        mRelativeLayout.invalidate();
    }

    /**
     * Replaces the container's fragment under the shared tag. The start fragment skips the back
     * stack, so popping returns to it.
     */
    private void showFragment(Fragment pFragment, boolean pAddToBackstack) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(CONTENT_FRAME_LAYOUT_RES_ID, pFragment, CURRENT_FRAGMENT_TAG);
        if (pAddToBackstack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void showLoginOrRegisterForm() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT_TAG);
        if (fragment == null) {
            showFragment(HomeSSOFragment.newInstance(pFromSettings), false);
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.popBackStack();
            if (fragment instanceof ForgotPasswordFragment)
                supportFragmentManager.popBackStack();
            UIUtil.hideSoftKeyboard(getCurrentFocus());
        }
    }

    @Override
    public void showLoginPasswordForm(String pEmail) {
        showFragment(LoginRegisterSSOFragment.newInstance(LoginRegisterSSOFragment.ViewMode.LOGIN, pEmail), true);
    }

    @Override
    public void showRegisterForm(String pEmail) {
        showFragment(LoginRegisterSSOFragment.newInstance(LoginRegisterSSOFragment.ViewMode.REGISTER, pEmail), true);
    }

    @Override
    public void showForgotPassword(String pEmail) {
        showFragment(ForgotPasswordFragment.newInstance(pEmail), true);
    }

    /**
     * Both guards make repeated show or hide calls harmless.
     */
    @Override
    public void showProgressDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Expects the throwable's message to be JSON with a Description field. A null message becomes
     * the text "null" and fails parsing. A parse failure is only printed, and no dialog appears.
     */
    @Override
    public void showErrorDialog(Throwable pThrowable, String pError) {
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(pThrowable.getLocalizedMessage()));
            ErrorDialogs.showErrorDialog(jsonObject.getString(RADIUS_ERROR_DESCRIPTION_KEY));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resends the verification mail with the configured template; success is ignored and failures
     * go through showErrorDialog.
     */
    private void sendVerificationEmail(String pEmail) {
        //Here we are sending a template query for email verification
        QueryParams queries = new QueryParams();
        queries.setEmailTemplate(getString(R.string.config_external_sso_validation_email_template));

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", pEmail);

        new AuthenticationAPI().resendEmailVerification(queries, jsonObject,
                new AsyncHandler<RegisterResponse>() {
                    @Override
                    public void onFailure(Throwable ex, String err) {
                        showErrorDialog(ex, err);
                    }

                    @Override
                    public void onSuccess(RegisterResponse registerData) {
                    }
                });
    }

    /**
     * Facebook logins skip the verification check. The password form passes false, so an
     * unverified email there logs out, resends the mail, shows the error and returns to the start
     * form.
     */
    @Override
    public void verifyEmailActivationAndSendToProspects(String pSSOAuthToken, String pEmail, boolean pIsEmailVerified, boolean pIsFacebook, String pProfileId) {
        if (!pIsEmailVerified && !pIsFacebook) {
            //Show not verified error message and use case
            SingleSignOnAuthUtil.logoutSSO(false);
            hideProgressDialog();
            sendVerificationEmail(pEmail);
            ErrorDialogs.showErrorDialog(getString(R.string.external_sso_sign_in_email_not_verified_error));
            showLoginOrRegisterForm();
        } else {
            sendExternalAuthToProspects(pSSOAuthToken, pProfileId);
        }
    }

    @Override
    public void sendExternalAuthToProspects(String pSSOAuthToken, String pProfileId) {
        showProgressDialog();
        cancelWebRequest(mSetExternalAuth);

        UpdateSocialLoginInfoInteractor updateSocialLoginInfoInteractor = KoinJavaComponent.<UpdateSocialLoginInfoInteractor>inject(UpdateSocialLoginInfoInteractor.class).getValue();

        updateSocialLoginInfoInteractor.execute(new SocialLoginInfo(pProfileId, pSSOAuthToken, ""));

        mSetExternalAuth = new SetExternalAuth(new SetExternalAuth.Response() {
            @Override
            public boolean onResponseWithError(GetRequest pRequest, int pStatusCode, String pData, String pError) {
                // On error, clears the saved social-login info and hides progress. It returns the
                // superclass result so the default error handling still applies.
                ClearSocialLoginInfoInteractor clearSocialLoginInteractor = KoinJavaComponent.<ClearSocialLoginInfoInteractor>inject(ClearSocialLoginInfoInteractor.class).getValue();
                clearSocialLoginInteractor.execute();

                hideProgressDialog();
                return super.onResponseWithError(pRequest, pStatusCode, pData, pError);
            }

            @Override
            public void onResponse(GetRequest pRequest, String pSsoToken) {
                // A cancelled request is ignored, so a superseded one cannot overwrite stored info
                // or finish the activity.
                if (pRequest.isCanceled()) return;

                updateSocialLoginInfoInteractor.execute(new SocialLoginInfo(pProfileId, pSSOAuthToken, pSsoToken));

                GetCurrentApplicationConfigInteractor getCurrentApplicationConfigInteractor = KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class).getValue();
                // Local favorites are exported only for a free app config without complete public
                // login info and with a non-empty returned token. After the export, local
                // favorites are deleted and the pending operation is replayed; otherwise the
                // activity finishes at once.
                if (getCurrentApplicationConfigInteractor.execute().isFree() && !SettingsHelper.hasCompletePublicLoginInfos() && !TextUtils.isEmpty(pSsoToken)) {
                    FavoritesUtil.exportLocalFavoritesToServer(null, pSsoToken, () -> {
                        DatabaseHelper.getInstance().deleteAllFavorites();
                        propagateFavoriteOperation();
                    });
                } else
                    setResultsAndFinishActivity();
            }


        });

        NetworkRequestHelper.getInstance().addToRequestQueue(mSetExternalAuth);
    }

    private void propagateFavoriteOperation() {
        if (mFavoriteOperation != null && !DataUtil.isEmpty(mListings)) {
            // A missing status defaults to FAVORITE.
            if (mFavoriteStatusType == null) mFavoriteStatusType = FavoriteStatusType.FAVORITE; //set FAVORITE status by default
            // Both outcomes finish with RESULT_OK, so a failed favorite update does not block
            // sign-in.
            FavoritesUtil.updateFavorite(this, mListings, SettingsHelper.getPublicClientContactId(),
                    null, mFavoriteStatusType, new FavoritesUtil.OnFavoriteActionCallback() {
                        @Override
                        public void onError() {
                            setResultsAndFinishActivity();
                        }

                        @Override
                        public void onSuccess(List<String> listingIds) {
                            setResultsAndFinishActivity();
                        }
                    });
        } else {
            setResultsAndFinishActivity();
        }
    }

    private void setResultsAndFinishActivity() {
        hideProgressDialog();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        UIUtil.hideSoftKeyboard(getCurrentFocus());
        hideProgressDialog();
        pDialog.dismiss();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CURRENT_FRAGMENT_TAG);
        if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
    }
}
