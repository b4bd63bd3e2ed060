/*
 * Screen that asks the LoginRadius service to email a password reset link. The email passed to
 * newInstance travels in the arguments bundle and prefills the field. Tapping the button hides the
 * keyboard, disables the button, validates the address and then starts the request. Progress,
 * error and navigation go through the host activity, which must implement BaseSSOEventHandler and
 * is released on detach. A reply arriving after detach therefore only re-enables the button. On
 * success a confirmation message is shown and the host is told to return to the login or register
 * form.
 */
package com.alsavia.ui.externalSSO;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.loginradius.androidsdk.api.AuthenticationAPI;
import com.loginradius.androidsdk.handler.AsyncHandler;
import com.loginradius.androidsdk.resource.QueryParams;
import com.loginradius.androidsdk.response.password.ForgotPasswordResponse;
import com.alsavia.R;
import com.alsavia.databinding.ExternalSsoForgotPasswordFragmentBinding;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ForgotPasswordFragment extends BaseFragment {

    private BaseSSOEventHandler mCallback;
    private Button              mForgotPasswordButton;
    private TextInputEditText   mResetPasswordTextInputEditText;

    /**
     * Branding colors are injected lazily through Koin and read when the view is built, to tint
     * the title.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

    public static ForgotPasswordFragment newInstance(String pEmail) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();

        //Set arguments
        Bundle args = new Bundle();
        args.putString(ArgumentKey.EMAIL.getKey(), pEmail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ExternalSsoForgotPasswordFragmentBinding binding = ExternalSsoForgotPasswordFragmentBinding.inflate(inflater, container, false);
        View v = binding.getRoot();

        Bundle bundle = getArguments();
        // Stays empty when the fragment was created without arguments.
        String email = "";
        if (null != bundle) {
            email = bundle.getString(ArgumentKey.EMAIL.getKey());
        }
        TextView titleTextView = v.findViewById(R.id.forgotPasswordTitleTextView);
        titleTextView.setTextColor(colorProvider.getValue().getAccentColor());

        mForgotPasswordButton = v.findViewById(R.id.forgotPasswordButton);
        mForgotPasswordButton.setOnClickListener(view -> {
            UIUtil.hideSoftKeyboard(mResetPasswordTextInputEditText);
            // Disabling the button blocks a second request while one is pending; the invalid-email
            // exit, success and failure all re-enable it.
            mForgotPasswordButton.setEnabled(false);
            doForgotPasswordByEmail();
        });

        mResetPasswordTextInputEditText = v.findViewById(R.id.resetPasswordTextInputEditText);
        mResetPasswordTextInputEditText.setText(email);
        requestFocus(mResetPasswordTextInputEditText);
        return v;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            // Fails at attach time if the host does not implement the handler, rather than at the
            // first callback.
            mCallback = (BaseSSOEventHandler) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                                                 + " must implement " + BaseSSOEventHandler.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that async replies after detach do not reach the host; every use checks it
        // for null.
        mCallback = null;
    }

    public void showProgressDialog() {
        if (mCallback != null) {
            mCallback.showProgressDialog();
        }
    }

    public void hideProgressDialog() {
        if (mCallback != null) {
            mCallback.hideProgressDialog();
        }
    }

    /**
     * Stops on an invalid address and re-enables the button. Otherwise it builds QueryParams with
     * the reset email template and the entered address.
     */
    private void doForgotPasswordByEmail() {
        if (!validateEmail()) {
            hideProgressDialog();
            mForgotPasswordButton.setEnabled(true);
            return;
        }
        showProgressDialog();

        QueryParams queryParams = new QueryParams();
        // The template name is read from a config string resource.
        queryParams.setEmailTemplate(getString(R.string.config_external_sso_forgot_password_template));
        queryParams.setEmail(mResetPasswordTextInputEditText.getText().toString());
        startForgotPasswordByEmailAPI(queryParams);
    }

    private boolean validateEmail() {
        // Shows the invalid-email dialog only while attached, and always moves focus back to the
        // field so the user can correct it.
        if (!isValidEmail(mResetPasswordTextInputEditText.getText().toString().trim())) {
            if (mCallback != null) {
                ErrorDialogs.showErrorDialog(getString(R.string.external_sso_common_email_invalid_error));
            }
            requestFocus(mResetPasswordTextInputEditText);
            return false;
        }

        return true;
    }

    private static boolean isValidEmail(String pEmail) {
        return !TextUtils.isEmpty(pEmail) && Patterns.EMAIL_ADDRESS.matcher(pEmail).matches();
    }

    private void requestFocus(TextInputEditText pTextInputEditText) {
        // The keyboard is shown from a posted runnable, after the focus change is handled, and
        // only if the field actually took focus.
        if (pTextInputEditText.requestFocus()) {
            pTextInputEditText.post(new Runnable() {
                @Override
                public void run() {
                    UIUtil.showSoftKeyboard(pTextInputEditText);
                }
            });
        }
    }

    /**
     * Asks the LoginRadius API to send a password reset e-mail to the given address
     */
    private void startForgotPasswordByEmailAPI(QueryParams queryParams) {
        showProgressDialog();
        AuthenticationAPI authenticationRepo = new AuthenticationAPI();
        authenticationRepo.forgotPasswordByEmail(queryParams, new AsyncHandler<ForgotPasswordResponse>() {
            @Override
            public void onSuccess(ForgotPasswordResponse pForgotPasswordResponse) {
                hideProgressDialog();
                mForgotPasswordButton.setEnabled(true);
                if (mCallback != null) {
                    // The error dialog helper is used here to show the confirmation that the reset
                    // email was sent, before switching back to the login or register form.
                    ErrorDialogs.showErrorDialog(getString(R.string.external_sso_forgot_password_confirm_message));
                    mCallback.showLoginOrRegisterForm();
                }
            }

            @Override
            public void onFailure(Throwable pThrowable, String pVersion) {
                hideProgressDialog();
                mForgotPasswordButton.setEnabled(true);
                if (mCallback != null) {
                    mCallback.showErrorDialog(pThrowable, pVersion);
                }
            }
        });
    }


    /**
     * Argument keys use the constant name, so EMAIL is stored in the bundle under "EMAIL".
     */
    public enum ArgumentKey {
        EMAIL;

        private final String key;

        ArgumentKey() {
            this.key = this.name();
        }

        public String getKey() {
            return key;
        }
    }
}
