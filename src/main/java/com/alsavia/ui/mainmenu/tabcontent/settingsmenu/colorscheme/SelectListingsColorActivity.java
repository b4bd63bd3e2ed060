/*
 * Lets the user edit branding colors, a preset and a logo, preview them in the app, in an email
 * layout or on a listing page, save them to a server, and show share instructions for a branding
 * code. Loading goes through EditBrandingViewModel: loadBrandingConfig emits a config, and
 * showBrandingConfig copies it into the saved and preview fields. It then downloads the logo into
 * a local file when a banner URL exists and shows ColorSettingsChangeColorsFragment. Fragments
 * call back through OnManageColorSettingsEventListener to read or change the preview fields, and
 * saving builds a preset or custom config from them, then reloads once the update completes.
 * Network work is cancelled in onPause, and pending logo or share-fragment work is replayed in
 * onResume.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.core.DataUtil;
import com.quanelor.data.branding.BannerAction;
import com.quanelor.data.branding.BrandingColors;
import com.quanelor.data.branding.EditableBrandingConfig;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.network.GetBrandingMsg;
import com.alsavia.network.GetPreview;
import com.alsavia.network.error.ServiceErrorObserver;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.mainmenu.tabcontent.homemenu.HomeMenuClientPreviewFragment;
import com.alsavia.ui.utils.FileUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;
import com.alsavia.ui.web.WebActivity;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Acts as the host the child fragments call back into: it owns the preview and saved values, and
 * each listener method here either reads them, changes them or replaces the fragment shown.
 */
public class SelectListingsColorActivity extends BaseAppCompatActivity implements OnManageColorSettingsEventListener {

	/**
	 * The single container that showFragment replaces, and where sendScreenToAnalytics and
	 * handleUnsavedData look up the current fragment.
	 */
	private final int FRAGMENT_CONTAINER_ID = R.id.fragment_container;

	// BRANDING EDITION

    private EditBrandingViewModel mEditBrandingViewModel;

    /**
     * Resolved on the first getValue() call, and used only to fill a preview color that is still 0
     * with the default branding color.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);

	// Preview values
	private String mPresetIdPreview;
	/**
	 * Preview colors are ARGB ints in which 0 means not set; the matching getters replace 0 with a
	 * default on read.
	 */
	private int mBrandingColorPrimaryPreview = 0;
	private int mBrandingColorAccentPreview = 0;
	private int mBrandingColorVariantPreview = 0;
	// Saved setting values
	private String mPresetIdSaved;
	/**
	 * The values last loaded from or sent to the server, compared with the preview values by
	 * hasUnsavedData; no getter fills these, so a 0 here stays 0.
	 */
	private int mBrandingColorPrimarySaved = 0;
	private int mBrandingColorAccentSaved = 0;
	private int mBrandingColorVariantSaved = 0;
	// Custom banner info
	private String mPictureLocalPath = null; // used for preview and for saving the picture (logo) (file saved in /files/brand_and_share_logo.png)
	private String mOriPictureUrl; // load the picture (logo) from web at the beginning
	private ImageLoader.ImageContainer mGetPicture;
	private Runnable mPendingLogoRequest; // logo request still waiting for its answer, run again on resume
	private Runnable mPendingShareFragment; // share fragment to show once the state can be changed again

	/**
	 * True when the logo changed since the config was last loaded; set by onPictureChanged and
	 * reset by refreshOriginalSavedInternalVariables.
	 */
	private boolean mUnsavedPicture = false;

	// SHARE INSTRUCTIONS
	private String mShareFragmentSubject;
    private String mShareFragmentEmailButtonLabel;
    private String mShareFragmentSmsButtonLabel;
    private String mShareFragmentTitleLink;
    private FragmentManager mFragmentMgr;
    private RelativeLayout mProgressBarLoadingLayout;
    private String mContactId;
	private String mShareFragmentContent;

	/**
	 * Handles of the preview requests, kept so showWebPreview and onPause can cancel them.
	 */
	private GetPreview mGetPreviewEmailListings;
	private GetPreview mGetPreviewListings;


	@Override
	protected int getActivityLayout() {
		return R.layout.settings_color_scheme_main;
	}

	public enum IntentKey {
		GO_TO_LOGO_SELECTION,
		GO_TO_SHARED_FRAGMENT,

		// Full branding code
        FULL_BRAND_CODE_URL,
        CONTACT_ID,
		CONTACT_FULL_NAME,
		CONTACT_SMS_NUMBER,
		CONTACT_EMAIL,

		// Share fragment texts
		SHARE_FRAGMENT_SUBJECT,
		SHARE_FRAGMENT_TITLE_LINK,
		SHARE_FRAGMENT_CONTENT,
		SHARE_FRAGMENT_SMS_BUTTON_LABEL,
		SHARE_FRAGMENT_EMAIL_BUTTON_LABEL;

		private final String key;

		/**
		 * Each key string is the constant's own name, so CONTACT_ID.getKey() gives "CONTACT_ID";
		 * code that puts the extras must use these same strings.
		 */
		IntentKey() {
			key = name();
		}

		public String getKey() {
			return key;
		}
	}

	public enum SavedInstanceKey {
		BRANDING_COLOR_PRIMARY_SAVED,
		BRANDING_COLOR_ACCENT_SAVED,
		BRANDING_COLOR_VARIANT_SAVED,
		PRESET_ID_SAVED,
		BRANDING_COLOR_PRIMARY_PREVIEW,
		BRANDING_COLOR_ACCENT_PREVIEW,
		BRANDING_COLOR_VARIANT_PREVIEW,
		PRESET_ID_PREVIEW,
		PICTURE_LOCAL_PATH;

		private final String key;

		/**
		 * Bundle keys shared by onSaveInstanceState and onCreate; as with IntentKey, each key is
		 * the constant's name.
		 */
		SavedInstanceKey() {
			key = name();
		}

		public String getKey() {
			return key;
		}
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Must run before anything else here, because showEditColorSchemeFragment below calls
		// loadBrandingConfig on the view model, and its observers drive the rest of the screen.
		setupEditBrandingViewModel();

		mFragmentMgr = getSupportFragmentManager();
		// Progress bar layout
		mProgressBarLoadingLayout = findViewById(R.id.progress_bar_loading_layout);
		// Starts hidden; the loading observer and the request callbacks toggle it later.
		hideProgressBar();

		String lFullContactName = null;
		String lUserSmsNumber = null;
		String lReplyToEmail = null;

		// A fresh start with no saved state deletes the logo file left by an earlier session, so a
		// local picture is only reused when this same screen is recreated.
		if (pSavedInstanceState != null) {

			// Keys missing from the bundle fall back to 0 for colors and null for strings, and a 0
			// preview color is later replaced by the default in its getter.
			mBrandingColorPrimarySaved = pSavedInstanceState.getInt(SavedInstanceKey.BRANDING_COLOR_PRIMARY_SAVED.getKey(), 0);
			mBrandingColorAccentSaved = pSavedInstanceState.getInt(SavedInstanceKey.BRANDING_COLOR_ACCENT_SAVED.getKey(), 0);
			mBrandingColorVariantSaved = pSavedInstanceState.getInt(SavedInstanceKey.BRANDING_COLOR_VARIANT_SAVED.getKey(), 0);
			mPresetIdSaved = pSavedInstanceState.getString(SavedInstanceKey.PRESET_ID_SAVED.getKey(),null);
			mPresetIdPreview = pSavedInstanceState.getString(SavedInstanceKey.PRESET_ID_PREVIEW.getKey(),null);
			mBrandingColorPrimaryPreview = pSavedInstanceState.getInt(SavedInstanceKey.BRANDING_COLOR_PRIMARY_PREVIEW.getKey(), 0);
			mBrandingColorAccentPreview = pSavedInstanceState.getInt(SavedInstanceKey.BRANDING_COLOR_ACCENT_PREVIEW.getKey(), 0);
			mBrandingColorVariantPreview = pSavedInstanceState.getInt(SavedInstanceKey.BRANDING_COLOR_VARIANT_PREVIEW.getKey(), 0);
			mPictureLocalPath = pSavedInstanceState.getString(SavedInstanceKey.PICTURE_LOCAL_PATH.getKey());
		} else {
			// Reset picture
			FileUtil.deleteLocalImage("brand_and_share_logo.png");
		}

		// Activity arguments (intent)
		Bundle extras = getIntent().getExtras();
		// Share mode applies only when GO_TO_SHARED_FRAGMENT is true; each extra is read only if
		// present, so absent ones stay null.
		if (extras != null && extras.getBoolean(IntentKey.GO_TO_SHARED_FRAGMENT.getKey(), false)) {
			String lFullBrandCodeUrl = null;
			if (extras.containsKey(IntentKey.FULL_BRAND_CODE_URL.getKey())) {
				lFullBrandCodeUrl = extras.getString(IntentKey.FULL_BRAND_CODE_URL.getKey());
			}

			if (extras.containsKey(IntentKey.CONTACT_ID.getKey())) {
				mContactId = extras.getString(IntentKey.CONTACT_ID.getKey());
			}
			if (extras.containsKey(IntentKey.CONTACT_FULL_NAME.getKey())) {
				lFullContactName = extras.getString(IntentKey.CONTACT_FULL_NAME.getKey());
			}
			if (extras.containsKey(IntentKey.CONTACT_SMS_NUMBER.getKey())) {
				lUserSmsNumber = extras.getString(IntentKey.CONTACT_SMS_NUMBER.getKey());
			}
			if (extras.containsKey(IntentKey.CONTACT_EMAIL.getKey())) {
				lReplyToEmail = extras.getString(IntentKey.CONTACT_EMAIL.getKey());
			}
			if (extras.containsKey(IntentKey.SHARE_FRAGMENT_SUBJECT.getKey())) {
				mShareFragmentSubject = extras.getString(IntentKey.SHARE_FRAGMENT_SUBJECT.getKey());
			}
			if (extras.containsKey(IntentKey.SHARE_FRAGMENT_TITLE_LINK.getKey())) {
				mShareFragmentTitleLink = extras.getString(IntentKey.SHARE_FRAGMENT_TITLE_LINK.getKey());
			}
			if (extras.containsKey(IntentKey.SHARE_FRAGMENT_SMS_BUTTON_LABEL.getKey())) {
				mShareFragmentSmsButtonLabel = extras.getString(IntentKey.SHARE_FRAGMENT_SMS_BUTTON_LABEL.getKey());
			}
			if (extras.containsKey(IntentKey.SHARE_FRAGMENT_EMAIL_BUTTON_LABEL.getKey())) {
				mShareFragmentEmailButtonLabel = extras.getString(IntentKey.SHARE_FRAGMENT_EMAIL_BUTTON_LABEL.getKey());
			}
			if (extras.containsKey(IntentKey.SHARE_FRAGMENT_CONTENT.getKey())) {
				mShareFragmentContent = extras.getString(IntentKey.SHARE_FRAGMENT_CONTENT.getKey());
			}
			// Set before the fragment is shown; no later call changes it, so the caller gets
			// RESULT_OK however this screen is left.
			setResult(Activity.RESULT_OK);

			// A non-empty brand code URL builds the share fragment directly from these extras; an
			// empty one makes showShareInstructions fetch the instructions first.
			showShareInstructions(false, lFullBrandCodeUrl, mContactId, lFullContactName, lUserSmsNumber, lReplyToEmail);
		} else { // Default
			// Colors mode: the edit fragment appears only after the config loads, through the
			// brandingConfig observer.
			showEditColorSchemeFragment();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle pSavedInstanceState) {
		super.onSaveInstanceState(pSavedInstanceState);
		// Saved Modif
		pSavedInstanceState.putInt(SavedInstanceKey.BRANDING_COLOR_PRIMARY_SAVED.getKey(), mBrandingColorPrimarySaved);
		pSavedInstanceState.putInt(SavedInstanceKey.BRANDING_COLOR_ACCENT_SAVED.getKey(), mBrandingColorAccentSaved);
		pSavedInstanceState.putInt(SavedInstanceKey.BRANDING_COLOR_VARIANT_SAVED.getKey(), mBrandingColorVariantSaved);
		// Preview modif
		pSavedInstanceState.putInt(SavedInstanceKey.BRANDING_COLOR_PRIMARY_PREVIEW.getKey(), getBrandingColorPrimaryPreview());
		pSavedInstanceState.putInt(SavedInstanceKey.BRANDING_COLOR_ACCENT_PREVIEW.getKey(), getBrandingColorAccentPreview());
		pSavedInstanceState.putInt(SavedInstanceKey.BRANDING_COLOR_VARIANT_PREVIEW.getKey(), getBrandingColorVariantPreview());
		// Picture
		pSavedInstanceState.putString(SavedInstanceKey.PICTURE_LOCAL_PATH.getKey(), mPictureLocalPath);
	}

	private void sendScreenToAnalytics(Fragment pFragment) {

		String lScreenName = null;
		// With no fragment given, the one now in the container is reported; a fragment of another
		// type, or none at all, reports nothing.
		if (pFragment == null) {
			pFragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
		}
		if (pFragment != null) {
			// Is ColorSettingsChange?
			if (pFragment instanceof ColorSettingsChangeColorsFragment) {
				lScreenName = ScreenNameUtil.TrackedScreen.BS_SETTINGS.getScreenName();
			}
			// Is Share instructions
			else if (pFragment instanceof ShareFragment) {
				// An empty mContactId reports the demi branding share screen; a set one reports
				// the full branding send screen.
				if (TextUtils.isEmpty(mContactId)) {
					lScreenName = ScreenNameUtil.TrackedScreen.BS_SHARE_DEMI_BRANDING_CODE.getScreenName();
				} else {
					lScreenName = ScreenNameUtil.TrackedScreen.BS_SEND_FULL_BRANDING_CODE.getScreenName();
				}

			}
		}

		if (TextUtils.isEmpty(lScreenName)) {
			return;
		}
		setCurrentScreenName(lScreenName);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Not cleared here: it stays set until one of the logo listener callbacks clears it, so a
		// download interrupted by onPause is started again on each resume.
		if (mPendingLogoRequest != null) {
			mPendingLogoRequest.run();
		}
		if (mPendingShareFragment != null) {
			// Cleared before running, so a share fragment deferred while the state was saved is
			// shown exactly once.
			Runnable lPendingShareFragment = mPendingShareFragment;
			mPendingShareFragment = null;
			lPendingShareFragment.run();
		}

		// ANALYTICS - the current fragment may have been restored by Android
		sendScreenToAnalytics(null);
	}

	@Override
	public void onPause() {
		// All three requests are cancelled before pausing; onResume replays the logo request while
		// mPendingLogoRequest is still set.
		cancelWebRequest(mGetPreviewEmailListings);
		cancelWebRequest(mGetPreviewListings);
		cancelWebRequest(mGetPicture);
		super.onPause();
	}

	/**
	 * Analytics uses the fragment passed in, since it is not in the container until the
	 * transaction commits.
	 */
	public void showFragment(Fragment pFragment, boolean pAddToBackStack) {

		// ANALYTICS
		sendScreenToAnalytics(pFragment);

		FragmentTransaction transaction = mFragmentMgr.beginTransaction();
		// Replaces whatever the container holds; only with pAddToBackStack does back return to the
		// previous fragment.
		transaction.replace(FRAGMENT_CONTAINER_ID, pFragment);
		if (pAddToBackStack) {
			transaction.addToBackStack(null);
		}
		// commit throws if called after the state is saved, which is why the share-instructions
		// callback defers through mPendingShareFragment.
		transaction.commit();
	}

// PROGRESS BAR

	@Override
	public void showProgressBar(boolean pWithBlackOverlay) {
		// Without the overlay the loading layout stays visible but transparent; with it a dark
		// translucent background covers the screen.
		if (!pWithBlackOverlay) {
			mProgressBarLoadingLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		} else {
			mProgressBarLoadingLayout.setBackgroundColor(getResources().getColor(R.color.black_color_alpha));
		}
		mProgressBarLoadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgressBar() {
		mProgressBarLoadingLayout.setVisibility(View.GONE);
		mProgressBarLoadingLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
	}

//// BRANDING COLORS

	private void setupEditBrandingViewModel() {
		// Initialize ViewModel
		mEditBrandingViewModel = new ViewModelProvider(this, new EditBrandingViewModelFactory(this)).get(EditBrandingViewModel.class);

		// Observers follow this activity's lifecycle: loadBrandingConfig leads to
		// showBrandingConfig, and updateBrandingConfig leads to onUpdateCompleted, which loads
		// again.
		mEditBrandingViewModel.getLoading().observe(this, this::onEditBrandingLoading);
		mEditBrandingViewModel.getException().observe(this, new ServiceErrorObserver(this, getSupportFragmentManager(), null));
		mEditBrandingViewModel.getUpdateCompleted().observe(this, this::onUpdateCompleted);
		mEditBrandingViewModel.getBrandingConfig().observe(this, this::showBrandingConfig);
	}

	private void onEditBrandingLoading(boolean isLoading) {
		// Loading state
		if (isLoading) {
			showProgressBar(true);
		} else {
			hideProgressBar();
		}
	}

	private void onUpdateCompleted(boolean isCompleted) {
		// Shown for any emitted value; the reload that follows refreshes the saved fields and
		// replaces the edit fragment with a fresh one.
		AppToast.makeText(this, R.string.common_confirmation_saved, Toast.LENGTH_LONG).show();
		// refresh view
		mEditBrandingViewModel.loadBrandingConfig();
	}

	private void showBrandingConfig(EditableBrandingConfig.CustomBrandingConfig brandingConfig) {
		// Update internal variables
		refreshOriginalSavedInternalVariables(brandingConfig);
		// Saved and preview values are filled from the same config, so right after a load the
		// preview starts equal to what the server holds.
		refreshPreviewInternalVariables(brandingConfig);

		// Init logo & open Schemes fragment
		initialiseLogoFromWeb(brandingConfig.getBannerUrl(), false, false);

	}

	private void refreshOriginalSavedInternalVariables(EditableBrandingConfig.CustomBrandingConfig brandingConfig) {
		mUnsavedPicture = false; // changing the config
		mPresetIdSaved = brandingConfig.getPresetId();
		mOriPictureUrl = brandingConfig.getBannerUrl();
		if (brandingConfig.getColors() != null) {
			// For a six-digit hex value, Color.parseColor gives an opaque ARGB int, e.g. "#1A2B3C"
			// becomes 0xFF1A2B3C, so such a loaded color is never the 0 sentinel.
			mBrandingColorPrimarySaved = Color.parseColor(brandingConfig.getColors().getPrimary().toHexWithHashTag());
			mBrandingColorAccentSaved = Color.parseColor(brandingConfig.getColors().getAccent().toHexWithHashTag());
			mBrandingColorVariantSaved = Color.parseColor(brandingConfig.getColors().getVariant().toHexWithHashTag());
		} else {
			// No colors on the server: saved values stay 0, while the preview getters will fall
			// back to the defaults.
			mBrandingColorPrimarySaved  = 0;
			mBrandingColorAccentSaved  = 0;
			mBrandingColorVariantSaved = 0;
		}
	}

	private void refreshPreviewInternalVariables(EditableBrandingConfig.CustomBrandingConfig brandingConfig) {
		mPresetIdPreview = brandingConfig.getPresetId();
		if (brandingConfig.getColors() != null) {
			mBrandingColorPrimaryPreview = Color.parseColor(brandingConfig.getColors().getPrimary().toHexWithHashTag());
			mBrandingColorAccentPreview = Color.parseColor(brandingConfig.getColors().getAccent().toHexWithHashTag());
			mBrandingColorVariantPreview = Color.parseColor(brandingConfig.getColors().getVariant().toHexWithHashTag());
		} else {
			mBrandingColorPrimaryPreview = 0;
			mBrandingColorAccentPreview = 0;
			mBrandingColorVariantPreview = 0;
		}
	}

	/** Init logo from web (url) & show fragment */
	private void initialiseLogoFromWeb(final String pPictureUrl, final boolean pAddToBackStack, final boolean pRefreshDataSetChangedOnly) {

		ImageLoader lImageLoader = NetworkRequestHelper.getInstance().getImageLoader();

		if (!TextUtils.isEmpty(pPictureUrl)) {

			// Avoid a cached copy of the picture
			String lAgentPictureUrl = pPictureUrl + (pPictureUrl.contains("?") ? "&" : "?") + "timetok=" + new Date().getTime();
			// Any earlier logo download is cancelled first, so only the latest request writes the
			// file and moves on to the fragment.
			cancelWebRequest(mGetPicture);
			// The same call is kept for onResume, so a replayed download gets a new timestamp.
			mPendingLogoRequest = () -> initialiseLogoFromWeb(pPictureUrl, pAddToBackStack, pRefreshDataSetChangedOnly);
			mGetPicture = lImageLoader.get(lAgentPictureUrl, new ImageLoader.ImageListener() {

				@Override
				public void onErrorResponse(VolleyError redError) {
					// On failure the logo is treated as absent, and the flow still continues so
					// the edit fragment appears.
					mPendingLogoRequest = null;
					mPictureLocalPath = null;
					doAfterInitLogoFromWeb(pAddToBackStack, pRefreshDataSetChangedOnly);
				}

				@Override
				public void onResponse(ImageLoader.ImageContainer pResponse, boolean pIsImmediate) {
					// Volley first answers synchronously with pIsImmediate true; that call is
					// ignored, so only the network answer saves the file and continues.
					if (!pIsImmediate) {
						mPendingLogoRequest = null;
						Bitmap lBitmap = pResponse.getBitmap();
						if (lBitmap != null) {
							// Written under the fixed name that onCreate deletes on a fresh start;
							// the path is set only when a bitmap arrived, otherwise
							// mPictureLocalPath keeps its earlier value.
							FileUtil.saveImageToFile(lBitmap, "brand_and_share_logo.png");
							mPictureLocalPath = getFilesDir() + "/brand_and_share_logo.png";
						}
						doAfterInitLogoFromWeb(pAddToBackStack, pRefreshDataSetChangedOnly);
					}
				}

			});

		} else {
			// No banner URL: the local logo is cleared and no request is made, so the fragment is
			// shown at once.
			mPictureLocalPath = null;

			doAfterInitLogoFromWeb(pAddToBackStack, pRefreshDataSetChangedOnly);
		}

	}

    /** Called by initialiseLogoFromWeb after the web logo request OK/FAIL */
    public void doAfterInitLogoFromWeb(boolean pAddToBackStack, boolean pRefreshDataSetChangedOnly) {

		// Show Color scheme fragment instructions
		if (!pRefreshDataSetChangedOnly) {
			// Every call in this class passes false for pRefreshDataSetChangedOnly, so each load
			// replaces the fragment.
			showFragment(ColorSettingsChangeColorsFragment.newInstance(), pAddToBackStack);
		}

		hideProgressBar();
    }

	public void saveSettingsOnServer() {
		// Building the config also copies preview values into the saved fields before the request
		// is sent.
		EditableBrandingConfig brandingConfigToSave = prepareBrandingConfigToSave();

		// Save
		mEditBrandingViewModel.updateBrandingConfig(brandingConfigToSave);
	}

	@NonNull
	private EditableBrandingConfig prepareBrandingConfigToSave() {
		EditableBrandingConfig brandingConfigToSave;

		// A non-empty preset id wins: only the preset is sent, and the preview colors and picture
		// are not part of this save.
		if (!TextUtils.isEmpty(mPresetIdPreview)) {
			brandingConfigToSave = preparePresetBrandingConfigToSave();

			// Update original saved values to the new saved ones
			mPresetIdSaved = getPresetIdPreview();
		} else {
			// Saved Modif
			mBrandingColorPrimarySaved = getBrandingColorPrimaryPreview();
			mBrandingColorAccentSaved = getBrandingColorAccentPreview();
			mBrandingColorVariantSaved = getBrandingColorVariantPreview();
			// Picture
			if (!TextUtils.isEmpty(mPictureLocalPath)) { // Set local path
				mOriPictureUrl = mPictureLocalPath; // Absolute
			} else {
				mOriPictureUrl = ""; // Next save will be bannerAction.REMOVE
			}
			brandingConfigToSave = prepareCustomBrandingConfigToSave();
		}
		return brandingConfigToSave;
	}

	@NonNull
	private EditableBrandingConfig.PresetBrandingConfig preparePresetBrandingConfigToSave() {
		return new EditableBrandingConfig.PresetBrandingConfig(0, mPresetIdPreview);
	}

	@NonNull
	private EditableBrandingConfig.CustomBrandingConfig prepareCustomBrandingConfigToSave() {

		// Each color drops its alpha byte and becomes six lowercase hex digits without '#', e.g.
		// 0xFF1A2B3C gives "#1A2B3C", then "1a2b3c".
		String lPrimaryColorPreview = String.format("#%06X", (getBrandingColorPrimaryPreview() & 0xFFFFFF)).toLowerCase().replace("#", "");
		String lAccentColorPreview = String.format("#%06X", (getBrandingColorAccentPreview() & 0xFFFFFF)).toLowerCase().replace("#", "");
		String lVariantColorPreview = String.format("#%06X", (getBrandingColorVariantPreview() & 0xFFFFFF)).toLowerCase().replace("#", "");

		String lBannerUrl = null;
		BannerAction lBannerAction;
		// With a local logo the file is decoded and sent as Base64 with UPDATE; without one,
		// REMOVE is sent with no banner data.
		if (!TextUtils.isEmpty(mPictureLocalPath)) {
			lBannerUrl = FileUtil.encodeToBase64(BitmapFactory.decodeFile(mPictureLocalPath));
			lBannerAction = BannerAction.UPDATE;
		} else {
			lBannerAction = BannerAction.REMOVE;
		}

		BrandingColors lBrandingsColors = new BrandingColors(new com.quanelor.data.Color(lPrimaryColorPreview), new com.quanelor.data.Color(lAccentColorPreview), new com.quanelor.data.Color(lVariantColorPreview));
		// mPresetIdPreview is null or empty here, because prepareBrandingConfigToSave takes the
		// preset branch otherwise.
		return new EditableBrandingConfig.CustomBrandingConfig(0, mPresetIdPreview, lBannerAction,  lBannerUrl, null, lBrandingsColors);
	}


	/** Show emailListing or showListing www preview.
	 * A. This method downloads the preview (emailListings or listings) and passes it to a WebActivity
	 * B. The current logo is passed along as an image url */
	private void showWebPreview(final GetPreview.TypeKey pType) {

		// Stays visible until one of the callbacks below, or the branch for an unknown type, hides
		// it.
		showProgressBar(true);

		// Disable requests
		cancelWebRequest(mGetPreviewEmailListings);
		// Both requests are cancelled whatever type is asked, so at most one preview is pending;
		// if a cancelled one reports an error, isCanceled keeps its dialog from showing.
		cancelWebRequest(mGetPreviewListings);

		// Preview emailListings
		String lPrimaryColorPreview = String.format("#%06X", (getBrandingColorPrimaryPreview() & 0xFFFFFF));
		String lAccentColorPreview = String.format("#%06X", (getBrandingColorAccentPreview() & 0xFFFFFF));
		String lVariantColorPreview = String.format("#%06X", (getBrandingColorVariantPreview() & 0xFFFFFF));

		// One intent is built up front and completed by whichever callback succeeds.
		final Intent lIntent = new Intent(this, WebActivity.class);
		lIntent.putExtra(WebActivity.IntentKey.TITLE.name(), getString(R.string.branding_preview));

		if (GetPreview.TypeKey.EMAIL_LISTING.equals(pType)) {
			// Email preview: the answer is HTML, passed to WebActivity as CONTENT.
			mGetPreviewEmailListings = new GetPreview(GetPreview.TypeKey.EMAIL_LISTING, "", lPrimaryColorPreview, lAccentColorPreview, lVariantColorPreview, new GetPreview.Response() {

				@Override
				public boolean onResponseWithError(GetRequest pRequest, int pResponse, String pMessage, String pPopupMessageTitle) {

					hideProgressBar();

					// check if the error is because we cancelled the request
					if (!pRequest.isCanceled()) {
						ErrorDialogs.showErrorDialog(pResponse, pMessage, pPopupMessageTitle);
					}

					// ask NOT to display the default error dialog
					return true;
				}

				@Override
				public void onResponse(GetRequest pRequest, final String pTypeKey, String pHtml, int pNbDaysBeforeNextCheck) {

					hideProgressBar();

					lIntent.putExtra(WebActivity.IntentKey.CONTENT.name(), pHtml);
					addLogoUrl(lIntent);
					startActivity(lIntent);
				}
			});
			NetworkRequestHelper.getInstance().addToRequestQueue(mGetPreviewEmailListings);
			// Preview listings
		} else if (GetPreview.TypeKey.LISTING.equals(pType)) {
			// Listing preview: the answer is a page address, passed as URL instead of content.
			mGetPreviewListings = new GetPreview(GetPreview.TypeKey.LISTING, "", lPrimaryColorPreview, lAccentColorPreview, lVariantColorPreview, new GetPreview.Response() {

				@Override
				public boolean onResponseWithError(GetRequest pRequest, int pResponse, String pMessage, String pPopupMessageTitle) {

					hideProgressBar();

					// check if the error is because we cancelled the request
					if (!pRequest.isCanceled()) {
						ErrorDialogs.showErrorDialog(pResponse, pMessage, pPopupMessageTitle);
					}

					// ask NOT to display the default error dialog
					return true;
				}

				@Override
				public void onResponse(GetRequest pRequest, final String pTypeKey, String pUrl, int pNbDaysBeforeNextCheck) {

					hideProgressBar();

					addLogoUrl(lIntent);
					lIntent.putExtra(WebActivity.IntentKey.URL.name(), pUrl);
					startActivity(lIntent);

				}
			});
			NetworkRequestHelper.getInstance().addToRequestQueue(mGetPreviewListings);
		} else {
			// Any other type starts no request, so the progress bar is hidden at once.
			hideProgressBar();
		}
	}

	private void addLogoUrl(Intent pIntent) {
		Map<String, String> lImagesMap = new HashMap<>();
		// The logo goes under one fixed image key: the local file path when there is one,
		// otherwise the URL of the default header drawable.
		if (!TextUtils.isEmpty(mPictureLocalPath)) {
			// mPictureLocalPath is a file path, not an URL (http://...)
			lImagesMap.put("curOutsideLogoImg", mPictureLocalPath);
		} else {
			// No logo => default image
			lImagesMap.put("curOutsideLogoImg", UIUtil.getResourceUrl(R.drawable.mainmenu_header_homescreen_agent));
		}
		// The cast picks the Serializable overload of putExtra; HashMap is serializable, so the
		// map travels in the intent.
		pIntent.putExtra(WebActivity.IntentKey.IMAGES_URLS.name(), (Serializable) lImagesMap);
	}

	/** Dialog asking the user to confirm leaving without saving the changes */
	private void showQuitWithoutSavingDialog() {

		MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
		// Not cancelable, so the user must pick; continue calls super.onBackPressed directly,
		// which skips this class's unsaved-data check so the dialog does not come back.
		builder.setMessage(getString(R.string.branding_warning_quit_without_save_message))
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.common_continue), (di, i) -> {
					super.onBackPressed();
					di.dismiss();
				})
				.setNegativeButton(getResources().getString(R.string.common_cancel), (di, i) -> {
					di.dismiss();
				}).show();
	}

    public void showEditColorSchemeFragment() {
        // The color scheme fragment is shown once the branding config is loaded
        mEditBrandingViewModel.loadBrandingConfig();
    }

    ///////////////////////////////////////////
    // Overrides of OnManageColorSettingsEventListener
    ///////////////////////////////////////////
    @Override
	public void showPreviewMainMenu() {
		// Set here directly because HomeMenuClientPreviewFragment is neither type
		// sendScreenToAnalytics knows, so showFragment would report nothing for it.
		setCurrentScreenName(ScreenNameUtil.TrackedScreen.BS_PREVIEW_APP_MOBILE.getScreenName());
		// The preview gets the primary and accent colors, defaults if unset, and only the logo's
		// file name; it is added to the back stack so back returns to the editor.
		showFragment(HomeMenuClientPreviewFragment.Companion.newInstance(getBrandingColorPrimaryPreview(), getBrandingColorAccentPreview(), getFileName()), true);
	}

	private String getFileName() {
		// Null when there is no logo; otherwise only the last path part, e.g.
		// ".../files/brand_and_share_logo.png" gives "brand_and_share_logo.png".
		if (DataUtil.isEmpty(mPictureLocalPath)) {
			return null;
		}

		File f = new File(mPictureLocalPath);
		return f.getName();
	}

	@Override
	public void showPreviewEmailListings() {
		setCurrentScreenName(ScreenNameUtil.TrackedScreen.BS_PREVIEW_EMAIL_LAYOUT.getScreenName());
		showWebPreview(GetPreview.TypeKey.EMAIL_LISTING);
	}

	@Override
	public void showPreviewListings() {
		setCurrentScreenName(ScreenNameUtil.TrackedScreen.BS_PREVIEW_LISTING_LAYOUT.getScreenName());
		showWebPreview(GetPreview.TypeKey.LISTING);
	}

	@Override
	public void saveColorSettingsOnServer() {
		saveSettingsOnServer();
	}

	@Override
	public void showShareInstructions(boolean pAddToBackStack) {
        // With no brand code URL, the overload below always fetches the instructions first.
        showShareInstructions(pAddToBackStack, null, null, null, null, null);
    }

	@Override
    public void showShareInstructions(final boolean pAddToBackStack, String pFullBrandCodeUrl, String pContactId, String pFullContactName, String pUserSMSSender, String pReplyToEmail) {

		String lContactId = pContactId;

		// The fragment is created first and asked to fetch instructions for the contact, which is
		// null when called from the short overload; it is shown only from the callback.
		if (TextUtils.isEmpty(pFullBrandCodeUrl)) {
			// No branding code url: get the share instructions first
            showProgressBar(true);
            final ShareFragment shareFragment = ShareFragment.newInstance();
			// Get the branding code
			shareFragment.getShareInstructionsOrEmailOrSMS(GetBrandingMsg.ContentFormat.INSTRUCTIONS, lContactId, new ShareFragment.OnManageShareFragmentEventListener() {
				@Override
				public void onResponseGetBrandingMsg() {

					// Hide progress bar at the end of the last get request
					hideProgressBar();

					// The answer can arrive after onSaveInstanceState, when committing would
					// throw; the fragment is then kept in mPendingShareFragment and shown from
					// onResume.
					if (mFragmentMgr.isStateSaved()) {
						mPendingShareFragment = () -> showFragment(shareFragment, pAddToBackStack);
					} else {
						showFragment(shareFragment, pAddToBackStack);
					}
				}
			});
		} else {
			// Built from the URL, the contact values passed in and the texts read from the intent
			// in onCreate, which stay null if this screen was not opened in share mode.
			showFragment(ShareFragment.newInstance(pFullBrandCodeUrl, lContactId, pFullContactName, pUserSMSSender, pReplyToEmail, mShareFragmentSubject, mShareFragmentContent, mShareFragmentTitleLink, mShareFragmentSmsButtonLabel, mShareFragmentEmailButtonLabel), pAddToBackStack);
		}

	}

	@Override
	public void setPresetIdPreview(String pPresetPreview) {
		// A non-empty preset preview makes the next save a preset save; see
		// prepareBrandingConfigToSave.
		mPresetIdPreview = pPresetPreview;
	}

	@Override
	public void setBrandingColorPrimaryPreview(int pBrandingColorPrimaryPreview) {
		// Passing 0 marks the color unset, and the getter then substitutes the default.
		mBrandingColorPrimaryPreview = pBrandingColorPrimaryPreview;
	}

	@Override
	public void setBrandingColorAccentPreview(int pBrandingColorAccentPreview) {
		mBrandingColorAccentPreview = pBrandingColorAccentPreview;
	}

	@Override
	public void setBrandingColorVariantPreview(int pBrandingColorVariantPreview) {
		mBrandingColorVariantPreview = pBrandingColorVariantPreview;
	}

	@Override
	public String getPresetIdPreview() {
		return mPresetIdPreview;
	}

	@Override
	public int getBrandingColorPrimaryPreview() {
		// The first read of an unset color stores the default, so later reads and
		// onSaveInstanceState see that value; after onReset sets 0, the next read returns the
		// default primary color.
		if (mBrandingColorPrimaryPreview == 0) {
			// Value not yet set: use the default branding color
			mBrandingColorPrimaryPreview = Color.parseColor(colorProvider.getValue().getDefaultBrandingColors().getPrimary().toHexWithHashTag());
		}
		return mBrandingColorPrimaryPreview;
	}

	@Override
	public int getBrandingColorAccentPreview() {
		// Same default rule as the primary color, using the default accent color.
		if (mBrandingColorAccentPreview == 0) {
			// Value not yet set: use the default branding color
			mBrandingColorAccentPreview = Color.parseColor(colorProvider.getValue().getDefaultBrandingColors().getAccent().toHexWithHashTag());
		}
		return mBrandingColorAccentPreview;
	}

	@Override
	public int getBrandingColorVariantPreview() {
		// Same default rule as the primary color, using the default variant color.
		if (mBrandingColorVariantPreview == 0) {
			// Value not yet set: use the default branding color
			mBrandingColorVariantPreview = Color.parseColor(colorProvider.getValue().getDefaultBrandingColors().getVariant().toHexWithHashTag());
		}
		return mBrandingColorVariantPreview;
	}

	@Override
	public String getPictureLocalPath() {
		return mPictureLocalPath;
	}

	@Override
	public String getSavedPictureUrl() {
		// The banner URL from the last load, or after a custom save the local path or an empty
		// string.
		return mOriPictureUrl;
	}

	@Override
	public void onPictureChanged(String pPictureLocalPath) {
		mPictureLocalPath = pPictureLocalPath;
		// Example: null with a saved URL gives true, and null with mOriPictureUrl null gives
		// false; an empty saved URL is still not null, so clearing then also gives true, and any
		// non-empty new path gives true.
		mUnsavedPicture = (pPictureLocalPath == null && mOriPictureUrl != null) || !TextUtils.isEmpty(pPictureLocalPath);
	}

	@Override
	public void onClearPicture() {
		// Clearing the picture also drops any chosen preset, so the next save is a custom one with
		// REMOVE; mUnsavedPicture is left as it was.
		setPresetIdPreview(null);
		mPictureLocalPath = null;
	}

	@Override
	public void onReset() {
		// All preview colors go back to 0, so each getter returns its default on the next read;
		// the logo is not changed.
		setPresetIdPreview(null);
		setBrandingColorPrimaryPreview(0);
		setBrandingColorAccentPreview(0);
		setBrandingColorVariantPreview(0);
	}

    /**
     * When the quit dialog is shown, this press is consumed; otherwise analytics runs after the
     * back step with no fragment given, so it reports what the container then holds.
     */
    @Override
    public void onBackPressed() {

        // Ask before leaving with unsaved changes
        if (handleUnsavedData()) return;

        // Back pressed
        super.onBackPressed();

        // ANALYTICS
        sendScreenToAnalytics(null);
    }

	/** Get the current fragment
	 * A. If the current fragment is ColorSettingsChangeColorsFragment, check if there is unsaved data
	 * @return true if has unsaved data */
	private boolean handleUnsavedData() {
		// Get the current fragment
		Fragment fragment = getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
		// A. ColorSettingsChangeColorsFragment
		if (fragment instanceof ColorSettingsChangeColorsFragment) {
			// With unsaved data?
			if (hasUnsavedData()) {
				showQuitWithoutSavingDialog();
				return true;
			}
		}
		// Any other fragment, or none, lets back proceed at once.
		return false;
	}

    private boolean hasUnsavedData() {
        // A null preset preview counts as unchanged; colors are compared through the getters, so
        // an unset preview color counts as the default, and any logo change since the last load
        // counts too.
        return (getPresetIdPreview() != null && !getPresetIdPreview().equals(mPresetIdSaved))
                || getBrandingColorPrimaryPreview() != mBrandingColorPrimarySaved
                || getBrandingColorAccentPreview() != mBrandingColorAccentSaved
                || getBrandingColorVariantPreview() != mBrandingColorVariantSaved
                || mUnsavedPicture;
    }



}
