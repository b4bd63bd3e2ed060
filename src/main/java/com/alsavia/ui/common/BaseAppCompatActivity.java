/*
 * Base activity that sets up locale, font scale, branding colors, toolbar and analytics for its
 * subclasses. attachBaseContext wraps the base in a localized context and caps the font scale
 * before onCreate runs; onCreate then tints the status bar a darker shade of the brand primary
 * color, turns autofill off unless a subclass opts in, binds the layout from getActivityLayout
 * when it is non-zero, and sets up the toolbar. onResume and onPause pair the comScore foreground
 * notices and register or unregister a local lead broadcast receiver, and onResume may show a
 * one-time branding dialog whose dismissal reaches the overridable onBrandingChangeDialogClosed.
 */
package com.alsavia.ui.common;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.toolbox.ImageLoader;
import com.comscore.Analytics;
import com.google.android.material.appbar.MaterialToolbar;
import com.quanelor.data.UserInfo;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenViewLogger;
import com.alsavia.ui.broadcastReceiver.LeadToContactBroadcast;
import com.alsavia.ui.broadcastReceiver.LeadToContactBroadcastReceiver;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.extensionfunctions.ContextExtensionFunctionKt;
import com.alsavia.ui.utils.ColorUtil;
import com.alsavia.ui.utils.UIUtil;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class BaseAppCompatActivity extends AppCompatActivity {
	/**
	 * Resolved lazily on the first getValue, which happens in onResume or onPause.
	 */
	private final Lazy<GetCurrentApplicationConfigInteractor> mGetCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
	protected ViewDataBinding rootBinding;
	private LeadToContactBroadcastReceiver mLeadToContactBroadcastReceiver;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		changeStatusBarColor(ColorUtil.getDarkerColor(KoinJavaComponent.<BrandingColorProvider>inject(BrandingColorProvider.class).getValue().getPrimaryColor()));

		if(!isAutoFillEnabled())
			disableAutoFill();
		// getActivityLayout returns 0 unless overridden, in which case rootBinding stays null and
		// the subclass sets its own content; initToolbar runs either way.
		if(getActivityLayout() != 0)
			rootBinding = DataBindingUtil.setContentView(this, getActivityLayout());
		initToolbar();
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		Context context = ContextExtensionFunctionKt.toLocalizedContext(newBase);
		// The override configuration is applied before the base context is attached.
		applyConfigurationForNonScalableText(context);
		super.attachBaseContext(new ContextWrapper(context));
	}

	private void applyConfigurationForNonScalableText(Context context) {
		Configuration override = new Configuration(context.getResources().getConfiguration());
		// Caps the user's font scale at 1.1: a scale of 1.3 becomes 1.1, while 1.0 or 1.1 leave
		// the configuration as it is and no override is applied.
		if (override.fontScale > 1.1f) {
			override.fontScale = 1.1f;
			applyOverrideConfiguration(override);
		}
	}

	protected boolean isTablet() {
		return UIUtil.isTablet(getResources());
	}

	/**
	 * Change the status bar color (for API 21+)
	 *
	 * @param color
	 */
	public void changeStatusBarColor(int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();

			// A transparent color switches to a translucent status bar instead of drawing the bar
			// background; any other color does the reverse, so each call leaves exactly one of the
			// two flags set.
			if(color == ContextCompat.getColor(this, android.R.color.transparent)){

				window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

				window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			else {
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			}

			window.setStatusBarColor(color);
		}
	}

	public void initToolbar() {
		initToolbar(true);
	}

	public void initToolbar(boolean addBackButton) {
		Lazy<BrandingColorProvider> inject = KoinJavaComponent.inject(BrandingColorProvider.class);
		MaterialToolbar toolbar = getToolbar();

		setSupportActionBar(toolbar);

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayShowHomeEnabled(addBackButton);
			getSupportActionBar().setDisplayHomeAsUpEnabled(addBackButton);

			// The toolbar starts with the resource primary color and takes the branding provider's
			// primary color only when the config reports isFree() and isPublicClientNoAccessCode()
			// is false.
			toolbar.setBackgroundColor(getResources().getColor(R.color.primary_color));

			if (KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class).getValue().execute().isFree() && !SettingsHelper.isPublicClientNoAccessCode())
				toolbar.setBackgroundColor(inject.getValue().getPrimaryColor());
		}
	}

	public void setToolbarTitle(int titleId) {
		setToolbarTitle(getString(titleId));
	}

	public void setToolbarTitle(String title) {
		if (getSupportActionBar() != null)
			getSupportActionBar().setTitle(title);
	}

	public void setToolbarSubtitle(String subtitle) {
		if (getSupportActionBar() != null)
			getSupportActionBar().setSubtitle(subtitle);
	}

	public void setToolbarHomeIcon(boolean light) {
		if (getSupportActionBar() != null)
			if (light)
				getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
			else
				getSupportActionBar().setHomeAsUpIndicator(null);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Key given by comScore
		if (mGetCurrentApplicationConfigInteractor.getValue().execute().getComScoreCustomerC2() != null)
			Analytics.notifyEnterForeground();

		if (SettingsHelper.hasCompleteDemiBrandingLoginInfos() && !TextUtils.isEmpty(SettingsHelper.getPublicClientLeadId())) {
			// Only created when demi-branding login info is complete and a lead id exists; keeping
			// it in a field lets onPause unregister and clear it, so at most one registration
			// lasts from a resume to the next pause.
			mLeadToContactBroadcastReceiver = new LeadToContactBroadcastReceiver(this, this::onBrandingChangeDialogClosed);

			LocalBroadcastManager.getInstance(this).registerReceiver(mLeadToContactBroadcastReceiver, new IntentFilter(LeadToContactBroadcast.BROADCAST_ACTION));
		}

		handleBrandingChangeDialog();
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Same test as in onResume, so enter and exit notices stay paired as long as the config's
		// C2 value doesn't change between the two.
		if (mGetCurrentApplicationConfigInteractor.getValue().execute().getComScoreCustomerC2() != null)
			Analytics.notifyExitForeground();

		if (mLeadToContactBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mLeadToContactBroadcastReceiver);
			mLeadToContactBroadcastReceiver = null;
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// The toolbar's up arrow behaves exactly like the back button.
		onBackPressed();
		return true;
	}

	/**
	 * Subclasses whose toolbar uses another view id override this; getToolbar returns null when no
	 * view with that id exists.
	 */
	protected int getToolbarId() {
		return R.id.toolbar;
	}

	public MaterialToolbar getToolbar() {
		return findViewById(getToolbarId()) != null ? findViewById(getToolbarId()) : null;
	}

	protected void cancelWebRequest(GetRequest getRequest) {
		if (getRequest != null)
			getRequest.cancel();
	}

	protected void cancelWebRequest(ImageLoader.ImageContainer imageContainer) {
		if (imageContainer != null)
			imageContainer.cancelRequest();
	}

	private void handleBrandingChangeDialog() {
		if (SettingsHelper.getDemiBrandingToFullBrandingShowDialog()) {
			// The flag is cleared before the dialog is shown, so a later resume won't show it
			// again even if this dialog is never dismissed.
			SettingsHelper.saveDemiBrandingToFullBrandingShowDialog(false);

			ErrorDialogs.showErrorDialog(
					null,
					getString(R.string.leads_dialog_client_lead_accepted, getUserName()),
					getString(R.string.common_ok),
					null,
					null,
					null,
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							onBrandingChangeDialogClosed();
						}
					}
			);
		}
	}

	/**
	 * No-op hook called when the branding dialog is dismissed and passed as the callback to the
	 * lead broadcast receiver; subclasses override it to react.
	 */
	public void onBrandingChangeDialogClosed() {
	}

	protected int getActivityLayout() {
		return 0;
	}

	protected String getUserName() {
		UserInfo currentUserInfo = KoinJavaComponent.<GetCurrentUserInfoInteractor>inject(GetCurrentUserInfoInteractor.class).getValue().execute();

		if (currentUserInfo != null) {
			return currentUserInfo.getDisplayName();
		}

		// An empty name when there is no current user still lets the dialog message format.
		return "";
	}

	public void setCurrentScreenName(String screenName) {
		// Only screens that ScreenViewLogger accepts are logged.
		if(ScreenViewLogger.INSTANCE.isScreenMustBeTracked(screenName))
			ScreenViewLogger.INSTANCE.logScreenName(this, screenName);
	}

	private void disableAutoFill() {
		// On API 26 and up, marking the decor view NO_EXCLUDE_DESCENDANTS keeps the whole window
		// hierarchy out of autofill; older versions do nothing here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
	}

	/**
	 * Returning false means every subclass has autofill disabled unless it overrides this to
	 * return true.
	 */
	protected boolean isAutoFillEnabled(){
		return false;
	}
}
