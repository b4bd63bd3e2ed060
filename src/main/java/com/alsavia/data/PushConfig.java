/*
 * Holds the push notification settings for this device: the current and previous device tokens
 * plus a NotificationLevel for each of six categories. Settings arrive from a remote map, from
 * explicit values, or as a copy of another config. equals compares only the six levels, so two
 * configs that differ just in their tokens count as equal. NotificationLevel converts the integer
 * codes read from the map and supplies the localized label for each level.
 */
package com.alsavia.data;

import android.content.res.Resources;

import com.quanelor.data.LabelKey;
import com.quanelor.remotedatasource.common.RemoteServiceUtil;
import com.alsavia.R;
import com.alsavia.ui.utils.UIUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * Push notification configuration
 */
public class PushConfig implements Serializable {
	
	private static final long serialVersionUID = 201610171L;
	
	/**
	 * Remote map keys; the map constructor reads the device token and the messages, leads,
	 * favorites and suggested levels through them.
	 */
	public enum DataKey {
		DEVICE_TOKEN("deviceToken"), PREVIOUS_DEVICE_TOKEN("previousDeviceToken"), MESSAGES("msgs"), LEADS("leadsNew"), FAVORITES("favs"), SUGGESTED("suggs");
		
		private final String key;
		
		DataKey(String key) {
			this.key = key;
		}
		
		public String getKey() {
			return key;
		}
	}
	
	/**
	 * Each level carries the integer code that fromKey matches and getLabel switches on.
	 */
	public enum NotificationLevel {

        SILENT_NOTIFICATION(1),
		PUSH_NOTIFICATION(2);

		private final int key;

		NotificationLevel(int key) {
			this.key = key;
		}

		public int getKey() {
			return key;
		}

		/**
		 * Any code without a matching level, such as 0 or 5, falls back to PUSH_NOTIFICATION
		 * rather than null, so fromKey never returns null.
		 */
		public static NotificationLevel fromKey(int key) {
			for (NotificationLevel v : NotificationLevel.values()) {
				if (v.getKey() == key) {
					return v;
				}
			}
			return PUSH_NOTIFICATION;
        }

		/**
		 * Switches on the integer code and passes the matching label key together with a local
		 * string resource to UIUtil.getLabelOrLocalString; a code with no case returns an empty
		 * string.
		 */
		public String getLabel(Resources resources) {
			switch (key) {
				case 0:
					return UIUtil.getLabelOrLocalString(resources, LabelKey.PUSH_CONFIG_LEVEL_DEACTIVATED, R.string.settings_push_config_level_deactivated);
				case 1:
					return UIUtil.getLabelOrLocalString(resources, LabelKey.PUSH_CONFIG_LEVEL_SILENT, R.string.settings_push_config_level_silent);
				case 2:
					return UIUtil.getLabelOrLocalString(resources, LabelKey.PUSH_CONFIG_LEVEL_PUSH, R.string.settings_push_config_level_push);
			}
			return "";
		}
	}
	
	/**
	 * Tokens are plain strings; the map constructor sets only mDeviceToken, leaving
	 * mPreviousDeviceToken null.
	 */
	private String mDeviceToken, mPreviousDeviceToken;
	private NotificationLevel mMessagesNotificationLevel, mLeadsNotificationLevel, mFavoritesNotificationLevel, mSuggestedNotificationLevel, mPossibilitiesNotificationLevel, mRejectedNotificationLevel;

	/**
	 * Leaves every token and level null until setters fill them; equals treats a null level as
	 * matching only another null.
	 */
	public PushConfig() {
	}
	
	@SuppressWarnings("unchecked")
	public PushConfig(Object object) {
		// The cast fails with ClassCastException when the argument is not a Map.
		Map<String, Object> pushConfigMap = (Map<String, Object>) object;
		
		mDeviceToken = RemoteServiceUtil.getKeyValueAsString(DataKey.DEVICE_TOKEN.getKey(), pushConfigMap);
		
		// Each level goes through NotificationLevel.fromKey, so an unrecognised code read from the
		// map becomes PUSH_NOTIFICATION.
		mMessagesNotificationLevel = NotificationLevel.fromKey(RemoteServiceUtil.getKeyValueAsInt(DataKey.MESSAGES.getKey(), pushConfigMap));
		mLeadsNotificationLevel = NotificationLevel.fromKey(RemoteServiceUtil.getKeyValueAsInt(DataKey.LEADS.getKey(), pushConfigMap));
		mFavoritesNotificationLevel = NotificationLevel.fromKey(RemoteServiceUtil.getKeyValueAsInt(DataKey.FAVORITES.getKey(), pushConfigMap));
		mSuggestedNotificationLevel = NotificationLevel.fromKey(RemoteServiceUtil.getKeyValueAsInt(DataKey.SUGGESTED.getKey(), pushConfigMap));

		// possibilities and rejected notifications are always pushed
		mPossibilitiesNotificationLevel = NotificationLevel.PUSH_NOTIFICATION;
		mRejectedNotificationLevel = NotificationLevel.PUSH_NOTIFICATION;
	}

	/**
	 * The parameter order places possibilities and rejected before suggested, which differs from
	 * the field order; the copy constructor passes its getters in this same order.
	 */
	public PushConfig(String deviceToken, String previousDeviceToken, NotificationLevel messageLevel, NotificationLevel leadLevel, NotificationLevel favoriteLevel, NotificationLevel possibilitiesLevel, NotificationLevel rejectedLevel, NotificationLevel suggestedLevel) {
		mDeviceToken = deviceToken;
		mPreviousDeviceToken = previousDeviceToken;
		mMessagesNotificationLevel = messageLevel;
		mLeadsNotificationLevel = leadLevel;
		mFavoritesNotificationLevel = favoriteLevel;
		mPossibilitiesNotificationLevel = possibilitiesLevel;
		mRejectedNotificationLevel = rejectedLevel;
		mSuggestedNotificationLevel = suggestedLevel;
	}

	// copy constructor
	public PushConfig(PushConfig pushConfig) {
		// Delegates to the full constructor with arguments in its parameter order, copying each
		// token and level reference; enum constants are shared, not duplicated.
		this(pushConfig.getDeviceToken(), pushConfig.getPreviousDeviceToken(), pushConfig.getMessagesNotificationLevel(), pushConfig.getLeadsNotificationLevel(), pushConfig.getFavoritesNotificationLevel(), pushConfig.getPossibilitiesNotificationLevel(), pushConfig.getRejectedNotificationLevel(), pushConfig.getSuggestedNotificationLevel());
	}

	public String getDeviceToken() {
		return mDeviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		mDeviceToken = deviceToken;
	}

	public String getPreviousDeviceToken() {
		return mPreviousDeviceToken;
	}

	public void setPreviousDeviceToken(String previousDeviceToken) {
		mPreviousDeviceToken = previousDeviceToken;
	}

	public NotificationLevel getMessagesNotificationLevel() {
		return mMessagesNotificationLevel;
	}

	public void setMessagesNotificationLevel(NotificationLevel messagesNotificationLevel) {
		mMessagesNotificationLevel = messagesNotificationLevel;
	}

	public NotificationLevel getLeadsNotificationLevel() {
		return mLeadsNotificationLevel;
	}

	public void setLeadsNotificationLevel(NotificationLevel leadsNotificationLevel) {
		mLeadsNotificationLevel = leadsNotificationLevel;
	}

	public NotificationLevel getFavoritesNotificationLevel() {
		return mFavoritesNotificationLevel;
	}

	public void setFavoritesNotificationLevel(NotificationLevel favoritesNotificationLevel) {
		mFavoritesNotificationLevel = favoritesNotificationLevel;
	}

	public NotificationLevel getPossibilitiesNotificationLevel() {
		return mPossibilitiesNotificationLevel;
	}

	public void setPossibilitiesNotificationLevel(NotificationLevel possibilitiesNotificationLevel) {
		mPossibilitiesNotificationLevel = possibilitiesNotificationLevel;
	}

	public NotificationLevel getRejectedNotificationLevel() {
		return mRejectedNotificationLevel;
	}

	public void setRejectedNotificationLevel(NotificationLevel rejectedNotificationLevel) {
		mRejectedNotificationLevel = rejectedNotificationLevel;
	}

	public NotificationLevel getSuggestedNotificationLevel() {
		return mSuggestedNotificationLevel;
	}

	public void setSuggestedNotificationLevel(NotificationLevel suggestedNotificationLevel) {
		mSuggestedNotificationLevel = suggestedNotificationLevel;
	}

	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof PushConfig)) {
			return false;
		}
		PushConfig oPushConfig = (PushConfig) o;

		if (mMessagesNotificationLevel != null) {
			if (!mMessagesNotificationLevel.equals(oPushConfig.getMessagesNotificationLevel())) {
				return false;
			}
		}
		else if (oPushConfig.getMessagesNotificationLevel() != null) {
			return false;
		}

		if (mLeadsNotificationLevel != null) {
			if (!mLeadsNotificationLevel.equals(oPushConfig.getLeadsNotificationLevel())) {
				return false;
			}
		}
		else if (oPushConfig.getLeadsNotificationLevel() != null) {
			return false;
		}

		if (mFavoritesNotificationLevel != null) {
			if (!mFavoritesNotificationLevel.equals(oPushConfig.getFavoritesNotificationLevel())) {
				return false;
			}
		}
		else if (oPushConfig.getFavoritesNotificationLevel() != null) {
			return false;
		}

		if (mPossibilitiesNotificationLevel != null) {
			if (!mPossibilitiesNotificationLevel.equals(oPushConfig.getPossibilitiesNotificationLevel())) {
				return false;
			}
		}
		else if (oPushConfig.getPossibilitiesNotificationLevel() != null) {
			return false;
		}

		if (mRejectedNotificationLevel != null) {
			if (!mRejectedNotificationLevel.equals(oPushConfig.getRejectedNotificationLevel())) {
				return false;
			}
		}
		else if (oPushConfig.getRejectedNotificationLevel() != null) {
			return false;
		}

		if (mSuggestedNotificationLevel != null) {
			if (!mSuggestedNotificationLevel.equals(oPushConfig.getSuggestedNotificationLevel())) {
				return false;
			}
		}
		else if (oPushConfig.getSuggestedNotificationLevel() != null) {
			return false;
		}

		// Reached only when all six levels matched, whatever the tokens hold.
		return true;
	}

}
