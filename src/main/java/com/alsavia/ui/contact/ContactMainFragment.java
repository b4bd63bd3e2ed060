/*
 * Hosts a screen where a contacts list and, for users allowed LEADS, a leads list share one list
 * slot chosen by tabs. The chosen profile appears in a side details pane in two-pane mode, or in a
 * separate activity otherwise. Child list and details fragments are found by tag in the child
 * fragment manager rather than kept in fields. onAttach must run before onCreate, because onCreate
 * reads the startup tab and the auto-open profile through the callback that onAttach sets.
 * mSelectedTab and mSelectedProfileId drive list swaps, details, back handling and saved state,
 * while a refresh flag set by activity results or visibility is consumed on the next resume.
 */
package com.alsavia.ui.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.quanelor.data.user.UserFeaturePermissionType;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor;
import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.data.Profile;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;
import com.alsavia.ui.common.BaseFragment;
import com.alsavia.ui.common.color.BrandingColorProvider;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.common.controller.badge.BadgeController;
import com.alsavia.ui.common.controller.badge.BaseBadgeController;
import com.alsavia.ui.common.extensionfunctions.NumberExtensionFunctionsKt;
import com.alsavia.ui.contact.edit.ContactAddUpdateActivity;
import com.alsavia.ui.contact.edit.ContactEditFragment;
import com.alsavia.ui.lead.LeadInfoFragment;
import com.alsavia.ui.lead.LeadListFragment;
import com.alsavia.ui.profile.BackPressHandledByInterface;
import com.alsavia.ui.profile.OnContactListFragmentEventListener;
import com.alsavia.ui.profile.OnProfileEditFragmentEventListener;
import com.alsavia.ui.profile.OnProfileInfoFragmentEventListener;
import com.alsavia.ui.profile.ProfileInfoFragment;
import com.alsavia.ui.profile.ProfileInformationActivity;
import com.alsavia.ui.profile.RefreshableListInterface;
import com.alsavia.ui.utils.UIUtil;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ContactMainFragment extends BaseFragment implements OnContactListFragmentEventListener, OnProfileInfoFragmentEventListener, OnProfileEditFragmentEventListener, BackPressHandledByInterface {

    /**
     * Tags for looking up the current list and details child fragments; every list or details
     * transaction below uses one of them, so the lookups return whatever was last placed in each
     * slot.
     */
    private static final String LIST_FRAG_TAG = "list_frag";
    private static final String INFO_FRAG_TAG = "info_frag";

    /**
     * Request codes for activities started for results. onActivityResult matches only the add and
     * import codes (plus ContactListFragment's import code); results for the details codes matter
     * only through the dirty-data extra.
     */
    public static final int OPEN_LEAD_DETAILS_REQUEST_CODE = 30123;
    public static final int OPEN_CONTACT_DETAILS_REQUEST_CODE = 30124;
    public static final int OPEN_ADD_CONTACT_REQUEST_CODE = 30125;
    public static final int OPEN_IMPORT_CONTACT_REQUEST_CODE = 30126;

    /**
     * Set when returned data or becoming visible means the list may be stale; onResume clears it
     * and reloads the list and badges once, without clearing the selected profile.
     */
    private boolean mMustRefreshDataOnResume = false;

    /**
     * Tab whose content is loaded; it is saved across recreation and picks lead versus contact
     * fragments and activities. Until loadSelectedTabContent runs it can disagree with the tab
     * strip, for example a restored LEADS when no leads tab exists.
     */
    private TabInfo mSelectedTab;
    /**
     * Id shown in the details pane; null or empty means no selection. Single-pane
     * showProfileDetails clears it after launching the details activity, so it only persists in
     * two-pane mode.
     */
    private String mSelectedProfileId;
    private MaterialToolbar mToolbar;
    private TabLayout mTabLayout;
    /**
     * Badge views inside the custom tab views; null until initTabHost builds the tabs, and the
     * leads badge stays null when the leads tab isn't added.
     */
    private AppRoundBadgeView mLeadsBadge;
    private AppRoundBadgeView mContactsBadge;
    private TextView mEmptyDetailTextView;
    /**
     * Parent fragment or host activity supplying the one-shot startup tab and auto-open profile
     * id; assigned in onAttach, which throws if neither implements the interface.
     */
    private ContactMainCallback mActivityCallback;

    /**
     * Listeners registered on the shared badge controllers in onAttach and removed in onDetach;
     * they stay null when badges are disabled, which also makes refreshBadgeCount do nothing.
     */
    private BaseBadgeController.OnRefreshCountCallback mNewLeadBadgeRefreshCountCallback;
    private BaseBadgeController.OnRefreshCountCallback mContactBadgeRefreshCountCallback;

    /**
     * Koin lazy injections, resolved on the first getValue call rather than when the fragment is
     * constructed.
     */
    private Lazy<BrandingColorProvider> colorProvider = KoinJavaComponent.inject(BrandingColorProvider.class);
    private Lazy<IsUserFeatureAllowedInteractor> isUserFeatureAllowedInteractor = KoinJavaComponent.inject(IsUserFeatureAllowedInteractor.class);


    public static ContactMainFragment newInstance() {
        return new ContactMainFragment();
    }

    /**
     * Only the profile id and the tab are saved; the child list and details fragments are restored
     * by the fragment manager and found again by tag.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SaveInstanceStateKey.SELECTED_PROFILE_ID.getKey(), mSelectedProfileId);
        outState.putSerializable(SaveInstanceStateKey.SELECTED_TAB.getKey(), mSelectedTab);
    }

    /**
     * Tab precedence is saved state, then the activity's startup tab, then CONTACTS, while a
     * non-empty auto-open profile id overrides any saved id. Each startup value is cleared once
     * read so a later recreation doesn't apply it again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //check if we have a saved state
        mSelectedTab = mActivityCallback.getContactStartupTab();
        if (mSelectedTab != null) {
            mActivityCallback.clearContactStartupTab();
        }

        // A bundle without a tab entry yields null here, which the default below turns into
        // CONTACTS.
        if (savedInstanceState != null) {
            mSelectedProfileId = savedInstanceState.getString(SaveInstanceStateKey.SELECTED_PROFILE_ID.getKey());
            mSelectedTab = (TabInfo) savedInstanceState.getSerializable(SaveInstanceStateKey.SELECTED_TAB.getKey());
        }

        //default case when no tab is defined
        if (mSelectedTab == null) {
            mSelectedTab = TabInfo.CONTACTS;
        }

        //autostart specific profile
        String autoOpenProfileId = mActivityCallback.getAutoOpenProfileId();
        // An empty id counts as no auto-open request, the same as null.
        if (!TextUtils.isEmpty(autoOpenProfileId)) {
            mActivityCallback.clearAutoOpenProfileId();
            mSelectedProfileId = autoOpenProfileId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.contact_main_frag, container, false);

        mTabLayout = view.findViewById(R.id.tabLayout);
        mEmptyDetailTextView = view.findViewById(R.id.emptyDetailTextView);

        // Runs before the view is laid out, so the list width and the detail pane visibility are
        // already set for the first layout pass.
        initPane(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHasOptionsMenu(true);

        //clean to avoid dualpane problem if 2 panes was shown
        Fragment detailsFragment = getCurrentDetailsFragment();
        // A details fragment restored after moving to a single-pane configuration would sit in the
        // detail pane that initPane has hidden; single pane shows details in an activity instead,
        // so it is removed.
        if (detailsFragment != null && !isTwoPane()) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(detailsFragment);
            ft.commit();
        }

        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null) {
            // The toolbar must be captured before initTabHost, because the elevation setup there
            // only acts when mToolbar is non-null.
            mToolbar = activity.getToolbar();
        }

        initTabHost();

        //auto-start profile
        if (!TextUtils.isEmpty(mSelectedProfileId)) {
            // A restored or auto-opened id reopens the details; in single pane this launches the
            // details activity and then clears the id.
            showProfileDetails(mSelectedProfileId);
        }//two pane and no selected item -> empty detail pane
        else if (isTwoPane()) {
            // With nothing selected the two-pane details area shows the tab-specific hint text
            // that loadSelectedTabContent set.
            showSelectProfileMessageLayout();
        }
    }

    /**
     * Makes the list slot match the given tab: a list of the other type is removed and a fresh one
     * added, while a list of the right type, such as one restored after rotation, is kept. It also
     * records the tab and picks the empty-details hint for it.
     */
    private void loadSelectedTabContent(TabInfo tabInfo) {
        mSelectedTab = tabInfo;

        mEmptyDetailTextView.setText(TabInfo.LEADS.equals(mSelectedTab) ? R.string.contact_main_lead_details_pane_empty_message : R.string.contact_main_contact_details_pane_empty_message);

        Fragment fragment = getCurrentListFragment();
        // For example LEADS with a ContactListFragment in the slot, or CONTACTS with a
        // LeadListFragment, forces a reset; any other fragment, or none, goes to the null check
        // below.
        boolean mustReset = fragment != null && ((TabInfo.LEADS.equals(mSelectedTab) && fragment instanceof ContactListFragment) || TabInfo.CONTACTS.equals(mSelectedTab) && fragment instanceof LeadListFragment);
        if (mustReset) {
            //clean current
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
            fragment = null;
        }

        // Null here both when no list existed and after a reset; the new list is added under
        // LIST_FRAG_TAG so getCurrentListFragment finds it.
        if (fragment == null) {
            //add the right object
            fragment = TabInfo.LEADS.equals(mSelectedTab) ? LeadListFragment.newInstance() : ContactListFragment.newInstance();

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.listFragmentFrameLayout, fragment, LIST_FRAG_TAG);
            ft.commit();
        }
    }

    private Fragment getCurrentListFragment() {
        return getChildFragmentManager().findFragmentByTag(LIST_FRAG_TAG);
    }

    private Fragment getCurrentDetailsFragment() {
        return getChildFragmentManager().findFragmentByTag(INFO_FRAG_TAG);
    }

    /**
     * Only list fragments implementing RefreshableListInterface reload; an empty slot or any other
     * fragment is ignored.
     */
    public void refreshCurrentListFragment() {
        Fragment listFragment = getCurrentListFragment();
        if (listFragment instanceof RefreshableListInterface) {
            ((RefreshableListInterface) listFragment).refreshList();
        }
    }

    private void showSelectProfileMessageLayout() {
        mEmptyDetailTextView.setVisibility(View.VISIBLE);
    }

    private void hideSelectProfileMessageLayout() {
        mEmptyDetailTextView.setVisibility(View.GONE);
    }

    /**
     * Sets the list pane width on each view creation. In two pane it is the LeftPaneWidthPercent
     * fraction of the display width, e.g. a 40% fraction on a 1200 px display gives 480 px, and
     * the detail pane is shown; in single pane the list fills the width and the detail pane is
     * hidden.
     */
    private void initPane(View rootView) {
        LinearLayout listPaneLayout = rootView.findViewById(R.id.listPaneLayout);
        ViewGroup.LayoutParams params = listPaneLayout.getLayoutParams();

        if (isTwoPane()) {
            //in two pane the list takes a fraction of the screen width
            float widthRatio = getResources().getFraction(R.fraction.LeftPaneWidthPercent, 1, 1);
            float screenWidthPx = UIUtil.getDisplayWidthPx(requireContext());
            // The int cast truncates, so 0.4 × 1081 px = 432.4 gives 432 px.
            params.width = (int) (widthRatio * screenWidthPx);
            rootView.findViewById(R.id.detailPaneLayout).setVisibility(View.VISIBLE);
        } else {
            //in single pane the list takes the full width
            rootView.findViewById(R.id.detailPaneLayout).setVisibility(View.GONE);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Read from a boolean resource, so the mode follows the current configuration and can differ
     * after the activity is recreated if the resource has qualified variants.
     */
    private boolean isTwoPane() {
        return getResources().getBoolean(R.bool.IsTwoPaneMode);
    }

    /**
     * A parent fragment implementing the callback takes priority over the host activity. Badge
     * listeners are registered here so that they pair with their removal in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() instanceof ContactMainCallback) {
            mActivityCallback = (ContactMainCallback) getParentFragment();
        } else if (context instanceof ContactMainCallback) {
            mActivityCallback = (ContactMainCallback) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement " + ContactMainCallback.class.getName());
        }

        initBadgeController();
    }

    /**
     * Removes the badge listeners so the shared controllers stop updating this detached fragment's
     * badge views, then restores the default toolbar elevation that initTabHost may have set to
     * zero.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        //stop listening to badge count
        if (mNewLeadBadgeRefreshCountCallback != null) {
            BadgeController.getInstance().getNewLeadBadgeController().removeOnRefreshCountCallback(mNewLeadBadgeRefreshCountCallback);
        }
        if (mContactBadgeRefreshCountCallback != null) {
            BadgeController.getInstance().getContactBadgeController().removeOnRefreshCountCallback(mContactBadgeRefreshCountCallback);
        }

        //restore the toolbar elevation
        resetToolbarElevationForTabLayout();
    }

    /**
     * Counts are refreshed on every start, not only on attach, so changes made while the screen
     * was stopped show up.
     */
    @Override
    public void onStart() {
        super.onStart();

        //force refresh content to be always sure of its value
        refreshBadgeCount();
    }

    /**
     * Asks each shared controller to recount only if this fragment listens to it; the new value
     * arrives through the listener set in initBadgeController.
     */
    private void refreshBadgeCount() {
        //refresh badge count value
        if (mNewLeadBadgeRefreshCountCallback != null) {
            BadgeController.getInstance().getNewLeadBadgeController().refreshCount();
        }
        if (mContactBadgeRefreshCountCallback != null) {
            BadgeController.getInstance().getContactBadgeController().refreshCount();
        }
    }

    /**
     * Uses the tab actually selected in the tab strip, not mSelectedTab; nothing is reported when
     * the activity isn't a BaseAppCompatActivity.
     */
    private void sendScreenToAnalytics() {
        TabInfo tab = getCurrentActiveTab();
        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null) {
            if (TabInfo.LEADS.equals(tab)) {
                activity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.LEADS_LIST.getScreenName());
            } else if (TabInfo.CONTACTS.equals(tab)) {
                activity.setCurrentScreenName(ScreenNameUtil.TrackedScreen.CONTACTS_LIST.getScreenName());
            }
        }
    }

    /**
     * Runs on every return, including from the details, add and import activities, which is when
     * the refresh flag set in onActivityResult takes effect.
     */
    @Override
    public void onResume() {
        super.onResume();

        //force show the toolbar
        BaseAppCompatActivity activity = UIUtil.getBaseAppCompatActivity(getActivity());
        if (activity != null && activity.getToolbar() != null) {
            activity.getToolbar().setVisibility(View.VISIBLE);
        }

        sendScreenToAnalytics();

        //refresh data because we might have modified them
        if (mMustRefreshDataOnResume) {
            mMustRefreshDataOnResume = false;
            // false keeps the current selection and details pane; only the list and the badge
            // counts reload.
            refreshParentList(false);
        }
    }

    // ...................................
    //		   badge management
    // ...................................

    private void initBadgeController() {
    	//badges aren't used on freeapps
    	boolean isFreeApp = KoinJavaComponent.<GetCurrentApplicationConfigInteractor>inject(GetCurrentApplicationConfigInteractor.class).getValue().execute().isFree();
        // Both listeners are registered only for non-free apps whose user may see leads; otherwise
        // the callback fields stay null. The listeners null-check the badge views because a
        // controller can report before initTabHost has created them.
        if (!isFreeApp && isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.LEADS)) {
            mNewLeadBadgeRefreshCountCallback = newLeadCount -> {
                if (mLeadsBadge != null) {
                    mLeadsBadge.setCount(newLeadCount);
                }
            };
            BadgeController.getInstance().getNewLeadBadgeController().addOnRefreshCountCallback(mNewLeadBadgeRefreshCountCallback);
            mContactBadgeRefreshCountCallback = newContactCount -> {
                if (mContactsBadge != null) {
                    mContactsBadge.setCount(newContactCount);
                }
            };
            BadgeController.getInstance().getContactBadgeController().addOnRefreshCountCallback(mContactBadgeRefreshCountCallback);
        }
    }

    // ...................................
    //		   tab management
    // ...................................

    private void initTabHost() {
        //init colors
        int accentColor = colorProvider.getValue().getAccentColor();
        mTabLayout.setBackgroundColor(accentColor);

        //contacts tab
        ViewGroup contactsTabIndicatorView = (ViewGroup) getLayoutInflater().inflate(R.layout.contact_main_tab_indicator_view, null);
        // Each tab has its own inflated indicator view; the badge inside it is the view the badge
        // listeners update.
        TextView titleTextView = contactsTabIndicatorView.findViewById(R.id.titleTextView);
        titleTextView.setText(getString(R.string.contact_main_tab_contacts));
        mContactsBadge = contactsTabIndicatorView.findViewById(R.id.badgeTextView);
        TabLayout.Tab t1 = mTabLayout.newTab();
        // The tag holds the TabInfo key, which getCurrentActiveTab reads back to know the selected
        // tab regardless of its position.
        t1.setTag(TabInfo.CONTACTS.getKey());
        t1.setCustomView(contactsTabIndicatorView);
        mTabLayout.addTab(t1);

        // Without the LEADS permission only the contacts tab exists, so there is no tab at index
        // 1.
        if (isUserFeatureAllowedInteractor.getValue().execute(UserFeaturePermissionType.LEADS)) {
            //leads tab
            ViewGroup leadsTabIndicatorView = (ViewGroup) getLayoutInflater().inflate(R.layout.contact_main_tab_indicator_view, null);
            titleTextView = leadsTabIndicatorView.findViewById(R.id.titleTextView);
            titleTextView.setText(getString(R.string.contact_main_tab_leads));
            mLeadsBadge = leadsTabIndicatorView.findViewById(R.id.badgeTextView);
            TabLayout.Tab t2 = mTabLayout.newTab();
            t2.setTag(TabInfo.LEADS.getKey());
            t2.setCustomView(leadsTabIndicatorView);
            mTabLayout.addTab(t2);
        }

        // With a single tab the strip is hidden, and initToolbarElevationForTabLayout then keeps
        // the toolbar's normal elevation.
        mTabLayout.setVisibility(mTabLayout.getTabCount() == 1 ? View.GONE : View.VISIBLE);
        initToolbarElevationForTabLayout();

        //select the saved tab
        TabLayout.Tab savedTab = mTabLayout.getTabAt(mSelectedTab.getIndex());
        // A saved LEADS index with no leads tab gives null here, leaving selected the first tab,
        // which TabLayout selects when it is added to an empty layout.
        if (savedTab != null) {
            savedTab.select();
        }

        // Loading from the strip's real selection, not mSelectedTab, handles that fallback and
        // resets mSelectedTab to CONTACTS.
        loadSelectedTabContent(getCurrentActiveTab());

        // The listener is added after the initial selection, so selecting the saved tab above
        // doesn't clear a restored or auto-opened profile.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs drops the selection first, so details of the old type never stay
                // next to the new list.
                clearSelectedProfile();
                loadSelectedTabContent(getCurrentActiveTab());
                sendScreenToAnalytics();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //no-op
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //no-op
            }
        });
    }

    /**
     * With visible tabs the toolbar loses its shadow so toolbar and tabs read as one bar; with one
     * tab the default elevation is restored.
     */
    private void initToolbarElevationForTabLayout() {
        if (mToolbar != null) {
            if (mTabLayout.getTabCount() > 1) {
                mToolbar.setElevation(0);
            } else {
                resetToolbarElevationForTabLayout();
            }
        }
    }

    private void resetToolbarElevationForTabLayout() {
        if (mToolbar != null) {
            mToolbar.setElevation(NumberExtensionFunctionsKt.getDpToPx(4f));
        }
    }

    /**
     * Does nothing when the contacts list occupies the slot.
     */
    public void refreshLeadsList() {
        Fragment listFragment = getCurrentListFragment();
        if (listFragment instanceof LeadListFragment)
            ((LeadListFragment) listFragment).refreshList();
    }

    // ...................................
    //		   events management
    // ...................................

    public ContactMainFragment.TabInfo getCurrentActiveTab() {
        // Position -1 means no tab is selected, as before initTabHost, and CONTACTS is assumed;
        // otherwise the tab's tag is mapped back through TabInfo.fromKey.
        if (mTabLayout != null && mTabLayout.getSelectedTabPosition() > -1) {
            return TabInfo.fromKey(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()).getTag().toString());
        } else {
            return TabInfo.CONTACTS;
        }
    }

    @Override
    public boolean isProfileSelectable() {
        //only in two pane
        return isTwoPane();
    }

    /**
     * Clears the selection everywhere: forgets the id, removes any details or edit fragment, asks
     * the list to redraw without a selected row, and in two pane shows the empty-details hint.
     */
    @Override
    public void clearSelectedProfile() {
        mSelectedProfileId = null;

        //update view
        Fragment detailsFragment = getCurrentDetailsFragment();
        if (detailsFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.remove(detailsFragment);
            ft.commit();
        }

        //to redraw selected view in list fragment
        Fragment listFragment = getCurrentListFragment();
        if (listFragment != null) {
            if (listFragment instanceof ContactListFragment) {
                ((ContactListFragment) listFragment).selectOrClearSelectedContactIfNeeded(false);
            } else if (listFragment instanceof LeadListFragment) {
                ((LeadListFragment) listFragment).selectOrClearSelectedLeadIfNeeded(false);
            }
        }

        if (isTwoPane()) {
            //display empty detail pane
            showSelectProfileMessageLayout();
        }
    }

    @Override
    public void onProfileSelected(Profile profile) {
        // The id isn't kept in single pane because the details open in a separate activity.
        if (isTwoPane()) {
            mSelectedProfileId = profile.getId();
        }
        showProfileDetails(profile.getId(), profile.getFirstName(), profile.getLastName());
    }

    @Override
    public String getSelectedProfileId() {
        return mSelectedProfileId;
    }

    /**
     * Used for restored and auto-opened ids, where only the id is known; the names reach the
     * details screen as null.
     */
    private void showProfileDetails(String profileId) {
        showProfileDetails(profileId, null, null);
    }

    /**
     * In two pane it replaces whatever fills the details slot, info view or edit form, with the
     * info fragment for mSelectedTab; in single pane it launches ProfileInformationActivity with
     * the request code for that tab.
     */
    private void showProfileDetails(String profileId, String profileFirstName, String profileLastName) {
        hideSelectProfileMessageLayout();

        if (isTwoPane()) {
            //show the list menu again next to the details
            showOrHideListActionMenu(true);

            ProfileInfoFragment profileInfoFragment = TabInfo.LEADS.equals(mSelectedTab) ? LeadInfoFragment.newInstance(profileId, profileFirstName, profileLastName) : ContactInfoFragment.Companion.newInstance(profileId, profileFirstName, profileLastName);
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.detailFrameLayout, profileInfoFragment, INFO_FRAG_TAG);
            fragmentTransaction.commit();
        } else {
            // Cleared so getSelectedProfileId returns null in single pane, even right after
            // onProfileAdded set the id.
            mSelectedProfileId = null;

            if (TabInfo.LEADS.equals(mSelectedTab)) {
                openLeadDetailIntent(profileId, profileFirstName, profileLastName);
            } else {
                openContactDetailIntent(profileId, profileFirstName, profileLastName);
            }
        }
    }

    private void openContactDetailIntent(String profileId, String profileFirstName, String profileLastName) {
        openProfileInformationActivityIntent(profileId, ProfileInformationActivity.Type.CONTACT, profileFirstName, profileLastName, OPEN_CONTACT_DETAILS_REQUEST_CODE);
    }

    private void openLeadDetailIntent(String profileId, String profileFirstName, String profileLastName) {
        openProfileInformationActivityIntent(profileId, ProfileInformationActivity.Type.LEAD, profileFirstName, profileLastName, OPEN_LEAD_DETAILS_REQUEST_CODE);
    }

    /**
     * The result comes back through onActivityResult, where a DATA_IS_DIRTY extra schedules a list
     * refresh for onResume.
     */
    private void openProfileInformationActivityIntent(String profileId, ProfileInformationActivity.Type type, String profileFirstName, String profileLastName, int requestCode) {
        Intent intent = new Intent(getContext(), ProfileInformationActivity.class);
        Bundle args = ProfileInformationActivity.getBundle(profileId, type, profileFirstName, profileLastName, false);
        intent.putExtras(args);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Turns the list fragment's own options menu on or off and rebuilds the activity menu so the
     * change shows at once; does nothing without a list fragment.
     */
    private void showOrHideListActionMenu(boolean isShow) {
        Fragment listFragment = getCurrentListFragment();
        if (listFragment != null) {
            listFragment.setHasOptionsMenu(isShow);
            //reload menu
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Puts ContactEditFragment in the details slot under the same tag as the info fragment, so
     * back handling and clearSelectedProfile treat it as the current details fragment. Ignored on
     * the leads tab.
     */
    @Override
    public void showEditForm(String profileId) {
        //leads don't use editing, only for contacts
        if (TabInfo.CONTACTS.equals(mSelectedTab)) {
            hideSelectProfileMessageLayout();

            //we hide both menu of the two fragments otherwise it's confusing/the menus disturb each other
            showOrHideListActionMenu(false);

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.detailFrameLayout, ContactEditFragment.newInstance(profileId, true), INFO_FRAG_TAG);
            ft.commit();
        }
    }

    @Override
    public void onAddContactClick() {
        //leads don't use editing, only for contacts
        if (TabInfo.CONTACTS.equals(mSelectedTab)) {
            if (isTwoPane()) {
                hideSelectProfileMessageLayout();

                //we only use the form editor in TwoPane mode
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // This form has no profile id; back handling tells it from an edit form only by
                // whether mSelectedProfileId is empty.
                ft.replace(R.id.detailFrameLayout, ContactEditFragment.newInstance(true), INFO_FRAG_TAG);
                ft.commit();
            } else {
                // The result returns under OPEN_ADD_CONTACT_REQUEST_CODE, where a returned profile
                // is opened and a RESULT_OK schedules a refresh.
                startActivityForResult(new Intent(getContext(), ContactAddUpdateActivity.class), OPEN_ADD_CONTACT_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onImportContactClick() {
        // Opens the contacts screen in multi-select import mode; a RESULT_OK return schedules a
        // list refresh on resume.
        Intent intent = new Intent(getContext(), ContactsActivity.class);
        intent.putExtra(ContactsActivity.IntentKey.VIEWMODE.getKey(), ContactViewMode.MULTI_SELECT_FOR_IMPORT);
        startActivityForResult(intent, OPEN_IMPORT_CONTACT_REQUEST_CODE);
    }

    /**
     * Reloads the current list and asks the badge controllers to recount; with true it first drops
     * the selection and its details.
     */
    @Override
    public void refreshParentList(boolean isClearSelectedProfile) {
        if (isClearSelectedProfile) {
            clearSelectedProfile();
        }
        refreshCurrentListFragment();
        refreshBadgeCount();
    }

    @Override
    public void onProfileNotFound() {
        clearSelectedProfile();
    }

    @Override
    public void onProfileAdded(Profile profile) {
        // The id is stored first so two-pane mode keeps the new profile selected; single pane
        // clears it again when it launches the activity.
        mSelectedProfileId = profile.getId();
        refreshCurrentListFragment();
        showProfileDetails(mSelectedProfileId, profile.getFirstName(), profile.getLastName());
    }

    @Override
    public void onProfileUpdated(Profile profile) {
        // Reopens details for the id already selected, which turns an edit form in the details
        // slot back into the info view.
        refreshCurrentListFragment();
        showProfileDetails(mSelectedProfileId, profile.getFirstName(), profile.getLastName());
    }

    @Override
    public void onProfileDeleted(String profileId) {
        // The deleted id isn't needed: the list reloads and then whatever selection exists is
        // cleared.
        refreshCurrentListFragment();
        clearSelectedProfile();
    }

    // ...................................
    //		   abstract methods to handle
    // ...................................

    @Override
    public void onListItemClicked(Contact contact) {
        //no-op
    }

    @Override
    public void onSkipButtonClicked() {
        //no-op
    }

    @Override
    public void onAddUpdateCanceled() {
        // Cancelling an add or edit form goes through the activity's back press handling instead
        // of changing the details pane here.
        requireActivity().onBackPressed();
    }

    // ...................................
    // 			interface overrides
    // ...................................

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a contact list gets the result forwarded; a lead list in the slot doesn't receive
        // it here.
        Fragment fragment = getCurrentListFragment();
        if (fragment instanceof ContactListFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // ContactListFragment's import request code is handled here too. A result of
        // Activity.RESULT_OK defers a list refresh to the next onResume.
        if (requestCode == OPEN_ADD_CONTACT_REQUEST_CODE || requestCode == OPEN_IMPORT_CONTACT_REQUEST_CODE || requestCode == ContactListFragment.OPEN_IMPORT_CONTACT_REQUEST_CODE) {
            //update contact list if something changed (add/update/delete done into ContactAddUpdateActivity)
            if (resultCode == Activity.RESULT_OK) {
                mMustRefreshDataOnResume = true;
            }
            if (requestCode == OPEN_ADD_CONTACT_REQUEST_CODE && data != null) {
                //we add the display on the main thread, at the end to avoid the infinite loading while adding a new profile
                if (data.hasExtra(ContactAddUpdateActivity.ResultKey.PROFILE.key)) {
                    // The extra is read and cast to Profile inside the posted task, which runs
                    // after this method returns; in two pane it fills the details pane, in single
                    // pane it opens the details activity.
                    mTabLayout.post(() -> {
                        Profile profile = (Profile) data.getSerializableExtra(ContactAddUpdateActivity.ResultKey.PROFILE.key);
                        showProfileDetails(profile.getId(), profile.getFirstName(), profile.getLastName());
                    });
                }
            }
        }

        // The extra's presence alone, with any request or result code, schedules the refresh; its
        // value isn't read.
        if (data != null && data.hasExtra(ProfileInformationActivity.ResultKey.DATA_IS_DIRTY.getKey())) {
            mMustRefreshDataOnResume = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // --------- -------------------------------------------------
    // --------- INNER CLASSES -----------------------------------
    // --------- -------------------------------------------------

    public interface ContactMainCallback {
        /**
         * Startup tab and auto-open profile id are one-shot values: onCreate reads each and calls
         * the matching clear method once it uses it.
         */
        TabInfo getContactStartupTab();

        void clearContactStartupTab();

        String getAutoOpenProfileId();

        void clearAutoOpenProfileId();
    }

    /**
     * Tab identities: the key is stored as the TabLayout tab tag, and the index is the tab's
     * expected position, which only holds for LEADS when the leads tab exists.
     */
    public enum TabInfo {
        CONTACTS("contacts", 0),
        LEADS("leads", 1);

        private String mKey;
        private int mIndex;

        TabInfo(String key, int index) {
            mKey = key;
            mIndex = index;
        }

        public String getKey() {
            return mKey;
        }

        public int getIndex() {
            return mIndex;
        }

        /**
         * Linear scan by key; an unknown or null key falls back to CONTACTS instead of failing.
         */
        public static TabInfo fromKey(String key) {
            for (TabInfo tabInfo : values()) {
                if (tabInfo.getKey().equals(key)) {
                    return tabInfo;
                }
            }

            return CONTACTS;
        }
    }

    /**
     * Bundle keys are the constant names, so renaming a constant makes state saved under the old
     * name unreadable.
     */
    private enum SaveInstanceStateKey {
        SELECTED_PROFILE_ID, SELECTED_TAB;

        public String getKey() {
            return this.name();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);

        // Becoming visible only sets the refresh flag; the refresh itself happens in onResume.
        if (isFragmentVisible) {
            mMustRefreshDataOnResume = true;
        }
    }

    /**
     * This function manage back press action inside many options menu to detect Back to the options menu and fire the
     * OnBackPress of the activity
     *
     * @return True if we need to handle the back press from the activity
     */
    @Override
    public boolean mustHandleBackPressFromParent() {
        //check first logic path for empty selected profile in two pane
        if (isTwoPane()) {
            // The back press is consumed (false) here only in two pane with an edit, contact info
            // or lead info fragment in the details slot.
            Fragment detailsFragment = getCurrentDetailsFragment();
            if (detailsFragment != null) {
                //logic for contactEditFragment - Go back only if no profileId
                if (detailsFragment instanceof ContactEditFragment) {
                    // An edit form with no selected id is an add form, so back empties the pane;
                    // with an id it returns to that profile's info view.
                    if (TextUtils.isEmpty(mSelectedProfileId)) { //Go back to select item else update mode
                        clearSelectedProfile();
                        return false;
                    } else { //Go back from edit mode - show back the profile info fragment
                        showProfileDetails(mSelectedProfileId);
                        return false;
                    }
                } else if (detailsFragment instanceof ContactInfoFragment ||
                        detailsFragment instanceof LeadInfoFragment) { //Go back - select a profile
                    clearSelectedProfile();
                    return false;
                }
            }
        }

        //another logic path to display a list - we apply the logic for the list
        Fragment fragmentForList = getCurrentListFragment();
        // Otherwise the list decides; with no list, or one without BackPressHandledByInterface,
        // the back press is left to the activity.
        if (fragmentForList instanceof BackPressHandledByInterface) {
            return ((BackPressHandledByInterface) fragmentForList).mustHandleBackPressFromParent();
        } else {
            return true;
        }
    }
}
