/*
 * Shows the share choices for the current listing inside a bottom sheet and runs the chosen one.
 * The listing comes from the ListingInfoViewModel owned by the enclosing ListingInfoFragment. Each
 * ListingShareMode that passes an availability check becomes a LabelValue, then a ButtonConfig
 * whose click handler calls startAgentAction. startAgentAction logs a tracker event where one is
 * defined, sends the listing by email, SMS, in-app message or the system share sheet, and closes
 * the sheet. The free and agent app configurations take different email and SMS paths, and the
 * agent paths finish in onActivityResult after another activity returns.
 */
package com.alsavia.ui.listingInfo.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quanelor.data.LabelValue
import com.quanelor.data.listing.ListingDetail
import com.quanelor.data.phone.PhoneType
import com.quanelor.data.tracker.ListingOptionBarTrackerEvent
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.branding.IsMessageAvailableInteractor
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.data.ButtonConfig
import com.alsavia.data.Contact
import com.alsavia.data.EnterActivityDataHolder
import com.alsavia.databinding.ListingInfoShareFragBinding
import com.alsavia.repository.ContactRepository
import com.alsavia.repository.ShareListingRepository
import com.alsavia.ui.common.ButtonsConfigsListAdapter
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.component.AppToast
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.contact.ContactsActivity
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.notes.NotesActivity
import com.alsavia.ui.send.SendListingEmailActivity
import com.alsavia.ui.utils.IntentUtil
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import java.io.Serializable

class ShareListingFragment : Fragment() {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * the agent SMS contact pick from the agent email screen.
     */
    enum class RequestCode(val code: Int) {
        SEND_BY_SMS(1),
        SEND_BY_EMAIL(2)
    }

    /**
     * Each key is stored as the LabelValue value and turned back into a mode by fromKey, so the
     * keys must stay distinct. Declaration order sets the order of the buttons.
     */
    enum class ListingShareMode(val key: String, @DrawableRes val iconResId: Int) {
        SEND_BY_SMS("sms", R.drawable.ic_sms),
        SEND_BY_EMAIL("email", R.drawable.ic_email),
        SEND_TO_MESSAGE("msg", R.drawable.ic_message),
        SHARE_MORE_OPTIONS("more", R.drawable.ic_more_horizontal)
    }

    companion object {


        fun newInstance(navArgs: ListingInfoFragmentArgs): ShareListingFragment {
            return ShareListingFragment().apply {
                arguments = navArgs.toBundle()
            }
        }

        /**
         * Matches ignoring case, so "SMS" gives SEND_BY_SMS; a null or unknown key gives null.
         */
        fun fromKey(pKey: String?): ListingShareMode? =
            ListingShareMode.values().firstOrNull { it.key.equals(pKey, true) }
    }

    val args: ListingInfoFragmentArgs by prospectNavArgs()
    /**
     * Scoping the provider to the ancestor ListingInfoFragment shares its ViewModel instance, and
     * so its loaded listing, with this fragment. The fragment must sit somewhere under a
     * ListingInfoFragment, or the non-null assertion throws on first access.
     */
    private val viewModel: ListingInfoViewModel by lazy {
        // Walk up the parent fragments until the hosting ListingInfoFragment is found
        var listingInfoFragment = parentFragment
        while (listingInfoFragment != null && listingInfoFragment !is ListingInfoFragment) {
            listingInfoFragment = listingInfoFragment.parentFragment
        }
        ViewModelProvider(
            listingInfoFragment!!,
            ListingInfoViewModelFactory(args.listingInfoConfig)
        )[ListingInfoViewModel::class.java]
    }
    private lateinit var listingShareModesRecyclerView: RecyclerView
    private lateinit var binding: ListingInfoShareFragBinding


    /**
     * Lazy because requireContext only works once the fragment is attached; both colors are first
     * read while the buttons are built in onCreateView.
     */
    private val iconColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.common_icon_color)
    }
    private val textColor by lazy {
        ContextCompat.getColor(requireContext(), android.R.color.black)
    }


    // region Lifecycle


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The list is built once, from whatever listing detail is already loaded. If the value is
        // still null, the RecyclerView is left without an adapter.
        binding = ListingInfoShareFragBinding.inflate(LayoutInflater.from(context))
        setupShareModesListRecyclerView()
        viewModel.listingDetail.value?.let {
            bindShareModesListAdapter(it)
        }
        forceBottomSheetPeekToContentHeight()
        return binding.root
    }


    // endregion

    // region User interactions

    private fun setupShareModesListRecyclerView() {
        listingShareModesRecyclerView = binding.shareModesListRecyclerView
        // setHasFixedSize only tells the RecyclerView that its own size does not depend on the
        // adapter contents.
        listingShareModesRecyclerView.setHasFixedSize(true)
        listingShareModesRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
    }

    private fun bindShareModesListAdapter(listing: ListingDetail) {
        // Options are filtered and labelled first, then turned into ButtonConfig entries with
        // icons and click actions.
        val buttonConfigsList = initButtonsConfigList(generateShareOptionList(listing))

        val adapter = ButtonsConfigsListAdapter(
            context,
            R.layout.listing_edit_item,
            R.id.iconImageView,
            R.id.labelTextView,
            buttonConfigsList,
            0
        )
        // The trailing 0 is passed to ButtonsConfigsListAdapter as given; its meaning is defined
        // by that adapter.
        listingShareModesRecyclerView.adapter = adapter
    }

    private fun generateShareOptionList(listing: ListingDetail): List<LabelValue> {
        // Filtering keeps the enum order. For example, if in-app messages are unavailable and the
        // share URL is blank, only the SMS and email rows appear, in that order.
        val enabledOptionList = ListingShareMode.values().filter {
            isShareOptionEnabled(listing, it)
        }
        return enabledOptionList.map { option ->
            LabelValue(
                getShareOptionLabel(option),
                option.key
            )
        }

    }

    private fun getShareOptionLabel(listingShareMode: ListingShareMode) =
        getString(
            when (listingShareMode) {
                // The when covers every mode with no else branch, so a new ListingShareMode will
                // not compile until it gets a label here.
                ListingShareMode.SEND_BY_SMS -> R.string.common_action_send_by_sms
                ListingShareMode.SEND_BY_EMAIL -> R.string.common_action_send_by_email
                ListingShareMode.SEND_TO_MESSAGE -> R.string.common_action_send_in_message
                ListingShareMode.SHARE_MORE_OPTIONS -> R.string.common_action_send_more_options
            }
        )

    private fun isShareOptionEnabled(
        listing: ListingDetail,
        listingShareMode: ListingShareMode,
    ): Boolean =
        when (listingShareMode) {
            ListingShareMode.SEND_TO_MESSAGE -> isShareListingInMessageAvailable()
            // SMS and email are always offered. Messaging depends on the injected interactor, and
            // "more options" depends on the listing having a share URL.
            ListingShareMode.SHARE_MORE_OPTIONS -> isMoreShareOptionAvailable(listing)
            else -> true
        }

    /**
     * openShareListing hands this URL to the system share sheet, so a blank URL hides that option.
     * A blank value is any whitespace-only or empty string.
     */
    private fun isMoreShareOptionAvailable(listing: ListingDetail) =
        listing.summary.urls.share.isNotBlank()

    private fun isShareListingInMessageAvailable(): Boolean {
        // Resolved through Koin on every call, once per list build.
        return KoinJavaComponent.inject<IsMessageAvailableInteractor>(IsMessageAvailableInteractor::class.java)
            .value.execute()
    }


    private fun forceBottomSheetPeekToContentHeight() {
        // Nothing is registered unless the view's parent carries a BottomSheetBehavior.
        getBottomSheetBehavior()?.apply {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on its first callback, so the peek height is set
                    // only once, from the first measured height of the content.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateBottomSheetBehaviorPeekHeight(binding.root.measuredHeight)
                }
            })
        }
    }

    private fun initButtonsConfigList(optionList: List<LabelValue>): List<ButtonConfig> {
        val buttonConfigList = ArrayList<ButtonConfig>()

        for (btnLabelList in optionList) {
            // Turns the key back into its mode. Any entry whose key matches no mode is dropped,
            // not shown as a dead button.
            val option: ListingShareMode? = fromKey(btnLabelList.value)
            option?.let {
                // The lambda captures the option, so each button sends its own key to
                // startAgentAction.
                buttonConfigList.add(ButtonConfig(option.iconResId, iconColor, btnLabelList.label, textColor) {
                    startAgentAction(option.key)
                })
            }
        }
        return buttonConfigList
    }

    private fun startAgentAction(pKey: String) {
        // Keys are lowercased before comparing, so mixed-case keys still route here. Keys with no
        // match do nothing except close the sheet.
        if (pKey.lowercase() == ListingShareMode.SEND_BY_EMAIL.key)  {
            DefaultApp.getTrackerController().onListingToolbarEvent(
                ListingOptionBarTrackerEvent.SEND_BY_EMAIL
            )
            startActionSendByEmail()
        } else if (pKey.lowercase() == ListingShareMode.SEND_BY_SMS.key)  {
            DefaultApp.getTrackerController().onListingToolbarEvent(
                ListingOptionBarTrackerEvent.SEND_BY_SMS
            )
            startActionSendBySMS()
        } else if (pKey.lowercase() == ListingShareMode.SEND_TO_MESSAGE.key)  {
            DefaultApp.getTrackerController().onListingToolbarEvent(
                ListingOptionBarTrackerEvent.SEND_TO_MESSAGE
            )
            startActionSendToMessage()
        }else if (pKey.lowercase() == ListingShareMode.SHARE_MORE_OPTIONS.key) {
            openShareListing()
        }

        // The sheet stays open for SMS. In the agent app the contact picker result comes back
        // through this fragment's onActivityResult, so the SMS path closes the sheet itself: at
        // 288 for the free app and in startAgentAppActionSendBySMS for the agent app.
        if (pKey.lowercase() != ListingShareMode.SEND_BY_SMS.key) {
            closeBottomSheet()
        }
    }

    /**
     * The parent fragment must be a ShareListingBottomSheet, or the cast throws.
     */
    private fun closeBottomSheet() {
        (parentFragment as ShareListingBottomSheet).dialog?.dismiss()
    }

    // endregion

    // region Send By Email

    private fun startActionSendByEmail() {
        // A local delegated property, so the interactor is resolved each time the action runs.
        val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()
        // The free configuration builds the email content and opens the device mail app. Otherwise
        // the in-app SendListingEmailActivity is used.
        if (getCurrentApplicationConfigInteractor.execute().isFree) {
            startClientAppActionSendByEmail()
        } else {
            startAgentAppActionSendByEmail()
        }
    }

    private fun startClientAppActionSendByEmail() {
        viewModel.listingDetail.value?.let {
            // The activity is read before the asynchronous request because the sheet is dismissed
            // right after startAgentAction returns. The callback then uses the captured activity,
            // not the fragment.
            val fragmentActivity = activity
            ShareListingRepository(requireContext()).getEmailContentForClientAppListing(
                listOf(it.summary.id),
                { subject, content ->
                    DefaultApp.getTrackerController().onListingsShared(listOf(it.summary.buildTrackingEvent()))
                    // ACTION_SENDTO with a bare mailto: URI asks for an email app and leaves the
                    // recipient empty. Subject and body come from the repository callback.
                    fragmentActivity?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                        putExtra(Intent.EXTRA_SUBJECT, subject)
                        putExtra(Intent.EXTRA_TEXT, content)
                    })
                },
                { }
            )
        }
    }

    private fun startAgentAppActionSendByEmail() {
        viewModel.listingDetail.value?.let {
            val intent = Intent(context, SendListingEmailActivity::class.java)
            // The summary goes through EnterActivityDataHolder, not the intent, so it must be set
            // before the activity starts and reads it.
            EnterActivityDataHolder.setData(listOf(it.summary))
            // When this returns with RESULT_OK, onActivityResult shows the sent confirmation
            // toast.
            startActivityForResult(intent, RequestCode.SEND_BY_EMAIL.code)
        }
    }

    // endregion

    // region Send By SMS

    private fun startActionSendBySMS() {
        val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()
        if (getCurrentApplicationConfigInteractor.execute().isFree) {
            startClientAppActionSendBySMS()
            // The free path has no contact step, so the sheet can close right after the request is
            // issued.
            closeBottomSheet()
        } else {
            startAgentAppSelectContactForSMS()
        }
    }

    private fun startClientAppActionSendBySMS() {
        viewModel.listingDetail.value?.let {
            val fragmentActivity = activity
            ShareListingRepository(requireContext()).getSmsContentForClientAppListing(
                listOf(it.summary.id),
                { content, _ ->
                    DefaultApp.getTrackerController().onListingsShared(listOf(it.summary.buildTrackingEvent()))
                    // A bare smsto: URI opens the messaging app with no recipient.
                    fragmentActivity?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).apply {
                        putExtra("sms_body", content)
                    })
                },
                { }
            )
        }
    }

    private fun startAgentAppSelectContactForSMS() {
        val intent = Intent(context, ContactsActivity::class.java)
        // With skipping allowed, the picker may return RESULT_OK with no contact id;
        // resumeAgentAppActionSendBySMS then sends with no recipient and no language.
        intent.putExtra(ContactsActivity.IntentKey.CAN_SKIP_SELECTION.key, true)
        startActivityForResult(intent, RequestCode.SEND_BY_SMS.code)
    }

    /**
     * language is passed through to the repository to pick the SMS content; null is passed when no
     * contact was chosen.
     */
    private fun startAgentAppActionSendBySMS(cellphone: String?, language: String?) {
        viewModel.listingDetail.value?.let {
            val fragmentActivity = activity
            ShareListingRepository(requireContext()).getSmsContentForAgentAppListing(
                listOf(it.summary.id),
                language,
                { content, _ ->
                    DefaultApp.getTrackerController().onListingsShared(listOf(it.summary.buildTrackingEvent()))
                    fragmentActivity?.startActivity(
                        Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${cellphone ?: ""}")).apply {
                            putExtra("sms_body", content)
                        }
                    )
                },
                { }
            )
        }

        // Runs right after the request is issued, not when the callback fires; the captured
        // activity still starts the SMS intent after the sheet has closed.
        closeBottomSheet()
    }

    private fun resumeAgentAppActionSendBySMS(contactId: String?) {
        if (contactId == null) {
            startAgentAppActionSendBySMS(null, null)
        } else {
            getSelectedContactInfo(contactId) {
                // Uses the contact's first cellular number. A contact without one gets an empty
                // recipient, which behaves the same as skipping the selection.
                val cellphone = it.getFirstPhoneByType(PhoneType.Cellular())?.phoneNumber ?: ""
                startAgentAppActionSendBySMS(cellphone, it.language)
            }
        }
    }

    private fun getSelectedContactInfo(
        contactId: String,
        success: (Contact) -> Unit,
    ) {
        // If the contact lookup fails, the empty error callback means no SMS is sent, and the
        // sheet stays open because closing happens only inside startAgentAppActionSendBySMS.
        val contactRepository = ContactRepository()
        contactRepository.getContactFull(
            contactId,
            { contact -> success(contact) },
            { }
        )
    }

    // endregion

    // region Send To Message

    private fun startActionSendToMessage() {
        viewModel.listingDetail.value?.let {
            Intent(context, NotesActivity::class.java).apply {
                putExtra(
                    NotesActivity.IntentKey.CONTACT_ID.key,
                    SettingsHelper.getPublicClientContactId()
                )
                putExtra(
                    NotesActivity.IntentKey.LISTING.key,
                    it.summary as Serializable
                )

                val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()
                // The agent app opens the conversations list and the free app opens the notes
                // list; the mode travels as a Serializable extra.
                val viewMode =
                    if (!getCurrentApplicationConfigInteractor.execute().isFree) {
                        NotesActivity.ViewMode.CONVERSATIONS_LIST
                    } else {
                        NotesActivity.ViewMode.NOTES_LIST
                    }
                putExtra(
                    NotesActivity.IntentKey.VIEWMODE.key,
                    viewMode as Serializable
                )

                // Started on the host activity; does nothing if the fragment is detached.
                activity?.startActivity(this)
            }
        }
    }

    // endregion


    private fun openShareListing() {
        viewModel.listingDetail.value?.let {
            // Tracked before the chooser opens, so the event is recorded even if the user cancels
            // the share sheet.
            DefaultApp.getTrackerController().onListingsShared(
                listOf(it.summary.buildTrackingEvent())
            )
            IntentUtil.openShareIntent(requireActivity(), it.summary.urls.share)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == RequestCode.SEND_BY_SMS.code) {
            // A null intent means no SMS is prepared. A non-null intent with no ID extra passes
            // null, which sends without a recipient.
            data?.let { resumeAgentAppActionSendBySMS(it.getStringExtra(ContactsActivity.ResultKey.ID.key)) }
        } else if (requestCode == RequestCode.SEND_BY_EMAIL.code) {
            AppToast.makeText(requireContext(), R.string.listings_send_confirm, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Returns null when the view is not yet created or the parent's behavior is not a
     * BottomSheetBehavior. The parent's layout params must be CoordinatorLayout.LayoutParams, or
     * the cast throws.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<*>? {
        var bottomSheetBehavior: BottomSheetBehavior<*>? = null
        view?.let { v ->
            val params = (v.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            if (behavior is BottomSheetBehavior<*>) {
                bottomSheetBehavior = behavior
            }
        }
        return bottomSheetBehavior
    }

    private fun updateBottomSheetBehaviorPeekHeight(height: Int) {
        view?.let { v ->
            ((v.parent as View).layoutParams as CoordinatorLayout.LayoutParams).apply {
                val behavior = this.behavior

                if (behavior is BottomSheetBehavior<*>) {
                    // Setting both the peek height and the layout height to the content height
                    // makes the sheet open at exactly the size of the list. For example, content
                    // measured at 480 px gives a 480 px sheet that peeks fully.
                    behavior.peekHeight = height
                    this.height = height
                }
            }
        }
    }
}
