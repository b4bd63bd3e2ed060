package com.alsavia.ui.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.quanelor.interactor.sociallogin.IsSocialLoginAvailableInteractor;
import com.alsavia.R;
import com.alsavia.ui.review.StoreReviewAppStatsEventLogger;

import org.koin.java.KoinJavaComponent;

/**
 * Allows monitoring activities lifecycle and application in background / foreground
 * mode of existing activities.
 *
 */
public class ApplicationLifecycleHandler implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2
{
	/**
	 * The flags are static, so every instance of this handler reads and writes the same state.
	 */
	private static boolean mWasIsInBackground;
	private static boolean mIsInForeground;
	private static Activity mCurrentActivity = null;

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	}

	@Override
	public void onLowMemory()
	{
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle bundle)
	{
		String facebookAppId = SettingsHelper.getFacebookAppId();
		// The resource id is used only when social login is available and no id is stored in
		// settings; otherwise a stored id wins, or nothing is set.
		if(KoinJavaComponent.<IsSocialLoginAvailableInteractor>inject(IsSocialLoginAvailableInteractor.class).getValue().execute() && TextUtils.isEmpty(facebookAppId))
			facebookAppId = activity.getString(R.string.facebook_app_id);

		// An empty stored id is still passed to the SDK when social login is unavailable, since
		// only null is skipped here.
		if(facebookAppId != null)
			FacebookSdk.setApplicationId(facebookAppId);

		// TODO - REFACTORIZE
		StoreReviewAppStatsEventLogger.setActivity(activity);
	}

	@Override
	public void onActivityDestroyed(Activity activity)
	{
	}

	@Override
	public void onActivityStarted(Activity activity)
	{
		// Holds a strong reference to the last started activity and is never cleared on destroy,
		// so it may point to a finished activity.
		mCurrentActivity = activity;
	}

	@Override
	public void onActivityPaused(Activity activity)
	{
	}

	@Override
	public void onActivityStopped(Activity activity)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
	{
	}

	@Override
	public void onActivityResumed(Activity activity)
	{
		/* We skip the 1st event that occurs when launching the application to
		consider the application as being already in foreground for the activity.
		the event that go from background to foreground will be processed only
		when we have again a onActivityResumed event. */
		if (mWasIsInBackground)
		{
			// The first resume after launch finds the flag false, so only a resume that follows a
			// UI_HIDDEN trim counts as a return to foreground.
			this.onAppForeground();
		}
		mIsInForeground = true;

		// TODO - REFACTORIZE
		StoreReviewAppStatsEventLogger.setActivity(activity);
	}

	/*
	 * We test if memory is trimmed (level TRIM_MEMORY_UI_HIDDEN) then the application is in
	 * background. Since android documentation, this constant is only triggered when the application is send to background. So we always have a
	 * onActivityPaused() associated to the onTrimMemory()
	 */
	@Override
	public void onTrimMemory(int i)
	{
		// Only TRIM_MEMORY_UI_HIDDEN marks the app as backgrounded; other trim levels leave both
		// flags untouched.
		if (i == TRIM_MEMORY_UI_HIDDEN)
			this.onAppBackground();
	}

	/**
	 * Action to be performed when the application is into foreground mode.
	 */
	private void onAppForeground()
	{
		mWasIsInBackground = false;
	}

	/**
	 * Action to be performed when the application is into background mode.
	 */
	private void onAppBackground()
	{
		mWasIsInBackground = true;
		mIsInForeground = false;
	}

	/**
	 * Test if the application was in background.
	 *
	 * @return true if the application was in background, false otherwise
	 */
	public boolean wasInBackground()
	{
		return mWasIsInBackground;
	}

	/**
	 * Test if the application is in foreground.
	 *
	 * @return true if the application is in foreground, false otherwise
	 */
	public boolean isInForeground()
	{
		return mIsInForeground;
	}

	/**
	 * Get current activity context. It must be used in unusual context(ex. static function in Model) instead of using the application context
	 *
	 * @return Current activity
	 */
	public Context getCurrentContext(){
		// May return null before any activity has started.
		return mCurrentActivity;
	}
}
