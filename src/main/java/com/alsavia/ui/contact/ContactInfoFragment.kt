/*
 * Shows one contact's details screen: contact fields, linked-listing counts per favorite status in
 * a tab widget, a private-notes count, a cart summary and a branding share flow. onViewCreated
 * wires click listeners, builds the tabs and the edit button, then initViewModel registers
 * LiveData observers on ContactInfoFragmentViewModel and CartViewModel before calling
 * viewModel.init with profileId. Child activities started for result set the reloadContact or
 * reloadFavorites flags in onActivityResult, and onResume acts on them. The share flow stores
 * openMessageInBackStack, requests a branding message, and the brandingMsgResponse observer opens
 * the share screen. TabInfo tab indices are mutable enum state shared by every instance of the
 * fragment.
 */
package com.alsavia.ui.contact

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.core.DataUtil
import com.quanelor.data.Cart
import com.quanelor.data.LabelValue
import com.quanelor.data.importantdate.ImportantDate
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.phone.PhoneType
import com.quanelor.data.user.UserFeaturePermissionType
import com.quanelor.interactor.branding.IsBrandingAvailableInteractor
import com.quanelor.interactor.gender.GetGenderInteractor
import com.quanelor.interactor.language.GetContactLanguagesInteractor
import com.quanelor.interactor.user.featurepermission.IsUserFeatureAllowedInteractor
import com.quanelor.remotedatasource.getrequests.listings.GetFavorites
import com.alsavia.R
import com.alsavia.data.Contact
import com.alsavia.data.PrivateNote
import com.alsavia.databinding.ContactInfoFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.network.GetBrandingMsgResponse
import com.alsavia.ui.agent.listing.LinkedListingActivity
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.component.DividerItemDecoration
import com.alsavia.ui.contact.cart.cartlist.CartViewModel
import com.alsavia.ui.contact.cart.editcart.EditCartListActivity
import com.alsavia.ui.mainmenu.tabcontent.settingsmenu.colorscheme.SelectListingsColorActivity
import com.alsavia.ui.notes.NotesActivity
import com.alsavia.ui.privateNotes.EditPrivateNotesActivity
import com.alsavia.ui.profile.AdditionalInfoRecyclerViewAdapter
import com.alsavia.ui.profile.ImportantDatesRecyclerViewAdapter
import com.alsavia.ui.profile.ProfileInfoFragment
import com.alsavia.ui.utils.ColorUtil
import com.alsavia.ui.utils.ContactsUtil
import com.alsavia.ui.utils.DateUtil
import com.alsavia.ui.utils.FavoritesUtil
import com.alsavia.ui.utils.UIUtil
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Contact variant of ProfileInfoFragment; profileId, refreshParentList, showEditForm,
 * onProfileNotFound and the bind...Layout helpers used below are not declared in this class and
 * are reached through the parent.
 */
open class ContactInfoFragment : ProfileInfoFragment() {
    /**
     * View model.
     */
    private lateinit var binding: ContactInfoFragBinding
    /**
     * Koin view models scoped to this fragment; the contact model owns contact, favorite counts,
     * notes count, loading and branding events, and the cart model only the cart list.
     */
    private val viewModel: ContactInfoFragmentViewModel by viewModel()
    private val cartViewModel: CartViewModel by viewModel()
    /**
     * Both interactors are queried on each use rather than cached, so a check repeated in several
     * methods re-runs execute every time.
     */
    private val isBrandingAvailableInteractor: IsBrandingAvailableInteractor by inject()
    private val isUserFeatureAllowedInteractor: IsUserFeatureAllowedInteractor by inject()

    /**
     * Last value emitted by viewModel.contact; stays null until the first emission or when the
     * contact is not found, so intents built before then carry null ids and names.
     */
    private var contact: Contact? = null
    /**
     * Set when a linked-listing screen reports changed data; cleared by either favorite-count
     * observer; read in onResume to refresh only the listings.
     */
    private var reloadFavorites = false
    /**
     * Set after an UPDATE_CONTACT result and cleared by the contact observer; onResume checks it
     * before reloadFavorites, so a full refresh wins over a listings-only refresh.
     */
    private var reloadContact = false
    /**
     * Remembers, across the asynchronous branding request, whether NotesActivity must be opened
     * underneath the share screen; reset once that activity has been started.
     */
    private var openMessageInBackStack = false

    /**
     * Code used when navigating to another activity or fragment and get a result.
     */
    enum class RequestCode(val code: Int) {
        /**
         * Codes must stay distinct, because onActivityResult picks its branch by comparing against
         * them.
         */
        UPDATE_CONTACT(1), UPDATE_FAVORITE(3), EDIT_PRIVATE_NOTES(5), UPDATE_CARTS(10)
    }

    /**
     * tabIndex is a var because the tab position depends on whether the possibilities tab exists;
     * iconResId and labelResId feed addTab and updateTab.
     */
    private enum class TabInfo(var tabIndex: Int, val iconResId: Int, val labelResId: Int) {
        FAVORITES_TAB(0, R.drawable.ic_heart, R.string.common_favorite_status_favorites), POSSIBILITIES_TAB(
            1,
            R.drawable.ic_heart_outline,
            R.string.common_favorite_status_possibilities
        ),
        REJECTED_TAB(2, R.drawable.ic_delete, R.string.common_favorite_status_rejected), MESSAGE_TAB(
            3,
            R.drawable.ic_message,
            R.string.contact_info_messages
        )
    }

    /**
     * Reports this screen as CONTACT_DETAILS for analytics.
     */
    override fun getTrackedScreen(): ScreenNameUtil.TrackedScreen {
        return ScreenNameUtil.TrackedScreen.CONTACT_DETAILS
    }

    /**
     * Fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = ContactInfoFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers registered here only receive values once the view lifecycle reaches STARTED, so
     * the tab indices assigned at the end of this method are already in place when
     * updateLinkedListings first runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBrandedTabWidget()
        // The share row is shown only when branding is available; bindContactDetails applies the
        // same rule again after every contact emission.
        binding.sendBrandAndShareLayout.setOnClickListener { getBrandingMsgThenOpenShare(false) }
        binding.sendBrandAndShareLayout
            .setVisibility(if (isBrandingAvailableInteractor.execute()) View.VISIBLE else View.GONE)
        binding.suggestedListingsLayout.setOnClickListener { openSuggestedListingsIntent() }
        binding.privatesNotesLayout.setOnClickListener { openEditPrivatesNotesIntent() }
        // The cart row, its observer and the cart summary loads are all gated by the same
        // IS_CART_AVAILABLE permission.
        binding.cartListingLayout.setOnClickListener { openCartList() }
        binding.cartListingLayout
            .setVisibility(if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_CART_AVAILABLE)) View.VISIBLE else View.GONE)

        initEditFloatingActionButton()
        // Registers every observer and then starts loading the contact identified by profileId.
        initViewModel(profileId)

        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_CART_AVAILABLE)) {
            observeCartList()
        }

        // Indices must match the order in which initBrandedTabWidget added the tabs, because
        // updateTab and updateTabBadge address tabs by position.
        if (!isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE)) {
            // TabInfo is an enum, so these indices are process-wide and survive fragment
            // recreation; they are set again for every instance. The
            // possibilities tab then keeps index 1, the same as the rejected tab.
            TabInfo.REJECTED_TAB.tabIndex = 1
            TabInfo.MESSAGE_TAB.tabIndex = 2
        } else {
            TabInfo.REJECTED_TAB.tabIndex = 2
            TabInfo.MESSAGE_TAB.tabIndex = 3
        }
    }

    /**
     * onActivityResult runs before onResume when a child activity returns, so the flags it set are
     * already visible here; with an empty profileId nothing is refreshed and the flags stay set.
     */
    override fun onResume() {
        super.onResume()
        if (!TextUtils.isEmpty(profileId)) {
            if (reloadContact) {
                viewModel.refreshContact(profileId)
            } else if (reloadFavorites) {
                viewModel.refreshLinkedListings()
            }
        }
    }

    /**
     * ProfileInfoFragment
     */
    override fun showProgressDialog(hideContent: Boolean) {
        if (hideContent) {
            binding.detailsNestedScrollView.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * Restores the content whatever state showProgressDialog left it in.
     */
    override fun hideProgressDialog() {
        binding.detailsNestedScrollView.setVisibility(View.VISIBLE)
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and registered again when the view is recreated.
     */
    private fun initViewModel(contactId: String) {
        // Clearing reloadContact here ends the refresh cycle that onActivityResult started; a null
        // contact reaches bindContactDetails, which shows the not-found state.
        viewModel.contact.observe(viewLifecycleOwner, { pContact: Contact? ->
            reloadContact = false
            contact = pContact
            bindContactDetails(pContact)
            if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_CART_AVAILABLE) && pContact != null) {
                cartViewModel.loadCartsSummary(pContact.id)
            }
        })
        // Both favorite observers clear reloadFavorites, so whichever emits first ends that
        // refresh cycle.
        viewModel.favoriteCountByStatus.observe(
            viewLifecycleOwner,
            { pFavoriteCountByStatusTypeLiveData: Map<FavoriteStatusType, Int> ->
                reloadFavorites = false
                updateLinkedListings(
                    pFavoriteCountByStatusTypeLiveData
                )
            })
        viewModel.favoritesUnreadCountByStatus.observe(viewLifecycleOwner, { pFavoriteUnreadCountByStatusTypeLiveData: Map<FavoriteStatusType, Int> ->
            reloadFavorites = false
            updateLinkedListingsUnreadCount(pFavoriteUnreadCountByStatusTypeLiveData)
        })
        // A null count is shown as 0, i.e. the label without a count.
        viewModel.privateNotesCount.observe(viewLifecycleOwner, { count: Int? ->
        updatePrivateNotesCount(
            count ?: 0
        )})
        // The event is unwrapped with getContentIfNotHandled; openBrandAndShareIntent does nothing
        // when that yields null.
        viewModel.brandingMsgResponse.observe(
            viewLifecycleOwner,
            { responseEvent -> responseEvent?.let { openBrandAndShareIntent(it.getContentIfNotHandled<GetBrandingMsgResponse>()) } })
        // Passing contact == null keeps already loaded details visible during a later refresh and
        // hides the content only on the first load.
        viewModel.loading.observe(viewLifecycleOwner, { isLoading: Boolean? ->
            if (isLoading == true) {
                showProgressDialog(contact == null)
            } else {
                hideProgressDialog()
            }
        })
        /** load details  */
        viewModel.init(contactId)
    }

    private fun observeCartList() {
        cartViewModel.cartList.observe(viewLifecycleOwner) { carts ->
            carts?.let {
                updateCount(
                    carts
                )
            }
        }
    }

    /**
     * Sums listingCountInt over all carts; for example, carts holding 2 and 3 listings give count
     * 5 and size 2, producing the listing phrase for 5 followed by the cart phrase for 2. An empty
     * list shows the dedicated empty string.
     */
    private fun updateCount(carts: List<Cart>) {
        var count = 0
        for (cart in carts) {
            count += cart.listingCountInt()
        }
        binding.cartListingLayout.setValue(
            if (carts.isEmpty()) getString(R.string.contact_info_cart_listings_empty) else (getListingString(
                count
            )
                    + " " + getCartString(carts.size)))
    }

    /**
     * Passes the singular and the multiple string resource with the count to
     * UIUtil.getSingularOrPluralString.
     */
    private fun getListingString(nbListing: Int): String {
        return UIUtil.getSingularOrPluralString(
            resources,
            R.string.contact_info_cart_listing,
            R.string.contact_info_cart_listing_multiple,
            nbListing
        )
    }

    private fun getCartString(size: Int): String {
        return UIUtil.getSingularOrPluralString(
            resources,
            R.string.contact_info_cart_listing_cart,
            R.string.contact_info_cart_listing_carts,
            size
        )
    }

    /**
     * The normal state uses the branding accent color and the pressed state its highlighted
     * variant; the pencil icon is tinted white with SRC_ATOP, and a null drawable is passed on
     * untinted.
     */
    private fun initEditFloatingActionButton() {
        val colorAccent = inject<BrandingColorProvider>().value.getAccentColor()
        val highLightedColor = ColorUtil.getHighlightedColor(colorAccent)
        binding.editFloatingActionButton.setColorNormal(colorAccent)
        binding.editFloatingActionButton.setColorPressed(highLightedColor)
        val icon = UIUtil.getDrawable(resources, R.drawable.ic_pencil, true)
        icon?.setColorFilter(
            ContextCompat.getColor(requireContext(), android.R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.editFloatingActionButton.setIconDrawable(icon)
        /**
         * On click
         */
        binding.editFloatingActionButton.setOnClickListener { showEditForm() }
    }

    /**
     * The widget starts hidden and is revealed by updateLinkedListings. Tabs are added in a fixed
     * order (favorites, possibilities if allowed, rejected, messages if branding) with zero
     * counts, and the messages tab label carries no count.
     */
    private fun initBrandedTabWidget() {
        binding.brandedTabWidget.visibility = View.GONE
        binding.brandedTabWidget.setLayout(R.layout.common_single_tab_indicator)
        binding.brandedTabWidget
            .addTab(TabInfo.FAVORITES_TAB.iconResId, getTabLabel(TabInfo.FAVORITES_TAB.labelResId, 0))
        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE)) {
            binding.brandedTabWidget.addTab(
                TabInfo.POSSIBILITIES_TAB.iconResId,
                getTabLabel(TabInfo.POSSIBILITIES_TAB.labelResId, 0)
            )
        }
        binding.brandedTabWidget.addTab(
            TabInfo.REJECTED_TAB.iconResId,
            getTabLabel(TabInfo.REJECTED_TAB.labelResId, 0)
        )
        if (isBrandingAvailableInteractor.execute()) {
            binding.brandedTabWidget
                .addTab(TabInfo.MESSAGE_TAB.iconResId, getString(TabInfo.MESSAGE_TAB.labelResId))
        }
        // Tab positions shift down by one when the possibilities tab is not shown
        val correctiveIndex =
            if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE)) 0 else -1
        // Worked case without possibilities: correctiveIndex is -1 and the tabs are 0 favorites, 1
        // rejected, 2 messages; rejected matches -1 + 2 = 1 and messages -1 + 3 = 2, while the
        // possibilities branch is skipped because it requires correctiveIndex 0. With
        // possibilities the positions are 0, 1, 2, 3.
        binding.brandedTabWidget.setOnTabChangedListener { pTabIndex: Int ->
            if (pTabIndex == 0) {
                openFavoriteListingsIntent()
            } else if (correctiveIndex == 0 && pTabIndex == 1) {
                openPossibilityListingsIntent()
            } else if (pTabIndex == correctiveIndex + 2) {
                openRejectedListingsIntent()
            } else if (pTabIndex == correctiveIndex + 3) {
                // When ContactsUtil flags a warning, a contact that has never used the public app
                // gets the not-activated dialog and any other contact the activated-a-while-ago
                // dialog; without a warning the message list opens directly.
                if (ContactsUtil.isSendMessageToContactWarning(contact)) {
                    if (contact?.publicAppDateLastUse == null) {
                        showBrandingNotActivatedDialog()
                    } else {
                        showBrandingActivatedAWhileAgoDialog()
                    }
                } else {
                    openMessageIntent()
                }
            }
        }
    }

    /**
     * Formats the status name and its count into one label; for example, the favorites string and
     * 3 fill the two arguments of contact_info_linked_listings_tab_label.
     */
    private fun getTabLabel(pFavoriteStatusResId: Int, pCount: Int): String {
        return getString(
            R.string.contact_info_linked_listings_tab_label,
            getString(pFavoriteStatusResId),
            pCount
        )
    }

    /**
     * The possibilities tab is touched only when that feature is allowed, since otherwise it was
     * never added. The boolean passed to updateTab is count > 0, and GetFavorites.getCount reads
     * each status out of the map.
     */
    private fun updateLinkedListings(pFavoriteCountByStatusTypeLiveData: Map<FavoriteStatusType, Int>) {
        if (isUserFeatureAllowedInteractor.execute(UserFeaturePermissionType.IS_POSSIBILITIES_AVAILABLE)) {
            val count = GetFavorites.getCount(
                pFavoriteCountByStatusTypeLiveData,
                FavoriteStatusType.POSSIBILITY
            )
            binding.brandedTabWidget
                .updateTab(
                    TabInfo.POSSIBILITIES_TAB.tabIndex,
                    TabInfo.POSSIBILITIES_TAB.iconResId,
                    getTabLabel(TabInfo.POSSIBILITIES_TAB.labelResId, count),
                    count > 0
                )
        }
        var count = GetFavorites.getCount(pFavoriteCountByStatusTypeLiveData, FavoriteStatusType.FAVORITE)
        binding.brandedTabWidget
            .updateTab(
                TabInfo.FAVORITES_TAB.tabIndex,
                TabInfo.FAVORITES_TAB.iconResId,
                getTabLabel(TabInfo.FAVORITES_TAB.labelResId, count),
                count > 0
            )
        count = GetFavorites.getCount(pFavoriteCountByStatusTypeLiveData, FavoriteStatusType.REJECTED)
        binding.brandedTabWidget
            .updateTab(
                TabInfo.REJECTED_TAB.tabIndex,
                TabInfo.REJECTED_TAB.iconResId,
                getTabLabel(TabInfo.REJECTED_TAB.labelResId, count),
                count > 0
            )
        // Visibility comes from FavoritesUtil.hasFavoritesByStatus(), which takes no argument, not
        // from the counts in this map.
        binding.brandedTabWidget.visibility =
            if (FavoritesUtil.hasFavoritesByStatus()) View.VISIBLE else View.GONE
        // A positive suggested count is formatted into the value string; zero shows the
        // not-available string instead.
        val suggestedCount = GetFavorites.getCount(pFavoriteCountByStatusTypeLiveData, FavoriteStatusType.SUGGESTED)
        val suggestedValue: String? = if (suggestedCount > 0) getString(
            R.string.contact_info_suggested_listings_value_count,
            suggestedCount
        ) else getString(R.string.contact_info_suggested_listings_value_na)
        binding.suggestedListingsLayout.setValue(suggestedValue)
    }

    /**
     * A status absent from the map gets a badge of 0; a null map leaves every badge as it was.
     */
    private fun updateLinkedListingsUnreadCount(pFavoriteUnreadCountByStatusTypeLiveData: Map<FavoriteStatusType, Int>?) {
        if (pFavoriteUnreadCountByStatusTypeLiveData != null) {
            val favoritesUnreadCount = pFavoriteUnreadCountByStatusTypeLiveData[FavoriteStatusType.FAVORITE]
            val possibilitiesUnreadCount =
                pFavoriteUnreadCountByStatusTypeLiveData[FavoriteStatusType.POSSIBILITY]
            val rejectedUnreadCount = pFavoriteUnreadCountByStatusTypeLiveData[FavoriteStatusType.REJECTED]
            binding.brandedTabWidget.updateTabBadge(TabInfo.FAVORITES_TAB.tabIndex, favoritesUnreadCount ?: 0)
            binding.brandedTabWidget
                .updateTabBadge(TabInfo.POSSIBILITIES_TAB.tabIndex, possibilitiesUnreadCount ?: 0)
            binding.brandedTabWidget.updateTabBadge(TabInfo.REJECTED_TAB.tabIndex, rejectedUnreadCount ?: 0)
        }
    }

    /**
     * The label includes the count only when it is positive; zero and negative values show the
     * plain label.
     */
    private fun updatePrivateNotesCount(pCount: Int) {
        binding.privatesNotesLayout
            .setLabel(if (pCount > 0) getString(R.string.contact_info_private_notes_with_count, pCount) else getString(R.string.contact_info_private_notes))
    }

    /**
     * A null contact ends binding and shows the not-found state. Otherwise the last-use value is
     * either the never string or the elapsed time from publicAppDateLastUse to now, keywords are
     * joined with ", " or passed as null when the list is empty, and each section is bound in
     * screen order.
     */
    private fun bindContactDetails(contact: Contact?) {
        if (contact == null) {
            onProfileNotFound()
            return
        }
        bindHeaderToolbarAndPicturesLayout(contact.fullName)
        if (isBrandingAvailableInteractor.execute()) {
            var dateLastUse = getString(R.string.common_values_never)
            if (contact.publicAppDateLastUse != null) {
                dateLastUse = DateUtil.getDateTimeDiffInString(
                    resources,
                    contact.publicAppDateLastUse,
                    Date()
                )
            }
            val value = getString(R.string.contact_info_last_use_date_value, dateLastUse)
            binding.sendBrandAndShareLayout.setValue(value)
        }
        binding.sendBrandAndShareLayout
            .setVisibility(if (isBrandingAvailableInteractor.execute()) View.VISIBLE else View.GONE)
        val keywordsTemp: String? = if (contact.keywords.isEmpty()) null else TextUtils.join(
            ", ", contact.keywords
        )
        bindLabelValueLayout(binding.keywordsLayout, keywordsTemp)
        bindLabelValueLayout(binding.followUpTypeLayout, contact.followUpType)
        // True when the contact has an email or any address; the emails layout receives only the
        // address part of this test.
        val hasTextInfoAfterAddress = !TextUtils.isEmpty(contact.firstEmail) || !DataUtil.isEmpty(contact.addresses)
        bindPhoneListLayout(binding.phonesLayout, contact.phones, hasTextInfoAfterAddress)
        bindEmailsLayout(binding.emailsLayout, contact.firstEmail, !DataUtil.isEmpty(contact.addresses))
        bindAddressesLayout(binding.addressesLayout, contact.nonEmptyAddresses)
        bindAdditionalInfoLayout(
            getContactLanguage(contact.language),
            getContactGenderLabel(contact.gender),
            contact.professionalTitle,
            contact.company
        )
        bindImportantDatesLayout(contact.importantDates)
    }

    /**
     * Returns an empty string both for a null key and when the gender interactor finds no match.
     */
    private fun getContactGenderLabel(genderKey: String?): String {
        genderKey?.let {
            val genderLabel = inject<GetGenderInteractor>().value.execute(genderKey)
            return genderLabel?.label ?: ""
        }
        return ""
    }

    /**
     * Calls execute() once to test for an empty list and again to search it; returns the label
     * whose key equals languageKey, or null when the key is null, the list is empty or nothing
     * matches.
     */
    private fun getContactLanguage(languageKey: String?): String? {
        val contactLanguagesInteractor = inject<GetContactLanguagesInteractor>()
        if (languageKey != null && contactLanguagesInteractor.value.execute().isNotEmpty()) {
            return contactLanguagesInteractor
                .value
                .execute()
                .find { it.key == languageKey }?.label
        }
        return null
    }

    /**
     * Hides the section when all four values are empty; otherwise builds rows in the fixed order
     * language, gender, title, company, skipping empty ones, so a contact with only a company gets
     * a single row.
     */
    private fun bindAdditionalInfoLayout(
        language: String?,
        genderLabel: String?,
        professionalTitle: String?,
        company: String?
    ) {
        /** if we don't have any data to show, hide layout  */
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(genderLabel) && TextUtils.isEmpty(professionalTitle) && TextUtils
                .isEmpty(company)
        ) {
            binding.additionalInfoLayout.visibility = View.GONE
            return
        }
        /** fill additional info with row  */
        val data =
            ArrayList<LabelValue>()
        if (!TextUtils.isEmpty(language)) {
            data.add(LabelValue(getString(R.string.common_profile_info_language), language))
        }
        if (!TextUtils.isEmpty(genderLabel)) {
            data.add(LabelValue(getString(R.string.common_profile_info_gender), genderLabel))
        }
        if (!TextUtils.isEmpty(professionalTitle)) {
            data.add(
                LabelValue(
                    getString(R.string.contact_info_professional_title),
                    professionalTitle
                )
            )
        }
        if (!TextUtils.isEmpty(company)) {
            data.add(LabelValue(getString(R.string.contact_info_company), company))
        }
        // Dividers start at the row margin from dimens and have no end margin.
        val dividerStartMargin =
            resources.getDimensionPixelSize(R.dimen.profile_info_row_bottom_divider_margin_start)
        binding.additionalInfoLayout.setItemDecoration(
            DividerItemDecoration(
                context,
                1,
                dividerStartMargin,
                0,  /* no end margin */
                null /* default divider */
            )
        )
        val adapter =
            AdditionalInfoRecyclerViewAdapter(data)

        binding.additionalInfoLayout.setAdapter(adapter)
        binding.additionalInfoLayout.visibility = View.VISIBLE
    }

    /**
     * An empty or absent list hides the section; otherwise the shared important-dates adapter
     * fills it.
     */
    private fun bindImportantDatesLayout(importantDates: List<ImportantDate>) {
        if (DataUtil.isEmpty(importantDates)) {
            binding.importantDatesLayout.visibility = View.GONE
            return
        }
        /** use existing important date row adapter ;-)  */
        val adapter =
            ImportantDatesRecyclerViewAdapter(importantDates)
        binding.importantDatesLayout.setAdapter(adapter)
        binding.importantDatesLayout.visibility = View.VISIBLE
    }

    /**
     * All four listing screens use UPDATE_FAVORITE, so their results are handled by the same
     * favorites branch in onActivityResult.
     */
    private fun openSuggestedListingsIntent() {
        startActivityForResult(
            getFavoriteIntent(FavoriteStatusType.SUGGESTED),
            RequestCode.UPDATE_FAVORITE.code
        )
    }

    private fun openPossibilityListingsIntent() {
        startActivityForResult(
            getFavoriteIntent(FavoriteStatusType.POSSIBILITY),
            RequestCode.UPDATE_FAVORITE.code
        )
    }

    private fun openFavoriteListingsIntent() {
        startActivityForResult(
            getFavoriteIntent(FavoriteStatusType.FAVORITE),
            RequestCode.UPDATE_FAVORITE.code
        )
    }

    private fun openRejectedListingsIntent() {
        startActivityForResult(
            getFavoriteIntent(FavoriteStatusType.REJECTED),
            RequestCode.UPDATE_FAVORITE.code
        )
    }

    /**
     * The title is the member-listings format filled with the contact's first or last name, or
     * left as that empty or null name; the suggested status replaces it with its own label. Both
     * favorite count maps are passed to the listing activity from the view model.
     */
    private fun getFavoriteIntent(pFavoriteStatusType: FavoriteStatusType): Intent {
        val intent = Intent(activity, LinkedListingActivity::class.java)
        var actionBarTitle: String? = contact?.firstOrLastName
        if (!TextUtils.isEmpty(actionBarTitle)) {
            actionBarTitle = getString(
                R.string.search_results_member_listings_actionbar_title,
                actionBarTitle
            )
        }
        if (FavoriteStatusType.SUGGESTED == pFavoriteStatusType) {
            actionBarTitle = getString(FavoritesUtil.getSuggestedListingsLabelResId())
        }
        intent.putExtras(
            LinkedListingActivity.getBundle(
                contact?.id,
                pFavoriteStatusType,
                viewModel.getAllFavoritesByStatuses(),
                viewModel.getUnreadFavoritesByStatuses(),
                actionBarTitle
            )
        )
        return intent
    }

    /**
     * The result of this screen is read through the "update_count" extra in onActivityResult.
     */
    private fun openEditPrivatesNotesIntent() {
        val intent = Intent(requireActivity(), EditPrivateNotesActivity::class.java)
        intent.putExtra(
            EditPrivateNotesActivity.IntentKey.ACTION_BAR_TITLE.key,
            getString(R.string.contact_info_privates_notes_title)
        )
        intent.putExtra(EditPrivateNotesActivity.IntentKey.TYPE.key, PrivateNote.Types.CONTACT)
        intent.putExtra(EditPrivateNotesActivity.IntentKey.LINK_ID.key, contact?.id)
        startActivityForResult(intent, RequestCode.EDIT_PRIVATE_NOTES.code)
    }

    /**
     * Started without a result code, so returning from the message list triggers no refresh.
     */
    private fun openMessageIntent() {
        val intent =
            Intent(requireActivity(), NotesActivity::class.java)
        intent.putExtra(NotesActivity.IntentKey.CONTACT_ID.key, contact?.id)
        intent.putExtra(NotesActivity.IntentKey.CONTACT_FULL_NAME.key, contact?.fullName)
        intent
            .putExtra(
                NotesActivity.IntentKey.VIEWMODE.key,
                NotesActivity.ViewMode.NOTES_LIST
            )
        startActivity(intent)
    }

    /**
     * The contact id is passed under the literal key "CONTACT_ID"; the slide transition is applied
     * right after the activity starts.
     */
    private fun openCartList() {
        val intent = Intent(requireActivity(), EditCartListActivity::class.java)
        intent.putExtra("CONTACT_ID", contact?.id)
        startActivityForResult(intent, RequestCode.UPDATE_CARTS.code)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Share requests the branding message with the message list placed underneath; cancel only
     * closes the dialog. Nothing is shown when the fragment has no context.
     */
    private fun showBrandingNotActivatedDialog() {
        context?.let { MaterialAlertDialogBuilder(it)
            .setMessage(resources.getString(R.string.notes_conversations_contact_branding_never_activated))
            .setPositiveButton(resources.getString(R.string.common_share)
            ) { _,_ -> getBrandingMsgThenOpenShare(true) }
            .setNegativeButton(
                resources.getString(R.string.common_cancel)
            ) { _,_ -> }
            .create().show() }
    }

    /**
     * Unlike the never-activated dialog, the negative button here opens the message list instead
     * of just closing.
     */
    private fun showBrandingActivatedAWhileAgoDialog() {
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(getString(R.string.notes_conversations_contact_branding_activated_a_while))
                .setPositiveButton(resources.getString(R.string.common_share)) { _,_ ->
                    getBrandingMsgThenOpenShare(
                        true
                    )
                }
                .setNegativeButton(
                    resources.getString(R.string.common_ignore)
                ) { _,_ -> openMessageIntent() }
                .create().show()
        }
    }

    /**
     * Does nothing until a contact has loaded. The flag is stored before the request because the
     * response comes back later through the brandingMsgResponse observer.
     */
    private fun getBrandingMsgThenOpenShare(pMessageInBackStack: Boolean) {
        if (contact != null) {
            openMessageInBackStack = pMessageInBackStack
            viewModel.sendGetBrandingMsg()
        }
    }

    /**
     * When the flag is set, NotesActivity starts first with FLAG_ACTIVITY_SINGLE_TOP and the share
     * screen second, so the share screen is on top and the message list sits under it. The SMS
     * number is added only when the contact has a cellular phone; the remaining extras come from
     * the contact and the branding response.
     */
    private fun openBrandAndShareIntent(pBrandingMsgResponse: GetBrandingMsgResponse?) {
        if (pBrandingMsgResponse != null) {
            if (openMessageInBackStack) {
                val noteIntent = Intent(context, NotesActivity::class.java)
                noteIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                noteIntent
                    .putExtra(
                        NotesActivity.IntentKey.VIEWMODE.key,
                        NotesActivity.ViewMode.NOTES_LIST
                    )
                noteIntent.putExtra(NotesActivity.IntentKey.CONTACT_ID.key, contact?.id)
                noteIntent
                    .putExtra(NotesActivity.IntentKey.CONTACT_FULL_NAME.key, contact?.fullName)
                startActivity(noteIntent)
                openMessageInBackStack = false
            }
            val intent = Intent(context, SelectListingsColorActivity::class.java)
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.GO_TO_SHARED_FRAGMENT.key,
                    true
                )
            intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_ID.key, contact?.id)
            intent
                .putExtra(SelectListingsColorActivity.IntentKey.CONTACT_FULL_NAME.key, contact?.fullName)
            val phone = contact?.getFirstPhoneByType(PhoneType.Cellular())
            if (phone != null) {
                intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_SMS_NUMBER.key, phone.phoneNumber)
            }
            intent.putExtra(SelectListingsColorActivity.IntentKey.CONTACT_EMAIL.key, contact?.firstEmail)
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.FULL_BRAND_CODE_URL.key,
                    contact?.publicAppUrl
                )
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_SUBJECT.key,
                    pBrandingMsgResponse.subject
                )
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_TITLE_LINK.key,
                    pBrandingMsgResponse.titleLink
                )
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_CONTENT.key,
                    pBrandingMsgResponse.content
                )
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_SMS_BUTTON_LABEL.key,
                    pBrandingMsgResponse.labelSmsButton
                )
            intent
                .putExtra(
                    SelectListingsColorActivity.IntentKey.SHARE_FRAGMENT_EMAIL_BUTTON_LABEL.key,
                    pBrandingMsgResponse.labelEmailButton
                )
            startActivity(intent)
        }
    }

    /**
     * Non-OK results go straight to super. Contact and favorites updates return early without
     * calling super, while the notes and cart branches fall through to it. The favorites branch
     * needs "notify_parent_refresh_data" set to true, and the cart branch reloads the summary with
     * the second argument true only when a contact is loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, intent)
            return
        }
        if (requestCode == RequestCode.UPDATE_CONTACT.code) {
            refreshParentList()
            reloadContact = true
            return
        } else if (isUpdateFavoritesNeeded(requestCode, intent)) {
            reloadFavorites = true
            refreshParentList()
            return
        } else if (isUpdatePrivateNotesNeeded(requestCode, intent)) {
            if (intent != null) {
                updatePrivateNotesCount(intent.getIntExtra("update_count", 0))
            }
        } else if (requestCode == RequestCode.UPDATE_CARTS.code) {
            viewModel.contact.value?.let {
                cartViewModel.loadCartsSummary(
                    it.id,
                    true
                )
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * True only for the notes request code when the result carries "update_count".
     */
    private fun isUpdatePrivateNotesNeeded(requestCode: Int, intent: Intent?): Boolean {
        return (requestCode == RequestCode.EDIT_PRIVATE_NOTES.code && intent != null
                && intent.hasExtra("update_count"))
    }

    /**
     * A missing extra counts as false, so no refresh happens unless the child screen asks for one.
     */
    private fun isUpdateFavoritesNeeded(requestCode: Int, intent: Intent?): Boolean {
        return (requestCode == RequestCode.UPDATE_FAVORITE.code && intent != null
                && intent.getBooleanExtra("notify_parent_refresh_data", false))
    }

    companion object {
        /**
         * Arguments are built by getBundle from the id and both name parts; the id becomes
         * profileId, which onViewCreated uses to load the contact.
         */
        fun newInstance(
            pContactId: String?,
            pFirstName: String?,
            pLastName: String?
        ): ContactInfoFragment {
            val frag = ContactInfoFragment()
            frag.arguments = getBundle(pContactId, pFirstName, pLastName)
            return frag
        }
    }
}
