/*
 * Starts the ComScore analytics library when the current application config carries a customer C2
 * value. initInstance keeps one static instance. The private constructor reads C2 and the
 * publisher secret from a config interactor supplied by Koin, registers a publisher configuration
 * named after the app, and starts the library with the application context. Without a C2 value,
 * nothing is configured or started.
 */
package com.alsavia.firebase.analytics;

import android.content.Context;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.applicationconfig.IsApplicationActiveInteractor;
import com.alsavia.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class AnalyticsHelper {
	private static AnalyticsHelper mInstance = null;

	/**
	 * Resolved lazily through Koin; field initializers run before the constructor body, so the
	 * lazy holder exists when the constructor first calls getValue.
	 */
	private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
	
	public static void initInstance(Context context){
		if (mInstance == null){
			mInstance = new AnalyticsHelper(context.getApplicationContext());
		}
	}
	
	private AnalyticsHelper(Context instance){
		String customerC2 = getCurrentApplicationConfigInteractor.getValue().execute().getComScoreCustomerC2();
		
		if (customerC2 != null){
			String publisherSecret = getCurrentApplicationConfigInteractor.getValue().execute().getComScorePublisherSecret();
			
			Lazy<Context> context = KoinJavaComponent.inject(Context.class);
			PublisherConfiguration publisherConfiguration = new PublisherConfiguration.Builder()
				.publisherSecret(publisherSecret)
				.publisherId(customerC2)
				.applicationName(context.getValue().getString(R.string.app_name) + " - Android")
				.build();
		
			// Add the configuration to the singleton
			Analytics.getConfiguration().addClient(publisherConfiguration);
			
			// Starts the ComScore API with our configuration
			Analytics.start(instance);
			
			IsApplicationActiveInteractor isApplicationActiveInteractor = KoinJavaComponent.inject(IsApplicationActiveInteractor.class).getValue();
			// Checked only after start, so for an inactive application the library is started
			// first and its configuration is then disabled.
			if (!isApplicationActiveInteractor.execute()){
				Analytics.getConfiguration().disable();
			}
		}
	}
}
