/*
 * Callbacks that SSO screens call on their host for progress, errors, post-login email
 * verification and returning to login or register.
 */
package com.alsavia.ui.externalSSO;

import androidx.annotation.NonNull;

public interface BaseSSOEventHandler {
    void showProgressDialog();

    void hideProgressDialog();

    void showErrorDialog(@NonNull Throwable pThrowable, String pVersion);

    void verifyEmailActivationAndSendToProspects(String pAccessToken, String pEmail, boolean pIsEmailVerified, boolean pIsSocialLogin, String pFromID);

    void showLoginOrRegisterForm();
}
