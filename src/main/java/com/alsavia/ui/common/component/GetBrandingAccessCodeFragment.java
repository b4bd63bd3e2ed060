/*
 * Runs one server request from onCreate, turns its answer into exactly one listener call, then
 * takes the fragment out of its manager. mListener doubles as the "still waiting" mark: removeSelf
 * clears it, so each answer path and onDestroy can tell whether the request is still open.
 * DefaultApp's branding-check flag is raised before the request is queued and lowered on each way
 * out: answer, error or destruction while waiting.
 */
package com.alsavia.ui.common.component;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.remotedatasource.getrequests.GetBrandingAccessCode;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.DefaultApp;
import com.alsavia.ui.common.BaseFragment;

import org.koin.java.KoinJavaComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server, before the client app's login, whether an agent's access code is waiting for
 * this device (getBrandingAccessCode). A code found is handed to the listener as used; no code or
 * an error lets the login go on without one. The fragment has no view and removes itself once
 * the answer is given.
 */
public class GetBrandingAccessCodeFragment extends BaseFragment {

    public interface OnUserAgentInfoRefreshListener {
        /** No code could be had: the login goes on without one. */
        void onError();

        /** The server gave this code for the device. */
        void onCodeUsed(String usedCode);
    }

    private OnUserAgentInfoRefreshListener mListener;
    private GetBrandingAccessCode mGetBrandingAccessCode;

    /**
     * The listener is held only in a field, not in the arguments, so a fragment the system
     * recreates arrives without it.
     */
    public static GetBrandingAccessCodeFragment newInstance(OnUserAgentInfoRefreshListener listener) {
        GetBrandingAccessCodeFragment fragment = new GetBrandingAccessCodeFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment restored without its listener has no one to answer: it goes.
        if (mListener == null) {
            removeSelf();
            return;
        }
        sendGetBrandingAccessCodeRequest();
    }

    private void sendGetBrandingAccessCodeRequest() {
        DefaultApp.setIsBrandingCodeCheckInProgress(true);

        Map<String, Object> extension = new HashMap<>();
        GetCurrentLanguageInteractor getCurrentLanguageInteractor =
                KoinJavaComponent.<GetCurrentLanguageInteractor>inject(GetCurrentLanguageInteractor.class).getValue();
        // The request's extension map carries only the key of the current language.
        extension.put(GetBrandingAccessCode.RequestKey.LANGUAGE.getKey(), getCurrentLanguageInteractor.execute().getKey());

        // The request's first argument is the URL it is posted to.
        mGetBrandingAccessCode = new GetBrandingAccessCode(DefaultApp.getServiceUrl(), extension, new GetBrandingAccessCode.Response() {
            @Override
            public void onResponse(@NonNull GetRequest parRequest, String parCode) {
                DefaultApp.setIsBrandingCodeCheckInProgress(false);
                // The listener is read before removeSelf because removeSelf clears the field; a
                // null here means the fragment was already cleared, and no one is told.
                OnUserAgentInfoRefreshListener listener = mListener;
                removeSelf();
                if (listener == null) {
                    return;
                }
                // A null or empty code counts as no code, so the listener hears onError, the same
                // as for a failed request.
                if (parCode == null || parCode.isEmpty()) {
                    listener.onError();
                } else {
                    listener.onCodeUsed(parCode);
                }
            }

            @Override
            public boolean onResponseWithError(@NonNull GetRequest parRequest, int statusCode, String messageTitle, String messageBody) {
                DefaultApp.setIsBrandingCodeCheckInProgress(false);
                OnUserAgentInfoRefreshListener listener = mListener;
                removeSelf();
                if (listener != null) {
                    listener.onError();
                }
                // No dialog: the login goes on without a code.
                return true;
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetBrandingAccessCode);
    }

    /**
     * Clearing the listener first marks the answer as handled. isAdded guards the transaction,
     * since a fragment not attached has no parent manager to remove it from.
     * commitAllowingStateLoss lets the removal go through even when the answer lands after the
     * host saved its state.
     */
    private void removeSelf() {
        mListener = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A listener still set here means neither callback ran and onCreate didn't remove the
        // fragment.
        if (mListener != null) {
            // Left before the answer: the request is dropped and no check is running any more.
            cancelGetRequest(mGetBrandingAccessCode);
            DefaultApp.setIsBrandingCodeCheckInProgress(false);
        }
    }
}
