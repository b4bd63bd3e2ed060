/*
 * Shows a preview image for one auto-post type. onCreate reads the uid, AutoPostType and page name
 * from the launching intent's extras, titles the toolbar with the type's label, and sends a
 * GetFacebookPreview request whose bitmap response fills the photo view while a progress dialog is
 * shown. mPreviewPending records whether a response is still awaited. onPause copies that flag
 * into mResendPreview and cancels the request, and onResume resends it from the same extras when
 * the flag is set, so a preview interrupted by a pause is fetched again.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanelor.data.facebook.AutoPostType;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.GetFacebookPreview;
import com.alsavia.ui.common.BaseAppCompatActivity;

public class AutoPostActivity extends BaseAppCompatActivity {

    private ProgressDialog mProgressDialog;
    private ImageView mPhotoView;
    private GetFacebookPreview mGetFacebookPreview;
    /**
     * Set to true when a request is sent, and back to false on an error or on a response to a
     * request that was not cancelled.
     */
    private boolean mPreviewPending;
    /**
     * Written only in onPause and cleared by onResume once the resend has been triggered.
     */
    private boolean mResendPreview;

    /**
     * Names of the intent extras; each key equals its constant's name, e.g. UID gives "UID".
     * AutoPostFragment.showPreview writes with these same keys.
     */
    public enum IntentKey {
        AUTO_POST_TYPE_KEY, UID, PAGE_NAME;

        IntentKey() {
            key = name();
        }

        private final String key;

        public String getKey() {
            return key;
        }
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.settings_social_network_brand_and_share_preview_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhotoView = findViewById(R.id.photoView);
        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent and the toolbar title is left unset.
        if (extras != null) {
            String theUid = extras.getString(IntentKey.UID.getKey());
            AutoPostType theAutoPostType = (AutoPostType) extras.getSerializable(IntentKey.AUTO_POST_TYPE_KEY.getKey());
            String namePage = extras.getString(IntentKey.PAGE_NAME.getKey());
            setToolbarTitle(new AutoPostTypeNamer(this).getAutoPostTypeLabel(theAutoPostType));
            sendGetFacebookPreview(theUid, theAutoPostType, namePage);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The request is cancelled on every pause; if the image had not arrived yet, the request
        // is sent again on resume.
        mResendPreview = mPreviewPending;
        cancelWebRequest(mGetFacebookPreview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.SOCIAL_NETWORK_FB_BS_PREVIEW.getScreenName());
        // The flag can only be true after a send, and the first send happens in onCreate only when
        // extras exist, so the extras are read again here without a null check.
        if (mResendPreview) {
            mResendPreview = false;
            Bundle extras = getIntent().getExtras();
            sendGetFacebookPreview(extras.getString(IntentKey.UID.getKey()),
                    (AutoPostType) extras.getSerializable(IntentKey.AUTO_POST_TYPE_KEY.getKey()),
                    extras.getString(IntentKey.PAGE_NAME.getKey()));
        }
    }

    private void sendGetFacebookPreview(String uid, AutoPostType autoPostType, @Nullable String namePage) {
        showProgressDialog();
        mPreviewPending = true;
        // The previous request is cancelled before the field is replaced, so a late response from
        // it is dropped by the isCanceled check below.
        cancelWebRequest(mGetFacebookPreview);
        mGetFacebookPreview = new GetFacebookPreview(uid, autoPostType, namePage, new GetFacebookPreview.Response() {

            @Override
            public boolean onResponseWithError(GetRequest request, int errorCode, String errorDescription, String errorDetail) {
                mPreviewPending = false;
                hideProgressDialog();
                return super.onResponseWithError(request, errorCode, errorDescription, errorDetail);
            }

            @Override
            public void onResponse(GetRequest request, Bitmap myBitmap) {
                // A response to a cancelled request (for example after onPause) is ignored and
                // leaves mPreviewPending true, which keeps the resend on resume in effect.
                if (request.isCanceled())
                    return;

                mPreviewPending = false;
                hideProgressDialog();
                mPhotoView.setImageBitmap(myBitmap);
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(mGetFacebookPreview);
    }

    /**
     * Creates the dialog once and reuses it on later sends; it is cancelable, so the user can
     * close it while the request keeps running.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage(getString(R.string.common_please_wait));
            mProgressDialog.setCancelable(true);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }
}
