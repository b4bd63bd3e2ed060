/*
 * Hosts one profile details fragment chosen by the profile type in the launching intent: agent,
 * lead or contact. The extras, built with getBundle, supply the ID, type, names and a flag;
 * refreshCurrentFragment reads them, creates the matching fragment and puts it in the content
 * frame under a fixed tag. That tag lets onCreate reuse a fragment the fragment manager has
 * restored instead of adding a second one. As the fragment's host the activity finishes when the
 * profile is missing, marks its result dirty on request, opens the contact editor and forwards
 * activity results back to the fragment.
 */
package com.alsavia.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.alsavia.R;
import com.alsavia.ui.agent.AgentInfoFragment;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.contact.ContactInfoFragment;
import com.alsavia.ui.contact.edit.ContactAddUpdateActivity;
import com.alsavia.ui.lead.LeadInfoFragment;

import org.koin.java.KoinJavaComponent;

public class ProfileInformationActivity extends BaseAppCompatActivity implements OnProfileInfoFragmentEventListener {

    /**
     * One tag for every profile type, so the restored fragment is found whatever its class.
     */
    private static final String AGENT_INFO_FRAG_TAG = "agent_info_frag";

    private Type mType;
    ProfileInfoFragment mProfileInfoFragment;

    public enum IntentKey {
        PROFILE_ID("i"),
        PROFILE_TYPE("t"),
        PROFILE_FIRST_NAME("fn"),
        PROFILE_LAST_NAME("ln"),
        ADDED_FROM_MEMBERS("added_from_members");

        private final String key;

        IntentKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    public enum Type {
        AGENT,
        CONTACT,
        LEAD
    }

    public enum ResultKey {
        DATA_IS_DIRTY("data_is_ditry");

        private final String key;

        ResultKey(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Get a bundle with data to be send through an intent to this class.
     *
     * @param id                the id
     * @param type              the type of profile
     * @param firstName         the first name to show in profile indicator
     * @param lastName          the last name to show in profile indicator
     * @param addedFromMembers  true if the profile added/edited from members activity
     * @return the bundle to pass through intent
     */
    public static Bundle getBundle(final String id,
                                   final Type type,
                                   final String firstName,
                                   final String lastName,
                                   final boolean addedFromMembers) {
        // The capacity is only an initial size; the bundle grows to hold all five entries.
        final Bundle bundle = new Bundle(1);
        bundle.putString(IntentKey.PROFILE_ID.getKey(), id);
        bundle.putSerializable(IntentKey.PROFILE_TYPE.getKey(), type);
        bundle.putString(IntentKey.PROFILE_FIRST_NAME.getKey(), firstName);
        bundle.putString(IntentKey.PROFILE_LAST_NAME.getKey(), lastName);
        bundle.putBoolean(IntentKey.ADDED_FROM_MEMBERS.getKey(), addedFromMembers);
        return bundle;
    }

    /**
     * Carries only the type, so the ID and names later read as null and the flag as false.
     */
    public static Bundle getBundle(final Type type) {
        final Bundle bundle = new Bundle(1);
        bundle.putSerializable(IntentKey.PROFILE_TYPE.getKey(), type);
        return bundle;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.profile_information_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager has already restored the fragment, so only mType
        // has to be reloaded from the intent.
        mProfileInfoFragment = (ProfileInfoFragment) getSupportFragmentManager().findFragmentByTag(AGENT_INFO_FRAG_TAG);
        if (mProfileInfoFragment == null) {
            refreshCurrentFragment();
        } else {
            mType = (Type) getIntent().getExtras().getSerializable(IntentKey.PROFILE_TYPE.getKey());
        }

    }

    private void refreshCurrentFragment() {
        final Bundle bundle = getIntent().getExtras();
        final String id = bundle.getString(IntentKey.PROFILE_ID.getKey());

        mType = (Type) bundle.getSerializable(IntentKey.PROFILE_TYPE.getKey());

        final String firstName = bundle.getString(IntentKey.PROFILE_FIRST_NAME.getKey());
        final String lastName = bundle.getString(IntentKey.PROFILE_LAST_NAME.getKey());
        final boolean addedFromMembers = bundle.getBoolean(IntentKey.ADDED_FROM_MEMBERS.getKey());

        if (Type.AGENT.equals(mType)) {
            mProfileInfoFragment = AgentInfoFragment.newInstance(id, firstName, lastName);

            // Only agent profiles copy an ID_TYPE extra into the fragment arguments; the put runs
            // before the commit below, ahead of the fragment's onCreate that reads it.
            final String idTypeString = bundle.getString(ProfileInfoFragment.ArgumentKey.ID_TYPE.getKey());
            if (idTypeString != null) {
                mProfileInfoFragment.getArguments().putString(ProfileInfoFragment.ArgumentKey.ID_TYPE.getKey(), idTypeString);
            }
        } else if (Type.LEAD.equals(mType)) {
            mProfileInfoFragment = LeadInfoFragment.newInstance(id, firstName, lastName);
        } else {
            // Every type other than AGENT or LEAD, including a missing one, gets the contact
            // fragment.
            mProfileInfoFragment = ContactInfoFragment.Companion.newInstance(id, firstName, lastName);
        }
        if (addedFromMembers) {
            AppToast.makeText(this, R.string.contact_edit_saved, Toast.LENGTH_SHORT).show();
        }

        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the frame, so a rebuild from
        // onBrandingChangeDialogClosed swaps in a fresh instance rather than stacking a second
        // one.
        ft.replace(R.id.contentFrameLayout, mProfileInfoFragment, AGENT_INFO_FRAG_TAG);
        ft.commit();
    }

    @Override
    public void onProfileNotFound() {
        finish();
    }

    @Override
    public void onBrandingChangeDialogClosed() {
        final String id = getIntent().getExtras().getString(IntentKey.PROFILE_ID.getKey());
        final GetCurrentApplicationConfigInteractor getCurrentApplicationConfigInteractor = KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class).getValue();
        final boolean free = getCurrentApplicationConfigInteractor.execute().isFree();

        // Rebuilds only when the app config is free, the type is AGENT and the ID is null or
        // empty; in every other case the current fragment stays.
        if (free && Type.AGENT.equals(mType) && TextUtils.isEmpty(id)) {
            refreshCurrentFragment();
        }
    }

    @Override
    public void refreshParentList(boolean refresh) {
        // The result is RESULT_OK with DATA_IS_DIRTY set to true, which tells the launching screen
        // its data changed.
        final Intent intent = new Intent();
        intent.putExtra(ResultKey.DATA_IS_DIRTY.getKey(), true);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void showEditForm(final String id) {
        // Only contact profiles open an editor; for the other types this does nothing.
        if (Type.CONTACT.equals(mType)) {
            final Intent intent = new Intent(this, ContactAddUpdateActivity.class);
            intent.putExtra(ContactAddUpdateActivity.IntentKey.CONTACT_ID.key, id);
            // Started from the activity, so the result arrives in onActivityResult below, which
            // passes it on to the fragment.
            startActivityForResult(intent, ContactInfoFragment.RequestCode.UPDATE_CONTACT.getCode());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is null only before refreshCurrentFragment or the tag lookup has set it.
        if (mProfileInfoFragment != null) {
            mProfileInfoFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
