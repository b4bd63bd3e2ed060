package com.alsavia.ui.lead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quanelor.core.DataUtil;
import com.quanelor.data.UserInfo;
import com.quanelor.data.branding.BrandingConfig;
import com.quanelor.data.phone.PhoneNumber;
import com.quanelor.data.phone.PhoneType;
import com.quanelor.interactor.branding.current.UpdateCurrentBrandingConfigInteractor;
import com.quanelor.interactor.language.GetCurrentLanguageInteractor;
import com.quanelor.interactor.urlinteractor.GetBaseHostUrlInteractor;
import com.quanelor.remotedatasource.getrequests.ActivateBrokerLink;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.Lead;
import com.alsavia.data.PushConfig;
import com.alsavia.databinding.CreateLeadMainBinding;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.AddLead;
import com.alsavia.network.GetLeadMsg;
import com.alsavia.network.UpdatePushConfig;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.userinfo.UserInfoViewModel;
import com.alsavia.ui.userinfo.UserInfoViewModelFactory;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.FileUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Lazy;

import static org.koin.java.KoinJavaComponent.inject;

/**
 * This activity prompts the user to enter their name and contact info
 * as a prerequisite for using the demi-branding. We will TRY to synchronize
 * data with the backend server here.
 */
public class CreateLeadActivity extends BaseAppCompatActivity {
    /**
     * Keys for intent extras; each key string is the constant's own name, so renaming a constant
     * changes the extra name callers must use.
     */
    public enum IntentKey {
        SHOW_MAIN_MENU_ON_NEXT, IS_MENU_DIRTY;
        public String getKey() {
            return mKey;
        }
        private final String mKey;
        IntentKey() {
            mKey = name();
        }
    }

    private ActivateBrokerLink mActivateBrokerLink;
    private AddLead mAddLead = null;
    private ProgressBar mLoadingBar;
    /**
     * Defaults to true, so without the extra the main menu opens after this form.
     */
    Boolean mShowMainMenuOnNext = true;
    private UserInfoViewModel mUserInfoViewModel = null;

    private Lazy<BrandingColorProvider> colorProvider = inject(BrandingColorProvider.class);

    @Override
    protected int getActivityLayout() {
        return R.layout.create_lead_main;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CreateLeadMainBinding binding = CreateLeadMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mUserInfoViewModel = new ViewModelProvider(this, new UserInfoViewModelFactory()).get(UserInfoViewModel.class);

        // decide if we show the menu next or not
        final Intent intent = getIntent();
        if (intent.hasExtra(IntentKey.SHOW_MAIN_MENU_ON_NEXT.getKey())) {
            // The false default here never applies, since hasExtra has already confirmed the extra
            // exists.
            mShowMainMenuOnNext = intent.getBooleanExtra(IntentKey.SHOW_MAIN_MENU_ON_NEXT.getKey(), false);
        }

        // ready the UI
        mLoadingBar = findViewById(R.id.progressBarLoading);
        mLoadingBar.setVisibility(View.GONE);
        final TextView instructionsTextView = findViewById(R.id.instructionsTextView);
        // A null last-skip date means the form was never skipped, so the first-time text is shown.
        if (SettingsHelper.getDemiBrandingFormLastSkip() == null) {
            instructionsTextView.setText(R.string.create_lead_instructions_initial);
        }
        else {
            instructionsTextView.setText(R.string.create_lead_instructions_reminder);
        }

        // request the lead message from the backend
        sendGetLeadMsg();

        // submit when the user hits "done" on the email field
        TextInputEditText editText = findViewById(R.id.emailTextInputEditText);
        editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                validateAndSave();
            }
            // Returning false leaves the IME's default handling for the action in place.
            return false;
        });

        // handle presses on submit
        final Button submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(view -> {
            validateAndSave();
        });

        // handle presses on skip
        final Button skipButton = findViewById(R.id.skipButton);
        SpannableString skipText = new SpannableString(skipButton.getText().toString());
        // Underlines the whole label, from index 0 to its full length.
        skipText.setSpan(new UnderlineSpan(), 0, skipButton.getText().toString().length(), 0);
        skipButton.setText(skipText);
        skipButton.setOnClickListener(view -> {
            // Recording the skip date first makes the next launch show the reminder text and
            // request reminder content.
            SettingsHelper.saveDemiBrandingFormLastSkip(new Date());
            goToNextScreen();
        });

        setupBrandedBanner();
    }

    private void setupBrandedBanner() {
        // The banner URL is checked first; the cached logo file is shown only when the current
        // branding has a banner.
        if(!TextUtils.isEmpty(colorProvider.getValue().getCurrentBrandingConfig().getBanner().getUrl())) {
            final Bitmap logoBitmap = FileUtil.loadImageFromFile("new_menu_logo_filename.png");
            // The file may not exist yet, as it is only written after a successful logo download.
            if (logoBitmap != null) {
                ((ImageView) findViewById(R.id.logoImageView)).setImageBitmap(logoBitmap);
            }
        }
    }

    @Override
    protected void onResume() {
        // call the parent
        super.onResume();

        setCurrentScreenName(ScreenNameUtil.TrackedScreen.CREATE_LEAD_FORM.getScreenName());
    }

    /**
     * Cancels pending requests. Happens when this activity is no longer in the foreground.
     */
    @Override
    public void onPause() {
        // cancel requests
        cancelWebRequest(mAddLead);
        // Both requests are cancelled on pause so their callbacks do not act on a form that is
        // gone.
        cancelWebRequest(mActivateBrokerLink);

        super.onPause();
    }

    /**
     * Sends a request to get the lead message.
     */
    private void sendGetLeadMsg() {
        GetLeadMsg.ContentType type = GetLeadMsg.ContentType.INITIAL;
        // The content type follows the same skip date that picks the instructions text, so both
        // stay in step.
        if (SettingsHelper.getDemiBrandingFormLastSkip() != null) {
            type = GetLeadMsg.ContentType.REMINDER;
        }
        GetLeadMsg request = new GetLeadMsg(type,
                new GetLeadMsg.Response() {
                    @Override
                    public void onResponse(GetRequest getRequest, final String response) {

                    }
                });
        // The response body is ignored here.
        NetworkRequestHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Validate and save lead.
     */
    private void validateAndSave() {
        // cancel our existing web request if one is currently active
        cancelWebRequest(mAddLead);

        // retrieve actual data
        TextInputEditText firstNameEditText = findViewById(R.id.firstNameTextInputEditText);
        TextInputEditText lastNameEditText = findViewById(R.id.lastNameTextInputEditText);
        TextInputEditText phoneEditText = findViewById(R.id.phoneNumberTextInputEditText);
        TextInputEditText emailEditText = findViewById(R.id.emailTextInputEditText);
        final Button submitButton = findViewById(R.id.submitButton);
        Lead command = new Lead();
        command.setFirstName(firstNameEditText.getText().toString());
        command.setLastName(lastNameEditText.getText().toString());
        List<PhoneNumber> phones = new ArrayList<>();
        PhoneNumber phoneNumber = new PhoneNumber(
                new PhoneType.Other(),
                "",
                phoneEditText.getText().toString(),
                "",
                "",
                false
        );
        phones.add(phoneNumber);
        command.setPhones(phones);
        command.setEmail(emailEditText.getText().toString());
        // The lead is tagged with the app's current language key.
        command.setLanguage(inject(GetCurrentLanguageInteractor.class).getValue().execute().getKey());

        // verify that all required fields are completed
        if (TextUtils.isEmpty(command.getFirstName())
                || TextUtils.isEmpty(command.getLastName())
                || TextUtils.isEmpty(command.getEmail())) {
            AppToast.makeText(this, R.string.create_lead_error_missing_fields, Toast.LENGTH_LONG).show();
            return;
        }

        // validate email
        if (!UIUtil.isValidSingleEmail(command.getEmail())) {
            AppToast.makeText(this, R.string.common_error_invalid_email, Toast.LENGTH_SHORT).show();
            return;
        }

        // create our request
        submitButton.setEnabled(false);
        mLoadingBar.setVisibility(View.VISIBLE);
        mAddLead = new AddLead(command,
                new AddLead.Response() {
                    @Override
                    public boolean onResponseWithError(GetRequest request, int httpStatusCode, String error, String ERROR_description) {
                        mLoadingBar.setVisibility(View.GONE);
                        // enable button
                        submitButton.setEnabled(true);
                        // Returning false lets the default error handling run after the UI is
                        // restored.
                        return false;
                    }

                    @Override
                    public void onResponse(GetRequest request, String logoPath, String contactId) {
                        mLoadingBar.setVisibility(View.GONE);
                        // A cancelled request still hides the loading bar above, but stores
                        // nothing and does not navigate.
                        if (!request.isCanceled()) {
                            // save the info we retrieved
                            SettingsHelper.savePublicClientInfos(SettingsHelper.getPublicClientAccessCode(), // XML company access code
                                    SettingsHelper.getPublicClientAgentId(), // agent ID
                                    contactId, // contact ID
                                    logoPath); // logo branding file path

                            // clear skipped flag
                            SettingsHelper.clearDemiBrandingFormLastSkip();

                            // A returned contact id means the lead was linked to a contact, so the
                            // user confirms before the broker link is activated.
                            if (!TextUtils.isEmpty(contactId)) {
                                showAutoAcceptDialog();
                            } else {
                                goToNextScreen();
                            }
                        }
                    }
                });
        NetworkRequestHelper.getInstance().addToRequestQueue(mAddLead);
    }

    private void showAutoAcceptDialog() {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
        alertDialogBuilder
                .setMessage(getString(R.string.create_lead_auto_accepted))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.common_ok), (dialog, id) -> {
                    sendActivateBrokerLinkRequest(true);
                    dialog.dismiss();
                });

        // show the alert dialog
        alertDialogBuilder.show();
    }

    /**
     * Sends a request to activate the broker link.
     */
    protected void sendActivateBrokerLinkRequest(boolean acceptRequest) {
        // cancel existing request if one might already be running
        cancelWebRequest(mActivateBrokerLink);

        // send request
        mActivateBrokerLink = new ActivateBrokerLink(SettingsHelper.getPublicClientAccessCode(),
                acceptRequest,
                new ActivateBrokerLink.Response() {
                    @Override
                    public boolean onResponseWithError(GetRequest request, int iErrorCode, String strErrorMessage, String strErrorDescription) {
                        // The sync date is recorded on failure as well as on success.
                        SettingsHelper.saveDemiBrandingLastSyncDate(new Date());

                        return super.onResponseWithError(request, iErrorCode, strErrorMessage, strErrorDescription);
                    }

                    @Override public void onResponse(GetRequest request, UserInfo UserInfo, BrandingConfig brandingConfig, final String contactId, final String agentId, final String publicClientLogoPath, final boolean publicClientIsActive) {
                        SettingsHelper.saveDemiBrandingLastSyncDate(new Date());

                        // only sync when the public client is active
                        if (publicClientIsActive) {
                            // remember the old contact ID
                            final String oldPublicClientContactId = DataUtil.getValueOrEmpty(SettingsHelper.getPublicClientContactId());

                            // handle successful request
                            if (SettingsHelper.hasCompleteDemiBrandingLoginInfos() && !TextUtils.isEmpty(contactId)) { // valid contact
                                // Saving requires both complete demi-branding login details and a
                                // non-empty contact id.
                                SettingsHelper.saveDemiBrandingToFullBrandingShowDialog(true);
                                SettingsHelper.savePublicClientInfos(SettingsHelper.getPublicClientAccessCode(), // XML company access code
                                        agentId, // public client agent ID
                                        contactId, // public client contact ID
                                        publicClientLogoPath); // logo branding file path
                            }

                            // force re-sync will happen if the new and old contact IDs do not match
                            if ((TextUtils.isEmpty(oldPublicClientContactId) && !TextUtils.isEmpty(contactId)) || (
                                    !TextUtils.isEmpty(contactId) && !contactId.equals(oldPublicClientContactId)
                            )) {
                                // Clearing the sent flag makes the step below export local
                                // favorites to the new contact.
                                SettingsHelper.saveIsLocalFavoritesSent(false);
                            }

                            // re-send the local favorites if they haven't already been sent
                            if (!TextUtils.isEmpty(contactId) && !SettingsHelper.getIsLocalFavoritesSent()) {
                                FavoritesUtil.exportLocalFavoritesToServer(contactId);
                            }

                            mUserInfoViewModel.updateUserInfo(UserInfo);
                            inject(UpdateCurrentBrandingConfigInteractor.class).getValue().execute(brandingConfig);

                            // save/refresh the user's logo
                            if (brandingConfig.getBanner() != null && !TextUtils.isEmpty(brandingConfig.getBanner().getUrl())) {
                                // The logo is saved under the same file name setupBrandedBanner
                                // reads on a later launch.
                                loadUserLogo(brandingConfig.getBanner().getUrl(), "new_menu_logo_filename.png");
                            }

                            // set activity return code
                            Intent intent = new Intent().putExtra(IntentKey.IS_MENU_DIRTY.getKey(), true);
                            // IS_MENU_DIRTY tells the caller the menu must refresh because
                            // branding or user info changed.
                            setResult(Activity.RESULT_OK, intent);
                        }

                        // go to next screen
                        goToNextScreen();
                    }
                });
        NetworkRequestHelper.getInstance().addToRequestQueue(mActivateBrokerLink);
    }

    /**
     * Loads the specified logo and saves it to a file.
     * @param logo The logo path, relative to the base host URL.
     * @param filePath The name of the file to save the logo to.
     */
    private void loadUserLogo(String logo, final String filePath) {
        // refresh the user's logo
        String absoluteUrl = inject(GetBaseHostUrlInteractor.class).getValue().execute() + logo;
        ImageLoader imageLoader = NetworkRequestHelper.getInstance().getImageLoader();
        imageLoader.get(absoluteUrl, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                final Bitmap bitmap = response.getBitmap();
                // The listener may fire first with no bitmap; the file is written only once one is
                // present.
                if (bitmap != null) {
                    FileUtil.saveImageToFile(bitmap, filePath);
                }
            }
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
            }
        });
    }

    private void getFirebaseTokenAndSendToServer() {
        // this gets a "registration token" from Google
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // extract actual token string from result
                    String token = task.getResult();

                    // ready config object
                    String previousToken = SettingsHelper.getPushNotifToken();
                    PushConfig pushConfig = new PushConfig();

                    // pass along the previous token when it changed
                    boolean isTokenDifferent = !token.equals(previousToken);
                    // The old token goes to the server only when it differs, so the server can
                    // replace the old registration.
                    if (isTokenDifferent) {
                        pushConfig.setPreviousDeviceToken(previousToken);
                    }

                    // send to server
                    pushConfig.setDeviceToken(token);
                    sendUpdatePushConfig(pushConfig);
                });
    }

    private void sendUpdatePushConfig(final PushConfig pushConfig) {
        UpdatePushConfig request = new UpdatePushConfig(pushConfig, new UpdatePushConfig.Response() {
            @Override
            public void onResponse(GetRequest request) {
                // save the new token in local settings
                SettingsHelper.savePushNotifToken(pushConfig.getDeviceToken());
            }
            @Override
            public boolean onResponseWithError(GetRequest request, int iErrorCode, String strErrorMessage, String strErrorDescription) {
                return false;
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(request);
    }

    /**
     * Performs logic necessary to proceed to the main menu.
     */
    private void goToNextScreen() {
        // decide if we show the menu next or not
        if (mShowMainMenuOnNext) {

            // send push notification token
            getFirebaseTokenAndSendToServer();

            // we're done so start the main menu
            Intent intent = new Intent(inject(Context.class).getValue(), MainActivity.class);
            // Clearing the task leaves only the main menu, so back cannot return to this form.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
        }

        // end this form
        finish();
    }

    /**
     * Handles when user presses the "back" button.
     */
    @Override
    public void onBackPressed() {
        // if the user presses back, we assume this as if they are skipping the form
        SettingsHelper.saveDemiBrandingFormLastSkip(new Date());

        // performing the same logic as if they hit the "skip" button
        goToNextScreen();
    }
}
