/*
 * First step of the external SSO flow, where the user either types an email or chooses Facebook or
 * Google login. A typed email is validated, then LoginRadius is asked whether an account exists.
 * If one exists, the host opens the password form; if not, it opens the registration form. Social
 * buttons start native login with request code 2. The access token in the result is used to read
 * the full user profile, whose first email, verified flag and id are passed to the host. The host
 * activity must implement HomeSSOCallback and is held only between attach and detach, and each
 * callback checks it for null.
 */
package com.alsavia.ui.externalSSO;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.helper.LoginRadiusSDK;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.CheckAvailability;
import com.loginradius.androidsdk.response.userprofile.LoginRadiusUltimateUserProfile;
import com.alsavia.R;
import com.alsavia.databinding.ExternalSsoHomeFragmentBinding;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class HomeSSOFragment extends BaseFragment {

    /**
     * Request code shared by both social providers, so onActivityResult cannot tell them apart; it
     * reacts to no other code.
     */
    public static final int SOCIAL_LOGIN_REQUEST_CODE = 2;
    private TextInputEditText   mEmailTextInputEditText;
    private Button              mNextButton;
    private Button              mFacebookLoginButton;
    private Button              mGoogleLoginButton;
    private HomeSSOCallback     mCallback;

    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    //--- Define data interaction between fragment and activity

    public interface HomeSSOCallback extends BaseSSOEventHandler {
        void showLoginPasswordForm(String pEmail);

        void showRegisterForm(String pEmail);

        void sendExternalAuthToProspects(String pAccessToken, String pEmail);
    }

    /**
     * Keys for reading the native login result: the Intent's string form is searched for "extras",
     * and the token is read from the "accesstoken" extra.
     */
    private enum OnActivityResultsExtraKey {
        EXTRAS("extras"),
        ACCESS_TOKEN("accesstoken");

        private String mKey;

        OnActivityResultsExtraKey(String pKey) {
            mKey = pKey;
        }

        public String getKey() {
            return mKey;
        }
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     */
    public static HomeSSOFragment newInstance(boolean pFromSettings) {
        HomeSSOFragment fragment = new HomeSSOFragment();

        //Set Arguments
        Bundle args = new Bundle();
        args.putBoolean(ArgumentKey.FROM_SETTINGS.getKey(), pFromSettings);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ExternalSsoHomeFragmentBinding binding = ExternalSsoHomeFragmentBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        Bundle bundle = getArguments();
        // Defaults to true when arguments or the key are missing, which selects the enter-email
        // title; false selects the access-favorites title.
        boolean fromSettings = true;

        if (null != bundle) {
            fromSettings = bundle.getBoolean(ArgumentKey.FROM_SETTINGS.getKey(), true);
        }

        mEmailTextInputEditText = v.findViewById(R.id.emailTextInputEditText);
        mNextButton = v.findViewById(R.id.nextButton);
        mFacebookLoginButton = v.findViewById(R.id.facebookLoginButton);
        mGoogleLoginButton = v.findViewById(R.id.googleLoginButton);
        TextView homeTitleTextView = v.findViewById(R.id.homeTitleTextView);

        homeTitleTextView.setTextColor(colorProvider.getValue().getAccentColor());
        homeTitleTextView.setText(getString(fromSettings ? R.string.external_sso_home_enter_email_title : R.string.external_sso_home_access_favorite_everywhere_title));
        TextView orSocialLoginTextView = v.findViewById(R.id.orSocialLoginTextView);
        orSocialLoginTextView.setTextColor(colorProvider.getValue().getAccentColor());
        mNextButton.setOnClickListener(view -> {
            UIUtil.hideSoftKeyboard(mEmailTextInputEditText);
            // The button stays disabled until validation fails or the availability check returns,
            // which prevents duplicate checks.
            mNextButton.setEnabled(false);
            checkEmailAvailabilityThenNext();
        });

        // Each social button gets its own listener here; the result comes back through
        // onActivityResult.
        bindSocialProviders();

        UIUtil.hideSoftKeyboard(mEmailTextInputEditText);
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            mCallback = (HomeSSOCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                                                 + " must implement " + HomeSSOCallback.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallback = null;
    }
    
    private void bindSocialProviders(){
        mFacebookLoginButton.setOnClickListener(view -> {            
            // Each tap builds a new NativeLogin for that provider.
            LoginRadiusSDK.NativeLogin nativeLogin = new LoginRadiusSDK.NativeLogin();
            nativeLogin.setRequired(false);
            nativeLogin.startFacebookNativeLogin(getActivity(), SOCIAL_LOGIN_REQUEST_CODE);
        });

        mGoogleLoginButton.setOnClickListener(view -> {            
            LoginRadiusSDK.NativeLogin nativeLogin = new LoginRadiusSDK.NativeLogin();
            nativeLogin.setRequired(false);
            nativeLogin.startGoogleNativeLogin(getActivity(), SOCIAL_LOGIN_REQUEST_CODE);
        });
    }

    private void checkEmailAvailabilityThenNext() {
        if(!validateEmail()){
            mNextButton.setEnabled(true);
            return;
        }
        // The trimmed text is both checked and passed on, so leading or trailing spaces never
        // reach the host forms.
        final String email = mEmailTextInputEditText.getText().toString().trim();
        QueryParams queryParams = new QueryParams();
        queryParams.setEmail(email);
        AuthenticationAPI authenticationRepo = new AuthenticationAPI();
        authenticationRepo.checkEmailAvailability(queryParams, new AsyncHandler<CheckAvailability>() {
            @Override
            public void onSuccess(CheckAvailability checkAvailability) {
                mNextButton.setEnabled(true);
                // The same trimmed email is passed to whichever form opens.
                if (checkAvailability.getIsExist()) {
                    //open login form
                    if(mCallback != null){
                        mCallback.showLoginPasswordForm(email);
                    }
                } else {
                    //open register form
                    if(mCallback != null){
                        mCallback.showRegisterForm(email);
                    }
                }
            }

            @Override
            public void onFailure(Throwable pThrowable, String pVersion) {
                // A failed check re-enables the button and leaves error display to the host, if
                // still attached.
                mNextButton.setEnabled(true);
                //handle failure
                if(mCallback != null){
                    mCallback.showErrorDialog(pThrowable, pVersion);
                }
            }
        });
    }

    private boolean validateEmail() {
        String email = mEmailTextInputEditText.getText().toString().trim();

        // An empty or malformed address shows the invalid-email dialog when attached, moves focus
        // back to the field and returns false.
        if (email.isEmpty() || !isValidEmail(email)) {
            if (mCallback != null) {
                ErrorDialogs.showErrorDialog(getString(R.string.external_sso_common_email_invalid_error));
            }
            requestFocus(mEmailTextInputEditText);
            return false;
        }

        return true;
    }

    private static boolean isValidEmail(String pEmail) {
        return !TextUtils.isEmpty(pEmail) && Patterns.EMAIL_ADDRESS.matcher(pEmail).matches();
    }

    private void requestFocus(TextInputEditText pView) {
        // The keyboard is shown in a posted runnable, and only when the field actually gained
        // focus.
        if (pView.requestFocus()) {
            pView.post(new Runnable() {
                @Override
                public void run() {
                    UIUtil.showSoftKeyboard(pView);
                }
            });
        }
    }

    private void showProgressDialog() {
        if (mCallback != null) {
            mCallback.showProgressDialog();
        }
    }

    private void hideProgressDialog() {
        if (mCallback != null) {
            mCallback.hideProgressDialog();
        }
    }

    /**
     * Method uses the access token obtained from the clicking of a social login button to get an
     * ultimate profile from loginradius
     */
    private void getUserProfileFromSocialLogin(String pAccessToken) {
        // Progress stays visible until the profile read succeeds or fails; both paths hide it even
        // if the host has since detached.
        showProgressDialog();
        QueryParams queryParams = new QueryParams();
        queryParams.setAccess_token(pAccessToken);
        AuthenticationAPI authenticationRepo = new AuthenticationAPI();
        authenticationRepo.readAllUserProfile(queryParams, new AsyncHandler<LoginRadiusUltimateUserProfile>() {
            @Override
            public void onSuccess(LoginRadiusUltimateUserProfile pLoginRadiusUserProfile) {
                hideProgressDialog();
                if (mCallback != null) {
                    String email = "";
                    // Uses the first email in the profile, or an empty string when the profile
                    // lists none.
                    if (pLoginRadiusUserProfile.Email != null && pLoginRadiusUserProfile.Email.size() > 0) {
                        email = pLoginRadiusUserProfile.Email.get(0).Value;
                    }
                    // true marks this as a social login, and the profile ID is passed as pFromID
                    // so that the host can finish verification and sign-in.
                    mCallback.verifyEmailActivationAndSendToProspects(pAccessToken, email, pLoginRadiusUserProfile.getEmailVerified(), true, pLoginRadiusUserProfile.ID);
                }
            }

            @Override
            public void onFailure(Throwable pThrowable, String pVersion) {
                hideProgressDialog();
                if (mCallback != null) {
                    mCallback.showErrorDialog(pThrowable, pVersion);
                }
            }
        });
    }

    /**
     * Handles only social login results
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SOCIAL_LOGIN_REQUEST_CODE) {
            // A null Intent is ignored; otherwise the Intent's string form must contain the extras
            // key before the access token is read and the profile lookup starts.
            if (data != null && data.toString().contains(OnActivityResultsExtraKey.EXTRAS.getKey())) {
                String accessToken = data.getStringExtra(OnActivityResultsExtraKey.ACCESS_TOKEN.getKey());
                getUserProfileFromSocialLogin(accessToken);
            }
        }
    }

    /**
     * Keys use the constant name, so FROM_SETTINGS is stored in the bundle under "FROM_SETTINGS".
     */
    public enum ArgumentKey {
        FROM_SETTINGS;

        private final String key;

        ArgumentKey() {
            this.key = this.name();
        }

        public String getKey() {
            return key;
        }
    }
}
