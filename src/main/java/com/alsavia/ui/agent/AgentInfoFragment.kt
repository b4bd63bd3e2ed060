/*
 * Shows an agent's profile or, when the profile ID is empty, the signed-in user's own profile,
 * with listing buttons, a suggested-listings row, a buyer-side row and contact actions.
 * onViewCreated first prepares the two rows with progress bars, then initViewModel subscribes to
 * AgentInfoFragmentViewModel's LiveData and either asks it to load the agent by ID or binds the
 * current user's info directly. A loaded agent is kept in `agent`, and the menu actions and the
 * search-results navigation read their names and board ID from it. The add-to-contacts action
 * sends a request through the view model, and the ID it returns opens the contact's detail screen.
 * Returning from suggested listings with a refresh flag reloads the counts and the badge.
 */
package com.alsavia.ui.agent

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quanelor.data.UserInfo
import com.quanelor.data.agent.Agent
import com.quanelor.data.agent.AgentListingConfig
import com.quanelor.data.agent.showingrequest.ShowingRequestConfig
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.remoteconfig.IsMembersImportAllowedInteractor
import com.quanelor.interactor.user.current.GetCurrentUserInfoInteractor
import com.alsavia.R
import com.alsavia.data.Contact
import com.alsavia.databinding.AgentInfoFragBinding
import com.alsavia.databinding.AgentInfoListingsItemBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.ui.agent.listing.AgentListingConfigViewModel
import com.alsavia.ui.agent.listing.AgentListingCountViewModel
import com.alsavia.ui.agent.listing.AgentListingCountViewModelFactory
import com.alsavia.ui.agent.listing.LinkedListingActivity
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.controller.badge.BadgeController
import com.alsavia.ui.lead.CreateLeadActivity
import com.alsavia.ui.profile.ProfileInfoFragment
import com.alsavia.ui.profile.ProfileInformationActivity
import com.alsavia.ui.search.results.SearchResultsActivity
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil
import com.alsavia.ui.web.WebActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * Fragment that displays the info of an Agent
 */
class AgentInfoFragment : ProfileInfoFragment() {

    /** The binding. */
    private lateinit var binding: AgentInfoFragBinding

    /** The viewModel.  */
    private val viewModel: AgentInfoFragmentViewModel by lazy {
        // Built lazily with its factory and scoped to this fragment; its first access is in
        // configureAgentBuyerSide, before initViewModel registers any observer.
        ViewModelProvider(this, AgentInfoFragmentViewModelFactory())[AgentInfoFragmentViewModel::class.java]
    }

    /** AgentListingConfigViewModel  */
    private val agentListingConfigViewModel: AgentListingConfigViewModel by viewModel()

    /** the user info interactor. */
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor by inject()

    /**
     * Kept so onOptionsItemSelected can match the tapped item by reference; it stays null until
     * the options menu has been created.
     */
    private var createLeadMenuItem: MenuItem? = null

    /** Add agent as a contact  */
    private var addToContactsMenuItem: MenuItem? = null

    /** the agent.  */
    private var agent: Agent? = null

    /** A contact used to add an agent as a contact.    */
    private var contact: Contact? = null

    /**
     * Names this screen as agent details for screen tracking.
     */
    override fun getTrackedScreen(): ScreenNameUtil.TrackedScreen = ScreenNameUtil.TrackedScreen.AGENT_DETAILS

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the container attaches the returned root; binding must be
        // set here, since every later method reads it.
        binding = AgentInfoFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(pView: View, pSavedInstanceState: Bundle?) {
        super.onViewCreated(pView, pSavedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, so neither menu item would
        // exist.
        setHasOptionsMenu(true)
        // Both rows are set up before the observers are registered, so their progress bars are
        // already showing when the first counts arrive and hide them.
        configureSuggestedLinkedListings()
        configureAgentBuyerSide()
        initViewModel(profileId)
    }

    /**
     * Setup Suggested LinkedListings Layout
     */
    private fun configureSuggestedLinkedListings() {
        // The row is shown only when the public login info is complete, and its progress bar stays
        // up until a non-null unread count arrives in initViewModel.
        val isLoggedToMyImmobilier = SettingsHelper.hasCompletePublicLoginInfos()
        binding.suggestedLinkedListingsLayout.visibility = if (isLoggedToMyImmobilier) View.VISIBLE else View.GONE
        binding.suggestedLinkedListingsLayout.setOnClickListener { openAgentSuggestionActivity() }
        binding.suggestedLinkedListingsLayout.showProgressBar()
    }

    /**
     * Setup AgentBuyerSide layout.
     */
    private fun configureAgentBuyerSide() {
        // The progress bar is started only when the row is visible; the buyerSideCount observer
        // hides it again once a count is delivered.
        binding.agentBuyerSideListingLayout.visibility = if (viewModel.isBuyerSideAvailable) {
            binding.agentBuyerSideListingLayout.showProgressBar()
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.agentBuyerSideListingLayout.setOnClickListener { showBuyerSideListing() }
    }

    /**
     * Observe the view model and load the agent data.
     *
     * @param agentId the agent ID, empty for the current user.
     */
    private fun initViewModel(agentId: String) {
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        // Content is hidden only while no agent is bound yet: the first load makes the scroll view
        // INVISIBLE, while a reload after `agent` is set calls showProgressDialog(false), which
        // changes nothing.
        viewModel.loading.observe(viewLifecycleOwner) { aIsLoading ->
            if (aIsLoading != null && aIsLoading) {
                showProgressDialog(null == agent)
            } else {
                hideProgressDialog()
            }
        }
        // The lambda parameter is an Agent?, so this picks the Agent overload of bindAgentInfo,
        // which also stores the agent.
        viewModel.agent.observe(viewLifecycleOwner) { aAgent -> bindAgentInfo(aAgent) }
        // A null count is ignored and the progress bar keeps running. A count of 0 sets the
        // "nothing new" text; any other count clears the value and leaves the number to the badge.
        viewModel.agentSuggestionsUnreadCount.observe(viewLifecycleOwner) { aAgentSuggestionsUnreadCount ->
            if (aAgentSuggestionsUnreadCount != null) {
                binding.suggestedLinkedListingsLayout.setBadgeCount(aAgentSuggestionsUnreadCount)

                binding.suggestedLinkedListingsLayout.setValue(
                    if (aAgentSuggestionsUnreadCount == 0) {
                        getString(R.string.agent_info_suggested_listing_nothing_new)
                    } else {
                        null
                    },
                )
                binding.suggestedLinkedListingsLayout.hideProgressBar()
            }
        }
        // Unlike the suggestions observer there is no null check here; a count of 0 shows the
        // no-listing text and any other count clears the value.
        viewModel.buyerSideCount.observe(viewLifecycleOwner) { aBuyerSideCount ->
            binding.agentBuyerSideListingLayout.setBadgeCount(aBuyerSideCount)
            binding.agentBuyerSideListingLayout.setValue(
                if (aBuyerSideCount == 0) {
                    getString(R.string.common_no_listing)
                } else {
                    null
                },
            )
            binding.agentBuyerSideListingLayout.hideProgressBar()
        }

        // reset init data
        if (agentId.isNotEmpty()) {
            viewModel.init(agentId, isBoardProfileId)
        } else {
            bindAgentInfo(getCurrentUserInfoInteractor.execute())
            viewModel.sendGetLinkedListingsCountRequest()
            viewModel.initMyAgentSuggestionsBroadcastReceiver()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreateOptionsMenu(pMenu: Menu, pInflater: MenuInflater) {
        // The menu is inflated before the setup helpers run, because they look their items up by
        // ID in pMenu.
        pInflater.inflate(R.menu.agent_info, pMenu)
        setupCreateLeadMenuItem(pMenu)
        setupAddToContactsMenuItem(pMenu)
        super.onCreateOptionsMenu(pMenu, pInflater)
    }

    /**
     * Setup create lead menuItem.
     *
     * @param pMenu the current menu.
     */
    private fun setupCreateLeadMenuItem(pMenu: Menu) {
        createLeadMenuItem = pMenu.findItem(R.id.createLeadMenuItem)
        // Visibility is recomputed each time the menu is created, from the profile ID and the
        // branding login settings.
        createLeadMenuItem?.isVisible = isCreateLeadMenuItemAvailable
    }

    /**
     * Setup add to my contacts menuItem.
     *
     * @param pMenu the current menu.
     */
    private fun setupAddToContactsMenuItem(pMenu: Menu) {
        addToContactsMenuItem = pMenu.findItem(R.id.addToContactsMenuItem)
        // Computed once so that the item's visibility and the observer registration below always
        // agree.
        val aIsAddToContactsMenuItemAvailable = isAddToContactsMenuItemAvailable
        addToContactsMenuItem?.isVisible = aIsAddToContactsMenuItemAvailable
        // observe changes only if the menuItem is available
        if (aIsAddToContactsMenuItemAvailable) {
            // Runs each time the menu is created with the item available, registering a new
            // observer on the returned ID.
            observeAddMemberToContactsReturnedId()
        }
    }

    /**
     * @return true if the create lead menuItem should be visible, false otherwise.
     */
    private val isCreateLeadMenuItemAvailable: Boolean
        get() = !TextUtils.isEmpty(profileId) &&
            SettingsHelper.hasCompleteDemiBrandingLoginInfos() &&
            SettingsHelper.getDemiBrandingFormLastSkip() != null

    /**
     * @return true if the Add to contacts menuItem should be visible, false otherwise.
     */
    private val isAddToContactsMenuItemAvailable: Boolean
        get() {
            // These inject delegates are local, so they are resolved on each read of the property.
            // The item shows only for a non-free application config when member import is allowed.
            val aGetCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()
            val isMembersImportAllowedInteractor: IsMembersImportAllowedInteractor by inject()
            return !aGetCurrentApplicationConfigInteractor.execute().isFree &&
                isMembersImportAllowedInteractor.execute()
        }

    /**
     * Observe the ID returned when adding the member to the contacts.
     */
    private fun observeAddMemberToContactsReturnedId() {
        // A null or empty ID is ignored; any other ID opens that contact's detail screen.
        viewModel.addMemberToContactsReturnedId.observe(viewLifecycleOwner) { aReturnData ->
            if (aReturnData != null && aReturnData.isNotEmpty()) {
                openContactDetailIntent(aReturnData)
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onOptionsItemSelected(pItem: MenuItem): Boolean {
        // The lead item is matched by reference to the stored MenuItem and the contacts item by
        // its ID; in both cases the call still falls through to super.
        if (pItem == createLeadMenuItem) {
            val aLeadIntent = Intent(activity, CreateLeadActivity::class.java)
            // Tells the lead screen not to show the main menu after it finishes.
            aLeadIntent.putExtra(CreateLeadActivity.IntentKey.SHOW_MAIN_MENU_ON_NEXT.key, false)
            startActivity(aLeadIntent)
        } else if (pItem.itemId == R.id.addToContactsMenuItem) {
            // Menu item to add member as contact is click
            val aContactId = agent?.id?.toString().orEmpty()
            val aFirstName = agent?.firstName?.toString()
            val aLastName = agent?.lastName?.toString()
            // When no agent is bound the ID is empty, so bindContactData sends no request.
            bindContactData(aContactId, aFirstName, aLastName)
        }
        return super.onOptionsItemSelected(pItem)
    }

    /**
     * Show progressDialog.
     *
     * @param hideContent true to hide the content while loading
     */
    override fun showProgressDialog(hideContent: Boolean) {
        // INVISIBLE rather than GONE keeps the content's layout space while it is hidden.
        if (hideContent) {
            binding.detailsNestedScrollView.visibility = View.INVISIBLE
        }
    }

    /**
     * Hide progressDialog.
     */
    override fun hideProgressDialog() {
        // Always makes the content visible, whatever argument the matching showProgressDialog call
        // had.
        binding.detailsNestedScrollView.visibility = View.VISIBLE
    }

    /**
     * Bind the info of the current user.
     * @param pUserInfo the UserInfo to bind.
     */
    private fun bindAgentInfo(pUserInfo: UserInfo?) {
        // Used for the current user: it does not set `agent`, so the navigation methods later fall
        // back to the interactor for the board ID. It ends with hideProgressDialog because this
        // path is not driven by the loading LiveData.
        if (pUserInfo != null) {
            val aInfos = getImportantUserInfoData(
                pUserInfo.societyName,
                pUserInfo.certificateType,
                pUserInfo.certificateNumber,
                pUserInfo.officeName,
            )
            bindHeaderToolbarAndPicturesLayout(pUserInfo.displayName, pUserInfo.pictureUrl, aInfos)
            // The immocontact row applies only to a loaded Agent, so it is always hidden for the
            // current user.
            binding.immocontactLayout.visibility = View.GONE
            bindAgentListingButtons(pUserInfo.agentBoardId)
            bindPhoneListLayout(
                binding.phonesLayout,
                pUserInfo.phones,
                !TextUtils.isEmpty(pUserInfo.email),
            )
            bindEmailLayout(binding.emailsLayout, pUserInfo.email, false)
            bindLabelValueLayout(binding.corporationNameLayout, pUserInfo.societyName)
            bindWebsiteLayout(pUserInfo.homepageUrl)
        } else {
            onProfileNotFound()
        }
        hideProgressDialog()
    }

    /**
     * Bind the info of the agent.
     * @param pAgent the Agent to bind.
     */
    private fun bindAgentInfo(pAgent: Agent?) {
        // The agent is stored before binding, so the menu actions and navigation read this same
        // instance. This overload leaves the content's visibility to the loading observer.
        if (pAgent != null) {
            agent = pAgent
            val aInfos = getImportantUserInfoData(
                pAgent.corporationName,
                pAgent.certificateType,
                pAgent.certificateNumber,
                pAgent.officeName,
            )
            bindHeaderToolbarAndPicturesLayout(
                UIUtil.getFullName(pAgent.firstName, pAgent.lastName),
                pAgent.pictureUrl,
                aInfos,
            )
            bindAgentListingButtons(pAgent.boardId)
            bindImmoContactLayout(pAgent)
            bindPhoneListLayout(
                binding.phonesLayout,
                pAgent.phones.items,
                !TextUtils.isEmpty(pAgent.email),
            )
            bindEmailLayout(binding.emailsLayout, pAgent.email, false)
            bindLabelValueLayout(binding.corporationNameLayout, pAgent.corporationName)
            bindWebsiteLayout(pAgent.website)
        } else {
            onProfileNotFound()
        }
    }

    /**
     * Get the have important info data.
     *
     * @param pCorporationName p corporation name
     * @param pCertificateType p certificate type
     * @param pCertificateNumber p certificate number
     * @param pOfficeName p office name
     * @return list will important data.
     */
    private fun getImportantUserInfoData(
        pCorporationName: String?,
        pCertificateType: String?,
        pCertificateNumber: String?,
        pOfficeName: String?,
    ): List<String?> {
        // Collects the non-empty values in a fixed order: corporation, certificate, office. For
        // example, corporation "A", a null type with number "123" and an empty office give ["A",
        // "123"].
        val aResults = ArrayList<String?>()
        if (!TextUtils.isEmpty(pCorporationName)) {
            aResults.add(pCorporationName)
        }
        val aCertificateValueString = getCertificateValueString(pCertificateType, pCertificateNumber)
        if (!TextUtils.isEmpty(aCertificateValueString)) {
            aResults.add(aCertificateValueString)
        }
        if (!TextUtils.isEmpty(pOfficeName)) {
            aResults.add(pOfficeName)
        }
        return aResults
    }

    /**
     * Bind the linked listing buttons.
     *
     * @param pAgentBoardId agent boardId
     */
    private fun bindAgentListingButtons(pAgentBoardId: String) {
        // Inflate and bind linked listing button items
        agentListingConfigViewModel.initAgentListingConfigs()
        // Each emitted config list replaces every button, so the layout always holds exactly one
        // button per config in the latest list.
        agentListingConfigViewModel.agentListingConfigs.observe(viewLifecycleOwner) { aConfigs ->
            binding.agentListingsLayout.removeAllViews()
            aConfigs.forEach { aConfig ->
                binding.agentListingsLayout.addView(inflateAgentListingButton(pAgentBoardId, aConfig))
            }
        }
    }

    /**
     * Inflate a AgentListingConfig.
     *
     * @param pAgentBoardId agent boardId
     * @param pConfig the server linked listing configuration.
     * @return agent listing button view
     */
    private fun inflateAgentListingButton(pAgentBoardId: String, pConfig: AgentListingConfig): View {
        // Inflated without a parent; the caller adds the root to agentListingsLayout.
        val aBinding: AgentInfoListingsItemBinding = AgentInfoListingsItemBinding.inflate(layoutInflater)
        // Needed so the item's data binding can observe LiveData on its view model.
        aBinding.lifecycleOwner = viewLifecycleOwner
        val agentListingCountViewModel: AgentListingCountViewModel by lazy {
            // A random UUID key gives every button its own AgentListingCountViewModel in this
            // fragment's store, so the count of one config never replaces another's. The lazy
            // delegate is read on the next line, so creation happens at once.
            ViewModelProvider(this, AgentListingCountViewModelFactory(requireActivity()))[UUID.randomUUID().toString(), AgentListingCountViewModel::class.java]
        }
        // Starts the count for this config and board ID; the bound layout shows the result when it
        // arrives.
        agentListingCountViewModel.updateListingCountForConfig(pAgentBoardId, pConfig)
        aBinding.viewModel = agentListingCountViewModel
        aBinding.root.setOnClickListener { openLinkedListingsActivity(pConfig) }
        return aBinding.root
    }

    /**
     * Bind the immo contact layout.
     *
     * @param pAgent The agent wearing the immocontact information
     */
    private fun bindImmoContactLayout(pAgent: Agent) {
        // Only a WebView showing-request config makes the row visible. An empty label falls back
        // to the "contact me" string, and that same title is passed to the web screen.
        val aShowingRequestConfig = pAgent.showingRequestConfig
        if (aShowingRequestConfig is ShowingRequestConfig.WebView) {
            val aImmoContactTitle = if (!TextUtils.isEmpty(aShowingRequestConfig.label)) {
                aShowingRequestConfig.label
            } else {
                getString(R.string.listing_agent_contact_me)
            }
            binding.immocontactLayout.setLabel(aImmoContactTitle)
            binding.immocontactLayout.setOnClickListener {
                openImmoContactActivity(
                    aImmoContactTitle,
                    aShowingRequestConfig.url,
                )
            }
            binding.immocontactLayout.visibility = View.VISIBLE
        } else {
            binding.immocontactLayout.visibility = View.GONE
        }
    }

    /**
     * Add layout with clickable intent to open the website url in a webview.
     *
     * @param pWebsite the website to open
     */
    private fun bindWebsiteLayout(pWebsite: String?) {
        // The label and value are bound even for a null website; the click listener is attached
        // only for a non-empty one.
        bindLabelValueLayout(binding.websiteLayout, pWebsite)
        if (pWebsite?.isNotEmpty() == true) {
            binding.websiteLayout.setOnClickListener {
                startActivity(
                    IntentUtil.getWebIntent(
                        pWebsite,
                    ),
                )
            }
        }
    }

    /**
     * Binding add member to contact data.
     *
     * @param pAgentId   the contact ID.
     * @param pFirstName the contact firstName.
     * @param pLastName  the contact lasName.
     */
    private fun bindContactData(
        pAgentId: String,
        pFirstName: String?,
        pLastName: String?,
    ) {
        // An empty ID sends nothing. The contact is stored in the field so openContactDetailIntent
        // can read its names once the returned ID arrives, and the agent ID is used as both its
        // agentId and its id.
        if (!TextUtils.isEmpty(pAgentId)) {
            contact = Contact().also {
                it.agentId = pAgentId
                it.id = pAgentId
                it.firstName = pFirstName
                it.lastName = pLastName
            }
            viewModel.sendAddMemberToContactsRequest(contact)
        }
    }

    /**
     * Open the contact detail in the ProfileInformationActivity with internal datas.
     *
     * @param pContactId the contact ID to open.
     */
    private fun openContactDetailIntent(pContactId: String) {
        // The first and last names come from the stored contact, not from `agent`, so they match
        // what was sent in the add request.
        val aIntent = Intent(context, ProfileInformationActivity::class.java)
        aIntent.putExtras(
            ProfileInformationActivity.getBundle(
                pContactId,
                ProfileInformationActivity.Type.CONTACT,
                contact?.firstName,
                contact?.lastName,
                true,
            ),
        )
        startActivity(aIntent)
    }

    /**
     * Holds the factory method, which packs the ID and names into arguments through the base
     * class's getBundle.
     */
    companion object {

        /**
         * Instantiates a new fragment instance.
         *
         * @param pAgentId The agent ID
         * @param pFirstName The agent's first name
         * @param pLastName The agent's last name
         * @return the agent info fragment
         */
        @JvmStatic
        fun newInstance(
            pAgentId: String?,
            pFirstName: String?,
            pLastName: String?,
        ): AgentInfoFragment = AgentInfoFragment().apply {
            // The arguments are set before the fragment is attached, so they are restored together
            // with it.
            arguments = ProfileInfoFragment.getBundle(pAgentId, pFirstName, pLastName)
        }
    }

    /**
     * Get the certificate value to display in View.
     *
     * @param pCertificateType the certificate type.
     * @param pCertificateNumber the certificate number.
     * @return the certificate value to display in view.
     */
    private fun getCertificateValueString(pCertificateType: String?, pCertificateNumber: String?): String? {
        // Worked cases: type "X" with number "1" gives "X 1"; type "X" with a null number gives
        // "X"; a null type with number "1" gives "1"; both null or empty give null.
        var aCertificate: String? = null

        if (pCertificateType.isNullOrEmpty() && pCertificateNumber.isNullOrEmpty()) {
            return aCertificate
        }

        aCertificate = if (!TextUtils.isEmpty(pCertificateType)) {
            "$pCertificateType"
        } else {
            pCertificateNumber ?: ""
        }

        if (!TextUtils.isEmpty(pCertificateType) && !TextUtils.isEmpty(pCertificateNumber)) {
            aCertificate = "$aCertificate $pCertificateNumber"
        }

        return aCertificate
    }

    /**
     * return first or last name.
     *
     * @return the name or empty String.
     */
    private fun getAgentFirstOrLastName(): String {
        // The first name wins when it is not blank, then the last name; otherwise the result is
        // empty and callers fall back to a row or config label.
        if (agent?.firstName?.isNotBlank() == true) return agent?.firstName!!
        if (agent?.lastName?.isNotBlank() == true) return agent?.lastName!!

        return ""
    }

    /**
     * Open the agent linked listing activity with search criteria
     */
    private fun openLinkedListingsActivity(pConfig: AgentListingConfig) {
        // Uses the loaded agent's board ID. Without an agent it uses the current user's
        // agentBoardId, or "" when the interactor returns null; the interactor is called twice on
        // that path.
        val aBoardId = if (agent != null) {
            agent?.boardId
        } else {
            if (getCurrentUserInfoInteractor.execute() == null) {
                ""
            } else {
                getCurrentUserInfoInteractor.execute()?.agentBoardId
            }
        }

        startActivity(
            Intent(activity, SearchResultsActivity::class.java).apply {
                // The criteria map comes from the view model's companion and is cast to HashMap so
                // it can be put as a Serializable extra.
                putExtra(
                    SearchResultsActivity.IntentKey.INITIAL_SEARCH_CRITERIA.key,
                    AgentInfoFragmentViewModel.getAgentListingsCriteria(aBoardId, pConfig) as HashMap<String?, Any?>,
                )
                putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.AGENT_LISTINGS)
                val aMemberName = getAgentFirstOrLastName()
                // The title is the member-listings string with the agent's name, or the config's
                // own label when no name is known.
                putExtra(
                    SearchResultsActivity.IntentKey.ACTIONBAR_TITLE.key,
                    if (!TextUtils.isEmpty(aMemberName)) {
                        getString(
                            R.string.search_results_member_listings_actionbar_title,
                            aMemberName,
                        )
                    } else {
                        pConfig.label
                    },
                )
            },
        )
    }

    /**
     * Open the agent immocontact intent to the webview.
     *
     * @param pTitle the page's title
     * @param pUrl the url to open
     */
    private fun openImmoContactActivity(pTitle: String, pUrl: String) {
        startActivity(
            Intent(activity, WebActivity::class.java).apply {
                // Both extras are keyed by the enum constant's name.
                putExtra(WebActivity.IntentKey.TITLE.name, pTitle)
                putExtra(WebActivity.IntentKey.URL.name, pUrl)
            },
        )
    }

    /**
     * Open LinkedListingActivity to display all received suggested listings for the public user.
     */
    private fun openAgentSuggestionActivity() {
        // The row's label becomes the title, and the request code lets onActivityResult refresh
        // the counts after the screen closes.
        val aTitle = binding.suggestedLinkedListingsLayout.label
        startActivityForResult(
            Intent(
                activity,
                LinkedListingActivity::class.java,
            ).apply {
                // The list is built for the public client contact ID with the SUGGESTED favorite
                // status.
                putExtras(
                    LinkedListingActivity.getBundle(
                        SettingsHelper.getPublicClientContactId(),
                        FavoriteStatusType.SUGGESTED,
                        aTitle,
                    ),
                )
            },
            RequestCode.OPEN_SUGGESTED_LISTINGS.code,
        )
    }

    /**
     * Open the agent buyer side listing activity with search criteria
     */
    private fun showBuyerSideListing() {
        // Resolves the board ID in the same way as openLinkedListingsActivity: the agent's when
        // loaded, otherwise the current user's or "".
        val aBoardId = if (agent != null) {
            agent?.boardId
        } else {
            if (getCurrentUserInfoInteractor.execute() == null) {
                ""
            } else {
                getCurrentUserInfoInteractor.execute()?.agentBoardId
            }
        }

        startActivity(
            Intent(activity, SearchResultsActivity::class.java).apply {
                putExtra(
                    SearchResultsActivity.IntentKey.INITIAL_SEARCH_CRITERIA.key,
                    AgentInfoFragmentViewModel.getAgentBuyerSideCriteria(
                        aBoardId,
                    ) as HashMap<String?, Any?>,
                )
                putExtra(SearchResultsActivity.IntentKey.VIEWMODE.key, SearchMode.AGENT_LISTINGS)
                val aMemberName = getAgentFirstOrLastName()
                putExtra(
                    SearchResultsActivity.IntentKey.ACTIONBAR_TITLE.key,
                    if (!TextUtils.isEmpty(aMemberName)) {
                        getString(
                            R.string.search_results_member_listings_actionbar_title,
                            aMemberName,
                        )
                    } else {
                        // Without a name the buyer-side row's own label becomes the title.
                        binding.agentBuyerSideListingLayout.label
                    },
                )
            },
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a return from suggested listings whose "notify_parent_refresh_data" extra is true
        // triggers the refresh; any other result is ignored.
        if (requestCode == RequestCode.OPEN_SUGGESTED_LISTINGS.code) {
            if (data?.getBooleanExtra("notify_parent_refresh_data", false) == true) {
                viewModel.sendGetLinkedListingsCountRequest()
                // The global suggested badge is refreshed along with the row, so both show the new
                // unread count.
                BadgeController.getInstance().myAgentSuggestedBadgeController.refreshCount(true)
            }
        }
    }

    /**
     * Request codes for activities started for a result, matched in onActivityResult.
     */
    enum class RequestCode(val code: Int) {
        OPEN_SUGGESTED_LISTINGS(1),
    }
}
