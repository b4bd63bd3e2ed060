package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

import static org.koin.java.KoinJavaComponent.inject;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quanelor.core.DataUtil;
import com.quanelor.data.LabelKey;
import com.quanelor.data.UserInfo;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.databinding.SettingsColorSchemeShareFragBinding;
import com.alsavia.network.GetBrandingMsg;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.utils.IntentUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

/**
 * Fragment that shares the branding URL by SMS or email.
 */
public class ShareFragment extends BaseFragment {

    /**
     * These are the bundle keys for the arguments set by newInstance. Every value is stored as a
     * String.
     */
    public enum ArgumentKey {
        // String
        // The URL of the brand and share page
        FULL_BRAND_CODE_URL,
        // String
        // System ID of agent to share your contact information with
        CONTACT_ID,
        // String
        // Full Name of agent to share your contact information with
        CONTACT_FULL_NAME,
        // String
        // SMS Number of agent to share your contact information with
        CONTACT_SMS_NUMBER,
        // String
        // Email of agent to share your contact information with
        CONTACT_EMAIL,
        // String
        // The share contact information subject text
        SUBJECT,
        // String
        // The share contact information title link text
        TITLE_LINK,
        //String
        //The share contact information content body text
        CONTENT,
        //String
        //The share contact information SMS button label text
        SMS_BUTTON_LABEL,
        //String
        //The share contact information EMAIL button label text
        EMAIL_BUTTON_LABEL;

        /**
         * The key is the constant's name, so renaming a constant changes the bundle key and breaks
         * arguments already saved under the old name.
         */
        public String getKey() {
            return name();
        }
    }

    /**
     * The interface that allows for communication back to the activity that creates this fragment.
     */
    public interface OnManageShareFragmentEventListener {
        /**
         * Called when a GetBrandingMsg response has been received from the server.
         */
        void onResponseGetBrandingMsg();
    }

    private String mShareUrl;
    private String   mContactId;
    private String   mContactFullName;
    private String   mContactSmsNumber;
    /**
     * This is kept as a one-element array because the email composer takes a recipient list. It
     * stays null when no CONTACT_EMAIL argument was given.
     */
    private String[] mContactEmail = new String[1];
    private String mSubject;
    private String mTitleLink;
    private String mContent;
    private String mLabelSmsButton;
    private String mLabelEmailButton;

    private GetBrandingMsg mGetBrandingMsg;

    //Listener notified when the branding instructions are received
    private OnManageShareFragmentEventListener mCallback;


    /**
     * Factory method to create a new instance of this fragment.
     */
    public static ShareFragment newInstance() {
        // This creates an instance with no arguments. onCreateView then falls back to the user's
        // branding URL, and every text stays null.
        return new ShareFragment();
    }

    /**
     * Factory method to create a new instance of this fragment (using the provided parameters).
     *
     * @param fullBrandCodeUrl     the URL of the brand and share page
     * @param contactId            System ID of agent to share your contact information with
     * @param contactFullName      Full Name of agent to share your contact information with
     * @param contactSmsNumber     SMS Number of agent to share your contact information with
     * @param contactEmail         Email of agent to share your contact information with
     * @param subject              subject of the message
     * @param content              content of the message
     * @param titleLink            title link text
     * @param smsButtonLabel       sms Button Label
     * @param emailButtonLabel     email button Label
     * @return A new instance of fragment ShareFragment.
     */
    public static ShareFragment newInstance(String fullBrandCodeUrl, String contactId, String contactFullName, String contactSmsNumber, String contactEmail, String subject, String content, String titleLink, String smsButtonLabel, String emailButtonLabel) {
        ShareFragment fragment = new ShareFragment();
        // The capacity of 10 matches the ten ArgumentKey entries stored below.
        Bundle args = new Bundle(10);
        args.putString(ArgumentKey.FULL_BRAND_CODE_URL.getKey(), fullBrandCodeUrl);
        args.putString(ArgumentKey.CONTACT_ID.getKey(), contactId);
        args.putString(ArgumentKey.CONTACT_SMS_NUMBER.getKey(), contactSmsNumber);
        args.putString(ArgumentKey.CONTACT_EMAIL.getKey(), contactEmail);
        args.putString(ArgumentKey.CONTACT_FULL_NAME.getKey(), contactFullName);
        args.putString(ArgumentKey.SUBJECT.getKey(), subject);
        args.putString(ArgumentKey.CONTENT.getKey(), content);
        args.putString(ArgumentKey.TITLE_LINK.getKey(), titleLink);
        args.putString(ArgumentKey.SMS_BUTTON_LABEL.getKey(), smsButtonLabel);
        args.putString(ArgumentKey.EMAIL_BUTTON_LABEL.getKey(), emailButtonLabel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final SettingsColorSchemeShareFragBinding binding = SettingsColorSchemeShareFragBinding.inflate(inflater, container, false);
        UIUtil.setActionBarTitle(getActivity(), UIUtil.getLabelOrLocalString(getResources(), LabelKey.BUTTON_LISTING_COLOR_SCHEME, R.string.more_menu_item_brand_and_share));

        // The current user's branding URL is the default, or an empty string when there is no
        // user. A FULL_BRAND_CODE_URL argument, when present, replaces it.
        mShareUrl = getShareUrl();

        Bundle args = getArguments();
        if (args != null) {
            // Each argument is read only when its key is present. Keys that were never put leave
            // the fields as they are, which is null for most of them.
            if (args.containsKey(ArgumentKey.FULL_BRAND_CODE_URL.getKey())) {
                mShareUrl = args.getString(ArgumentKey.FULL_BRAND_CODE_URL.getKey());
            }
            if(args.containsKey(ArgumentKey.CONTACT_FULL_NAME.getKey())){
                mContactFullName = args.getString(ArgumentKey.CONTACT_FULL_NAME.getKey());
            }
            if(args.containsKey(ArgumentKey.CONTACT_SMS_NUMBER.getKey())){
                mContactSmsNumber = args.getString(ArgumentKey.CONTACT_SMS_NUMBER.getKey());
            }
            if(args.containsKey(ArgumentKey.CONTACT_EMAIL.getKey())){
                mContactEmail[0] = args.getString(ArgumentKey.CONTACT_EMAIL.getKey());
            }
            if(args.containsKey(ArgumentKey.CONTACT_ID.getKey())){
                mContactId = args.getString(ArgumentKey.CONTACT_ID.getKey());
            }
            if(args.containsKey(ArgumentKey.SUBJECT.getKey())){
                mSubject = args.getString(ArgumentKey.SUBJECT.getKey());
            }
            if(args.containsKey(ArgumentKey.TITLE_LINK.getKey())){
                mTitleLink = args.getString(ArgumentKey.TITLE_LINK.getKey());
            }
            if(args.containsKey(ArgumentKey.CONTENT.getKey())){
                mContent = args.getString(ArgumentKey.CONTENT.getKey());
            }
            if(args.containsKey(ArgumentKey.SMS_BUTTON_LABEL.getKey())){
                mLabelSmsButton = args.getString(ArgumentKey.SMS_BUTTON_LABEL.getKey());
            }
            if(args.containsKey(ArgumentKey.EMAIL_BUTTON_LABEL.getKey())){
                mLabelEmailButton = args.getString(ArgumentKey.EMAIL_BUTTON_LABEL.getKey());
            }
        }


        binding.shareContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the width is computed
                // only once, from the measured container.
                binding.shareContentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Ensure the width of the share content url is split properly
                final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.shareUrlTextView.getLayoutParams();
                // The URL view takes the container's full width minus its own start and end
                // margins. For example, a 1080px container with 48px margins on each side gives
                // 984px.
                layoutParams.width = binding.shareContentLayout.getWidth() - layoutParams.getMarginStart() - layoutParams.getMarginEnd();
                binding.shareUrlTextView.setLayoutParams(layoutParams);
            }
        });

        final ImageView shareHeaderImageView = binding.shareHeaderImageView;

        // Display the full branding image when sharing with a specific contact
        View rootView = binding.getRoot();
        // A non-empty contact ID switches the header to the full branding image. Otherwise the
        // layout's default image stays.
        if (!TextUtils.isEmpty(mContactId)) {
            shareHeaderImageView.setImageDrawable(UIUtil.getDrawable(getResources(), R.drawable.settings_color_scheme_share_full_branding_bg));
            shareHeaderImageView.invalidate();
        }

        //set message subject
        binding.titleTextView.setText(mSubject);
        //if title link set it
        if (!TextUtils.isEmpty(mTitleLink)) {
            // The title link is shown in upper case using the default locale. When it is empty,
            // the subtitle keeps its layout text.
            binding.subtitleTextView.setText(mTitleLink.toUpperCase());
        }
        //set share content text
        binding.instructionsTextView.setText(mContent);

        //show if the contact name is sent to this screen else hide it
        if (!TextUtils.isEmpty(mContactFullName)) {
            // Both contact-name views show the same "with <name>" text. When there is no name,
            // both are removed from layout.
            binding.contactName1TextView.setText(getString(R.string.common_with, mContactFullName));
            binding.contactName2TextView.setText(getString(R.string.common_with, mContactFullName));
        } else {
            binding.contactName1TextView.setVisibility(View.GONE);
            binding.contactName2TextView.setVisibility(View.GONE);
        }

        //format share url
        final String PROTOCOL_HTTPS = "https://";
        final String PROTOCOL_HTTP  = "http://";
        String shareUrlMinusProtocol = mShareUrl.replace(PROTOCOL_HTTPS, "").replace(PROTOCOL_HTTP, "");
        SpannableString shareUrlSS_2 = new SpannableString(shareUrlMinusProtocol);

        shareUrlSS_2.setSpan(new UnderlineSpan(), 0, shareUrlMinusProtocol.length(), 0);
        binding.shareUrlTextView.setText(shareUrlSS_2);

        Button shareBySmsButton = binding.shareBySmsButton;
        shareBySmsButton.setText(mLabelSmsButton);
        shareBySmsButton.setOnClickListener((View v) -> {
            PackageManager pm = requireActivity().getPackageManager();
            // Devices without telephony show an error instead of requesting SMS text that they
            // could not send.
            if (pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                // A null callback is passed here. That is only valid for SMS_TEXT and EMAIL_TEXT,
                // because the response handler calls mCallback only for INSTRUCTIONS.
                getShareInstructionsOrEmailOrSMS(GetBrandingMsg.ContentFormat.SMS_TEXT, mContactId, null);
            } else {
                ErrorDialogs.showErrorDialog(getString(R.string.common_error_sms_service_not_available));
            }
        });
        Button shareByEmailButton = binding.shareByEmailButton;
        shareByEmailButton.setText(mLabelEmailButton);
        // The email request also passes no callback. mContactEmail may still hold null if no
        // contact email was supplied.
        shareByEmailButton.setOnClickListener((View v) -> getShareInstructionsOrEmailOrSMS(GetBrandingMsg.ContentFormat.EMAIL_TEXT, mContactId, null));

        return rootView;
    }

    /**
     * Returns the URL to be shared from this device. This information is retrieved from
     * the current user info, so this method does not perform any GET requests.
     *
     * @return A URL that can be shared from this device.
     */
    private String getShareUrl() {
        // This is read synchronously from the current user info, and no network request is made.
        UserInfo userInfo = inject(GetCurrentUserInfoInteractor.class).getValue().execute();
        String shareURL = "";

        // A null user leaves the URL as an empty string, not null, so the later formatting in
        // onCreateView does not fail.
        if (userInfo != null) {
            shareURL = userInfo.getBrandingUrl();
        }

        return shareURL;
    }
    @Override
    public void onPause() {
        super.onPause();

        // This cancels any in-flight branding request so its response cannot open a composer or
        // touch state after the fragment leaves the foreground.
        cancelGetRequest(mGetBrandingMsg);
    }

    /**
     * Launches either the device's default browser or another application capable of handling this URL type someone can share.
     */
    @SuppressWarnings("unused")
    private void openShareUrl() {
        // This uses ACTION_VIEW, so the system chooses the app that handles the URL's scheme.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(mShareUrl));
        startActivity(browserIntent);
    }

    /**
     * Retrieves the brand text
     */
    public void getShareInstructionsOrEmailOrSMS(final GetBrandingMsg.ContentFormat contentFormat, String contactId, OnManageShareFragmentEventListener callback) {
        // The callback is replaced on every call, including with null. It is used only when an
        // INSTRUCTIONS response arrives.
        this.mCallback = callback;
        // Only send the request when there is a current user.
        UserInfo userInfo = inject(GetCurrentUserInfoInteractor.class).getValue().execute();

        // With no current user, nothing is sent, and neither the callback nor any composer is
        // triggered.
        if(userInfo != null) {
            // Only one branding request is outstanding at a time. Starting a new one cancels the
            // previous one, so a quick second tap cannot deliver two compose screens.
            cancelGetRequest(mGetBrandingMsg);
            // The request is made in the current language's key, so the returned subject, labels
            // and content match the UI language.
            mGetBrandingMsg = new GetBrandingMsg(inject(GetCurrentLanguageInteractor.class).getValue().execute().getKey(), contentFormat, contactId, new GetBrandingMsg.Response() {
                @Override
                public boolean onResponseWithError(GetRequest request, int errorCode, String errorTitle, String errorMessage) {
                    return super.onResponseWithError(request, errorCode, errorTitle, errorMessage);
                }

                @Override
                public void onResponse(GetRequest getRequest, String subject, String titleLink, String startBtnLabel, String smsBtnLabel, String emailBtnLabel, String content) {
                    // The response is routed by the contentFormat captured when this request was
                    // built, not by any field that a later call could overwrite. INSTRUCTIONS
                    // refreshes the cached texts, EMAIL_TEXT opens an email composer, and SMS_TEXT
                    // opens an SMS composer.
                    if (GetBrandingMsg.ContentFormat.INSTRUCTIONS.equals(contentFormat)) {
                        mSubject = subject;
                        mTitleLink = titleLink;
                        mLabelSmsButton = smsBtnLabel;
                        mLabelEmailButton = emailBtnLabel;
                        mContent = content;
                                        /*
                                        Because mCallback is only used on this response, mCallback is not allowed to be null
                                        so if the response with contentformat is INSTRUCTION then mCallback is not null.
                                         */
                        mCallback.onResponseGetBrandingMsg();
                    } else if (GetBrandingMsg.ContentFormat.EMAIL_TEXT.equals(contentFormat)) {
                        IntentUtil.openComposeEmail(getActivity(), mContactEmail, subject, content);
                    } else if (GetBrandingMsg.ContentFormat.SMS_TEXT.equals(contentFormat)) {
                        // A missing contact SMS number becomes an empty recipient, so the composer
                        // opens without an addressee instead of receiving null.
                        IntentUtil.sendSMS(getActivity(), content, DataUtil.getValueOrEmpty(mContactSmsNumber));
                    }
                }
            });
            NetworkRequestHelper.getInstance().addToRequestQueue(mGetBrandingMsg);
        }
    }
}
