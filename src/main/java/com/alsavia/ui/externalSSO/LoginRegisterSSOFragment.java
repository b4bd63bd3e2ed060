/*
 * Collects a password for the email passed in through the arguments, then signs in or creates an
 * account through the SDK's AuthenticationAPI, depending on the view mode. newInstance packs the
 * email and mode into the argument bundle, and onCreateView reads them back, wires the buttons and
 * shapes the form for that mode. The Next button validates the form, then calls doLogin or
 * doRegistration. Their async handlers hide the progress dialog, re-enable the button and report
 * to the hosting activity through LoginRegisterSSOCallback. onAttach requires the host to
 * implement that callback and onDetach clears it, so each use checks for null.
 */
package com.alsavia.ui.externalSSO;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.login.LoginData;
import com.loginradius.androidsdk.response.login.Profile;
import com.loginradius.androidsdk.response.register.Email;
import com.loginradius.androidsdk.response.register.RegisterResponse;
import com.loginradius.androidsdk.response.register.RegistrationData;
import com.quanelor.interactor.sociallogin.ClearSocialLoginInfoInteractor;
import com.quanelor.interactor.sociallogin.GetSocialLoginConfigInteractor;
import com.alsavia.R;
import com.alsavia.databinding.ExternalSsoLoginFragmentBinding;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

public class LoginRegisterSSOFragment extends BaseFragment {
    /**
     * doLogin's failure handler reads this integer key from the error message's JSON. When the
     * value equals INVALID_PASSWORD_ERROR_CODE, a local invalid-credentials message replaces the
     * host's generic error dialog.
     */
    private static final String INVALID_PASSWORD_ERROR_CODE_KEY = "ErrorCode";
    private static final int INVALID_PASSWORD_ERROR_CODE = 966;

    private TextView mTitleTextView;
    private Button mNextButton;
    private Button mForgotPasswordLinkButton;
    /**
     * Starts as REGISTER and is overwritten in onCreateView whenever arguments are present.
     */
    private ViewMode mViewMode = ViewMode.REGISTER;
    private TextInputEditText mPasswordTextInputEditText;
    private TextInputLayout mConfirmPasswordTextInputLayout;
    private TextInputEditText mConfirmPasswordTextInputEditText;
    /**
     * Set only from the arguments, never edited here. It is used as the login email, as the
     * registration's primary email and as the email handed to the forgot-password screen.
     */
    private String mCurrentEmail;
    private LoginRegisterSSOCallback mCallback;

    /**
     * Resolved through Koin on the first getValue call, which happens while onCreateView colours
     * the title and link.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    /**
     * Storing the values in the argument bundle rather than in fields lets the system restore them
     * when it recreates the fragment.
     */
    public static LoginRegisterSSOFragment newInstance(ViewMode pViewMode, String pEmail) {
        LoginRegisterSSOFragment fragment = new LoginRegisterSSOFragment();
        Bundle args = new Bundle();
        args.putString(ArgumentKey.EMAIL.getKey(), pEmail);
        args.putSerializable(ArgumentKey.VIEWMODE.getKey(), pViewMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each key string equals its constant's name, so EMAIL stores under "EMAIL"; renaming a
     * constant changes the bundle key.
     */
    public enum ArgumentKey {
        EMAIL, VIEWMODE;

        private final String key;

        ArgumentKey() {
            key = name();
        }

        public String getKey() {
            return key;
        }
    }

    public enum ViewMode {
        LOGIN, REGISTER
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ExternalSsoLoginFragmentBinding binding = ExternalSsoLoginFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        Bundle args = getArguments();
        if (args != null) {
            mCurrentEmail = args.getString(ArgumentKey.EMAIL.getKey());
            // If the bundle lacks VIEWMODE, this becomes null: neither form setup below nor the
            // Next button's action then runs.
            mViewMode = (ViewMode) args.getSerializable(ArgumentKey.VIEWMODE.getKey());
        }
        mTitleTextView = view.findViewById(R.id.titleTextView);
        mTitleTextView.setTextColor(colorProvider.getValue().getAccentColor());
        mPasswordTextInputEditText = view.findViewById(R.id.passwordTextInputEditText);
        mConfirmPasswordTextInputLayout = view.findViewById(R.id.confirmPasswordTextInputLayout);
        mConfirmPasswordTextInputEditText = view.findViewById(R.id.confirmPasswordTextInputEditText);
        mNextButton = view.findViewById(R.id.nextButton);
        // The button is disabled only while validation runs and the request starts, and is
        // re-enabled right after. A failed validation returns early and lands on the re-enable as
        // well.
        mNextButton.setOnClickListener(v -> {
            UIUtil.hideSoftKeyboard(mPasswordTextInputEditText);
            mNextButton.setEnabled(false);
            if (ViewMode.REGISTER.equals(mViewMode)) doRegistration();
            else if (ViewMode.LOGIN.equals(mViewMode)) doLogin();
            mNextButton.setEnabled(true);
        });
        mForgotPasswordLinkButton = view.findViewById(R.id.forgotPasswordLinkButton);
        mForgotPasswordLinkButton.setTextColor(colorProvider.getValue().getAccentColor());
        mForgotPasswordLinkButton.setOnClickListener(v -> {
            UIUtil.hideSoftKeyboard(mPasswordTextInputEditText);
            if (mCallback != null) mCallback.showForgotPassword(mCurrentEmail);
        });
        // Register mode shows the confirm field and hides the forgot link; login mode does the
        // reverse.
        if (ViewMode.REGISTER.equals(mViewMode)) {
            initRegisterForm();
        } else if (ViewMode.LOGIN.equals(mViewMode)) {
            initLoginForm();
        }
        return view;
    }

    /**
     * A host that does not implement LoginRegisterSSOCallback fails here with a ClassCastException
     * naming the host and the required interface.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mCallback = (LoginRegisterSSOCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement " + LoginRegisterSSOCallback.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a response arriving later skips every callback behind the null
        // checks.
        mCallback = null;
    }

    /**
     * Delegates to the host so a single dialog serves the whole flow; does nothing while detached.
     */
    public void showProgressDialog() {
        if (mCallback != null) mCallback.showProgressDialog();
    }

    public void hideProgressDialog() {
        if (mCallback != null) mCallback.hideProgressDialog();
    }

    private void initRegisterForm() {
        mTitleTextView.setText(getString(R.string.external_sso_create_account_title));
        mConfirmPasswordTextInputLayout.setVisibility(View.VISIBLE);
        mForgotPasswordLinkButton.setVisibility(View.GONE);
        requestFocus(mPasswordTextInputEditText);
    }

    private void initLoginForm() {
        mTitleTextView.setText(getString(R.string.external_sso_sign_in_password_title));
        mConfirmPasswordTextInputLayout.setVisibility(View.GONE);
        mForgotPasswordLinkButton.setVisibility(View.VISIBLE);
        requestFocus(mPasswordTextInputEditText);
    }

    /**
     * The keyboard is shown only if focus was actually taken. Posting defers it until the view has
     * processed its pending UI work.
     */
    private void requestFocus(final TextInputEditText pView) {
        if (pView.requestFocus()) {
            pView.post(new Runnable() {
                @Override
                public void run() {
                    UIUtil.showSoftKeyboard(pView);
                }
            });
        }
    }

    /**
     * An empty password fails in both modes; a mismatch with the confirm field fails only in
     * REGISTER. Example: "abc" and "abd" in register mode show the mismatch dialog, refocus the
     * confirm field and return false.
     */
    private boolean validateForm() {
        String password = mPasswordTextInputEditText.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ErrorDialogs.showErrorDialog(getString(R.string.external_sso_common_missing_field_error));
            requestFocus(mPasswordTextInputEditText);
            return false;
        }

        String confirmPassword = mConfirmPasswordTextInputEditText.getText().toString();
        if (ViewMode.REGISTER.equals(mViewMode) && !password.equals(confirmPassword)) {
            ErrorDialogs.showErrorDialog(getString(R.string.external_sso_create_account_confirm_password_error));
            requestFocus(mConfirmPasswordTextInputEditText);
            return false;
        }

        return true;
    }

    /**
     * After validation, logs in with the stored email and the typed password. Success passes the
     * access token and the email-verified flag to the host; failure clears saved social-login info
     * and shows an error.
     */
    private void doLogin() {

        if (!validateForm()) return;

        showProgressDialog();

        //Instantiate Authentication API class
        AuthenticationAPI authenticationAPIObj = new AuthenticationAPI();

        //creates the query params which need to be sent
        QueryParams queries = new QueryParams();
        queries.setEmail(mCurrentEmail);
        queries.setPassword(mPasswordTextInputEditText.getText().toString());
        queries.setRequired(true);
        queries.setFieldsColor(Color.parseColor("#000000"));
        authenticationAPIObj.login(getContext(), queries,
                new AsyncHandler<LoginData>() {

                    @Override
                    public void onSuccess(LoginData pLoginData) {

                        hideProgressDialog();
                        mNextButton.setEnabled(true);

                        try {
                            Profile profile = pLoginData.getProfile();
                            // A missing profile counts as unverified.
                            boolean isEmailVerified = (profile != null) && profile.getEmailVerified();
                            // The false argument is the host's pIsFacebook flag. An unverified
                            // email therefore takes the host's resend-verification branch instead
                            // of proceeding.
                            if (mCallback != null)
                                mCallback.verifyEmailActivationAndSendToProspects(pLoginData.getAccessToken(), mCurrentEmail, isEmailVerified, false, profile.getID());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Throwable pThrowable, String pError) {
                        // Saved social-login info is cleared on every failure, before the error
                        // kind is known.
                        clearSsoToken();
                        hideProgressDialog();
                        mNextButton.setEnabled(true);

                        if (mCallback != null) {

                            // Stays 0 when the message is null, is not JSON or lacks the key,
                            // which leads to the host's generic error dialog.
                            int errorCode = 0;

                            String message = pThrowable.getLocalizedMessage();
                            if (message != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(message);
                                    // Example: a message whose ErrorCode is 966 matches the
                                    // constant and shows the local invalid-credentials text. Any
                                    // other code goes to the host, which reads the Description
                                    // field instead.
                                    errorCode = jsonObject.getInt(INVALID_PASSWORD_ERROR_CODE_KEY);
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                            }

                            if (INVALID_PASSWORD_ERROR_CODE == errorCode) {
                                ErrorDialogs.showErrorDialog(getString(R.string.external_sso_sign_in_invalid_credentials_error));
                            } else mCallback.showErrorDialog(pThrowable, pError);
                        }

                        // Focus returns to the password field after every failure so it can be
                        // retyped.
                        requestFocus(mPasswordTextInputEditText);
                    }
                });
    }

    /**
     * The interactor is resolved through Koin at each call; execute clears the saved social-login
     * info.
     */
    private void clearSsoToken() {
        ClearSocialLoginInfoInteractor clearSocialLoginInteractor = KoinJavaComponent.<ClearSocialLoginInfoInteractor>inject(ClearSocialLoginInfoInteractor.class).getValue();
        clearSocialLoginInteractor.execute();
    }

    /**
     * Builds a registration with the typed password and one email of type "Primary", plus the
     * verification email template. It sends these with the AuthSOTT from the saved social-login
     * config.
     */
    private void doRegistration() {

        if (!validateForm()) return;

        showProgressDialog();

        String password = mPasswordTextInputEditText.getText().toString();

        //creates the query params which need to be sent. Here we are sending a template query for email verification
        QueryParams queries = new QueryParams();
        queries.setEmailTemplate(getString(R.string.config_external_sso_validation_email_template));

        // Create register data object and set email and password
        RegistrationData registrationData = new RegistrationData();
        registrationData.setPassword(password);
        Email email = new Email();
        email.setType("Primary");
        email.setValue(mCurrentEmail);
        registrationData.setEmail(new ArrayList<>(Arrays.asList(email)));

        //Instantiate Authentication API class
        AuthenticationAPI authenticationAPIObj = new AuthenticationAPI();

        // Get saved AuthSOTT
        GetSocialLoginConfigInteractor socialLoginConfigInteractor = KoinJavaComponent.<GetSocialLoginConfigInteractor>inject(GetSocialLoginConfigInteractor.class).getValue();
        // The AuthSOTT comes from the stored social-login config, not from this form.
        String authSott = socialLoginConfigInteractor.execute().getAuthSOTT();

        authenticationAPIObj.register(queries, authSott, registrationData,
                new AsyncHandler<RegisterResponse>() {

                    @Override
                    public void onSuccess(RegisterResponse registerResponse) {
                        mNextButton.setEnabled(true);
                        hideProgressDialog();

                        if (mCallback != null) {
                            // Success is reported with the not-verified message.
                            // showLoginOrRegisterForm then pops this form off the back stack.
                            ErrorDialogs.showErrorDialog(getString(R.string.external_sso_create_account_not_verified_error));
                            mCallback.showLoginOrRegisterForm();
                        }

                    }

                    @Override
                    public void onFailure(Throwable pThrowable, String pError) {
                        mNextButton.setEnabled(true);
                        hideProgressDialog();

                        if (mCallback != null)
                            mCallback.showErrorDialog(pThrowable, pError);
                    }
                });

    }

    /**
     * The fragment also calls showProgressDialog, hideProgressDialog, showErrorDialog,
     * showLoginOrRegisterForm and verifyEmailActivationAndSendToProspects on the host. These are
     * inherited through BaseSSOEventHandler rather than declared here.
     */
    public interface LoginRegisterSSOCallback extends BaseSSOEventHandler {
        void sendExternalAuthToProspects(String pSSOAuthToken, String pProfileId);

        void showForgotPassword(String email);
    }
}
