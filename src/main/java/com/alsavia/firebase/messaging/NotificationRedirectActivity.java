/*
 * Routes a tap on a push notification to the right screen. onCreate reads the notification type,
 * contact id and favorite status from the launching intent, and may first fetch the contact's name
 * over the network. handleRedirection then picks the agent, client or login path from the
 * application config and the stored login state. Each path builds a back stack with
 * TaskStackBuilder, starts it and finishes this activity, so the activity shows no UI of its own.
 */
package com.alsavia.firebase.messaging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.quanelor.data.listing.FavoriteStatusType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.oauth.GetCurrentAuthorizationInfoInteractor;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.data.Contact;
import com.alsavia.network.GetContacts;
import com.alsavia.ui.MainActivity;
import com.alsavia.ui.agent.listing.LinkedListingActivity;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.login.ProspectsLogin;
import com.alsavia.ui.mainmenu.startupaction.agentapp.OpenContactDetailAction;
import com.alsavia.ui.mainmenu.startupaction.agentapp.OpenMessageConversationAction;
import com.alsavia.ui.mainmenu.startupaction.agentapp.OpenNewLeadListAction;
import com.alsavia.ui.mainmenu.startupaction.clientapp.OpenMessageListAction;
import com.alsavia.ui.mainmenu.startupaction.clientapp.OpenMyAgentAction;
import com.alsavia.ui.utils.FavoritesUtil;
import com.alsavia.ui.utils.UIUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Activity pour le redirection d'une push
 * <p/>
 * Il est utilisé pour ajouter les Intent nécéssaires dans le backStack et pour démarrer la MainActivity selon le type d'application et les informations de connexion
 */
public class NotificationRedirectActivity extends Activity {

    private NotificationType mNotificationType;
    private String mContactId;
    private FavoriteStatusType mFavoriteStatusType;
    /**
     * Set only by getContactThenHandleRedirection, from the first contact returned; otherwise both
     * names stay null when the agent path builds the listing title.
     */
    private String mFirstName;
    private String mLastName;
    /**
     * Resolved through Koin on the first getValue call; onCreate and handleRedirection each call
     * execute() again rather than keeping the config.
     */
    private Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        // Without extras all three fields stay null; every equals check below is called on a
        // constant, so a null type matches no branch and the chosen path opens only its root
        // screen.
        if (extras != null) {
            mNotificationType = (NotificationType) extras.getSerializable(IntentKey.NOTIFICATION_TYPE.getKey());
            // Defaults to an empty string when the key is absent, but stays null when extras
            // itself is null.
            mContactId = extras.getString(IntentKey.CONTACT_ID.getKey(), "");
            mFavoriteStatusType = (FavoriteStatusType) extras.getSerializable(IntentKey.FAVORITE_STATUS.getKey());

        }
        // Because && binds tighter than ||, the contact lookup runs for broker favorites only when
        // the config is not free, but for broker possibilities or discarded in either config; all
        // other types go straight to redirection.
        if ((!getCurrentApplicationConfigInteractor.getValue().execute().isFree() &&
                NotificationType.NEW_BROKER_FAVORITES.equals(mNotificationType)) ||
                NotificationType.NEW_BROKER_POSSIBILITIES.equals(mNotificationType) ||
                NotificationType.NEW_BROKER_DISCARDED.equals(mNotificationType)
        ) {
            getContactThenHandleRedirection();
        } else {
            handleRedirection();
        }
    }

    private void handleRedirection() {
        // getValue below is reached only when the config is not free and the stored login info is
        // incomplete, because of short-circuit evaluation.
        Lazy<GetCurrentAuthorizationInfoInteractor> interactor = KoinJavaComponent.inject(GetCurrentAuthorizationInfoInteractor.class);
        // The agent path needs a non-free config plus either complete stored login info or a
        // non-null authorization info. The client path needs a free config plus demi-branding or
        // public login info. Anything else, for example a free config with no stored login, falls
        // back to the login screen.
        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree() &&
                (SettingsHelper.hasCompleteLoginInfos() || interactor.getValue().execute() != null)) {
            handleAgentAppRedirection();
        } else if (getCurrentApplicationConfigInteractor.getValue().execute().isFree() &&
                (SettingsHelper.hasCompleteDemiBrandingLoginInfos() || SettingsHelper.hasCompletePublicLoginInfos())
        ) {
            handleClientAppRedirection();
        } else {
            handleDefaultRedirection();
        }
    }

    private void handleDefaultRedirection() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        Intent intent = new Intent(this, ProspectsLogin.class);
        // Clears any existing task so the login screen becomes the only activity; the notification
        // type and contact are ignored on this path.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        stackBuilder.addNextIntent(intent);
        stackBuilder.startActivities();
        finish();
    }

    private void handleClientAppRedirection() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        // MainActivity is always the bottom of the stack, so Back from a listing screen returns to
        // it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        stackBuilder.addNextIntent(intent);

        if (NotificationType.NEW_MESSAGE.equals(mNotificationType)) {
            // The startup action extra is put on the same intent object already passed to the
            // builder, before startActivities runs.
            intent.putExtra("main_menu_startup_action", new OpenMessageListAction());
        } else if (NotificationType.NEW_CLIENT_FAVORITES.equals(mNotificationType) ||
                NotificationType.NEW_CLIENT_POSSIBILITIES.equals(mNotificationType) ||
                NotificationType.NEW_CLIENT_DISCARDED.equals(mNotificationType)) {
            // Client favorite-type pushes set no startup action; the listing screen goes on top,
            // filtered by status only when the push carried one.
            Intent suggestedIntent = new Intent(this, LinkedListingActivity.class);
            if (mFavoriteStatusType != null) {
                suggestedIntent.putExtra(LinkedListingActivity.IntentKey.FAVORITES_STATUS.getKey(), mFavoriteStatusType);
            }
            stackBuilder.addNextIntent(suggestedIntent);
        } else if (NotificationType.NEW_SUGGESTED.equals(mNotificationType)) {
            intent.putExtra("main_menu_startup_action", new OpenMyAgentAction());

            String listingTitle = getString(FavoritesUtil.getSuggestedListingsLabelResId());
            Intent suggestedIntent = new Intent(this, LinkedListingActivity.class);
            // Uses the stored public client contact id rather than the id from the push, and
            // always the SUGGESTED status.
            Bundle suggestedBundle = LinkedListingActivity.getBundle(SettingsHelper.getPublicClientContactId(), FavoriteStatusType.SUGGESTED, listingTitle);
            suggestedIntent.putExtras(suggestedBundle);

            stackBuilder.addNextIntent(suggestedIntent);
        }
        stackBuilder.startActivities();
        finish();
    }

    private void handleAgentAppRedirection() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        stackBuilder.addNextIntent(intent);

        if (NotificationType.NEW_MESSAGE.equals(mNotificationType)) {
            // Uses mContactId, which is empty or null if the push carried no contact id.
            intent.putExtra("main_menu_startup_action", new OpenMessageConversationAction(mContactId));
        } else if (NotificationType.NEW_LEADS.equals(mNotificationType)) {
            intent.putExtra("main_menu_startup_action", new OpenNewLeadListAction());
        } else if (NotificationType.NEW_BROKER_FAVORITES.equals(mNotificationType) ||
                NotificationType.NEW_BROKER_POSSIBILITIES.equals(mNotificationType) ||
                NotificationType.NEW_BROKER_DISCARDED.equals(mNotificationType)) {
            // Broker types open the contact detail inside MainActivity and put the contact's
            // linked listings on top, titled with the name fetched earlier.
            intent.putExtra("main_menu_startup_action", new OpenContactDetailAction(mContactId));

            Intent suggestedIntent = new Intent(this, LinkedListingActivity.class);
            suggestedIntent.putExtra(LinkedListingActivity.IntentKey.CONTACT_ID.getKey(), mContactId);
            // The names are null when the lookup failed, returned no contact, or never ran.
            suggestedIntent.putExtra(LinkedListingActivity.IntentKey.ACTIONBAR_TITLE.getKey(), UIUtil.getFullName(mFirstName, mLastName));
            if (mFavoriteStatusType != null) {
                suggestedIntent.putExtra(LinkedListingActivity.IntentKey.FAVORITES_STATUS.getKey(), mFavoriteStatusType);
            }
            stackBuilder.addNextIntent(suggestedIntent);
        }
        // Other types, such as UNDEFINED or LEAD_TO_CONTACT, start only MainActivity with no
        // startup action.
        stackBuilder.startActivities();
        finish();
    }

    /**
     * Asks the server for a summary of the single contact in mContactId; redirection waits for the
     * response, so this activity stays open until the request completes.
     */
    private void getContactThenHandleRedirection() {
        Map<String, Object> params = new HashMap<>();
        params.put(GetContacts.RequestKey.IDS.getKey(), mContactId);
        params.put(GetContacts.RequestKey.LOOKUP.getKey(), GetContacts.LookupType.SUMMARY.getKey());

        GetContacts getContacts = new GetContacts(params, new GetContacts.Response() {
            @Override
            public boolean onResponseWithError(GetRequest request, int requestType, String errorNumber, String errorMessage) {
                // An error still redirects, leaving the names null.
                handleRedirection();
                return true;
            }

            @Override
            public void onResponse(GetRequest request, List<Contact> contacts) {
                // Only the first contact is used; an empty list leaves the names unset.
                if (contacts.size() > 0) {
                    Contact contact = contacts.get(0);
                    mFirstName = contact.getFirstName();
                    mLastName = contact.getLastName();
                }
                handleRedirection();
            }
        });
        NetworkRequestHelper.getInstance().addToRequestQueue(getContacts);
    }

    /**
     * Enumération des clés possibles pour un Intent.
     */
    public enum IntentKey {
        /**
         * Keys for the extras read in onCreate; senders such as UndefinedNotifController put the
         * type under NOTIFICATION_TYPE.
         */
        NOTIFICATION_TYPE("notification_type"),
        CONTACT_ID("contact_id"),
        FAVORITE_STATUS("favorite_status");

        String key;

        IntentKey(String str) {
            key = str;
        }

        public String getKey() {
            return key;
        }
    }

}
