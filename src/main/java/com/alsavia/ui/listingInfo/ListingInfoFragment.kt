/*
 * Shows one listing's details in a fragment whose layout follows a bottom-sheet slide offset,
 * screen orientation and phone or tablet size. Navigation arguments and saved state choose the
 * listing, and a fragment-scoped ListingInfoViewModel loads it. LiveData observers then push the
 * summary to shared view models, the toolbars and the cast buttons. The host calls
 * setBottomSheetOffset as the sheet moves, which resizes the photo areas, fades the handle and
 * rounds the card corners. Broadcast receivers and the cast session listener are attached in
 * onResume and detached in onPause, so they live only while the fragment is resumed.
 */
package com.alsavia.ui.listingInfo

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quanelor.core.MathUtils
import com.quanelor.data.LabelKey
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor
import com.quanelor.data.address.AddressFormatter
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.ListingInfoFragBinding
import com.alsavia.firebase.analytics.ScreenNameUtil
import com.alsavia.network.error.ServiceErrorObserver
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcast
import com.alsavia.ui.broadcastReceiver.NewFavoriteBroadcastReceiver
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcast
import com.alsavia.ui.broadcastReceiver.NewMessageBroadcastReceiver
import com.alsavia.ui.common.SettingsHelper
import com.alsavia.ui.common.animation.buildNavOption
import com.alsavia.ui.common.color.BrandingColorProvider
import com.alsavia.ui.common.extensionfunctions.collapsedPhotoHeightFromRatio
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.common.extensionfunctions.screenHeight
import com.alsavia.ui.common.extensionfunctions.screenWidth
import com.alsavia.ui.common.extensionfunctions.isPortrait
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.components.photolist.PhotoListFragment
import com.alsavia.ui.search.results.ShowListingHandler
import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel
import com.alsavia.ui.utils.IntentUtil
import com.alsavia.ui.utils.UIUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

class ListingInfoFragment : Fragment() {

    companion object {
        /**
         * Public key, unlike the private keys below, so it can be referenced from outside this
         * class.
         */
        const val LISTING_INFO_CONFIG_KEY = "listingInfoConfig"

        /**
         * Fractions of screen height used for photo areas: the tablet landscape value and the
         * two-column portrait value feed getTabletPhotoHeight, the one-column value is the
         * expanded right photo height, and the two-column landscape value sizes the phone left
         * photo.
         */
        private const val PHOTO_HEIGHT_SCREEN_TABLET_LANDSCAPE = 0.5
        private const val PHOTO_HEIGHT_SCREEN_RATIO_1_COL = 0.4
        private const val PHOTO_HEIGHT_SCREEN_RATIO_2_COLS_PORTRAIT = 0.2
        private const val PHOTO_HEIGHT_SCREEN_RATIO_2_COLS_LANDSCAPE = 0.6
        /**
         * Saved-state keys for the current listing id, the last slide offset and the ids still to
         * be refreshed as read.
         */
        private const val SAVE_INSTANCE_STATE_LISTING_ID_KEY = "SAVE_INSTANCE_STATE_LISTING_ID_KEY"
        private const val SAVE_INSTANCE_STATE_SLIDE_OFFSET_KEY = "slide_offset"
        private const val SAVE_INSTANCE_STATE_LISTING_IDS_TO_REFRESH_AS_READ_KEY = "listing_ids_to_refresh"
    }

    /**
     * Assigned in onCreateView; any member that reads it before then throws.
     */
    private lateinit var binding: ListingInfoFragBinding

    private val args: ListingInfoFragmentArgs by prospectNavArgs()

    /**
     * Shared with the activity scope, so selecting a listing here is visible to sibling screens.
     */
    private val currentListingSelectedViewModel: CurrentSelectedListingViewModel by sharedViewModel()

    private val searchResultFavoriteViewModel: SearchResultFavoritesViewModel by sharedViewModel()

    /**
     * A single listener instance, so the remove call in onPause matches the add call in onResume.
     */
    private val sessionManagerListener = SessionManagerListenerImpl()

    /**
     * Last offset passed to setBottomSheetOffset; it is saved in the bundle and replayed on
     * configuration change.
     */
    private var previousSlideOffset = 0f
    /**
     * Updated by the cast listener and snapshotted from the session manager in onResume.
     */
    private var castSession: Session? = null

    /**
     * Non-null only between register and unregister, so unregistering twice is harmless.
     */
    private var newMessageBroadcastReceiver: NewMessageBroadcastReceiver? = null
    private var newFavoriteBroadcastReceiver: NewFavoriteBroadcastReceiver? = null

    /**
     * Scoped to this fragment and built with a factory that receives the navigation config; lazy
     * so args are read only after the fragment has them.
     */
    private val viewModel: ListingInfoViewModel by lazy {
        ViewModelProvider(
			this,
			ListingInfoViewModelFactory(args.listingInfoConfig)
		).get(ListingInfoViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingInfoFragBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restoring the saved ids as the refresh list replaces any list the view model already
        // held.
        savedInstanceState?.getStringArray(SAVE_INSTANCE_STATE_LISTING_IDS_TO_REFRESH_AS_READ_KEY)?.let {
            viewModel.listingIdsListToRefreshAsRead = it.toMutableList()
        }

        // Toolbar listeners and colors are set before the observers run, so the first emissions
        // find the views ready.
        initToolbar()
        scrollToTop()
        updateLeftPhotoHeight()
        observeLoading()
        observeListingSummary()
        observeListingDetail()
        observeMatrixLinkEditUrl()
        observeMatrixEditResult()
        observeError()
        initListing(savedInstanceState)
        binding.isPortrait = isPortrait
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The image container starts detached from the main container; updateLayout re-inserts it
        // at index 0 when a configuration change lands in landscape.
        binding.mainListingInfoContainer?.removeView(binding.imagesContainer)
    }

    /**
     * Public entry for the host to switch listings without recreating the fragment.
     */
    fun loadListing(listingId: String) {
        viewModel.loadListing(listingId)
    }

    private fun initListing(savedInstanceState: Bundle?) {
        // A saved id wins over the navigation argument, so after process recreation the last shown
        // listing is reloaded, not the first one.
        val currentListingId = savedInstanceState?.getString(SAVE_INSTANCE_STATE_LISTING_ID_KEY) ?: args.listingInfoConfig.listingId

        // An empty id means the view model is new and nothing is loaded yet; otherwise the view
        // model survived and only the sheet geometry is restored.
        if (viewModel.currentListingId.isEmpty()) {
            viewModel.loadListing(currentListingId)
            // On tablets the sheet is treated as fully open (offset 1) from the start.
            if (UIUtil.isTablet(resources)) viewModel.setBottomSheetOffset(1F)
        } else {
            // Falls back to 1 (fully open) when there is no saved bundle.
            setBottomSheetOffset(savedInstanceState?.getFloat(SAVE_INSTANCE_STATE_SLIDE_OFFSET_KEY) ?: 1F)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVE_INSTANCE_STATE_LISTING_ID_KEY, viewModel.currentListingId)
        outState.putStringArray(SAVE_INSTANCE_STATE_LISTING_IDS_TO_REFRESH_AS_READ_KEY, viewModel.listingIdsListToRefreshAsRead.toTypedArray())
        outState.putFloat(SAVE_INSTANCE_STATE_SLIDE_OFFSET_KEY, previousSlideOffset)
    }

    override fun onPause() {
        super.onPause()
        unregisterNewFavoriteBroadcastReceiver()
        unregisterNewMessagesBroadcastReceiver()
        // Mirrors onResume so the listener is not left attached to the shared cast context.
        sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
    }

    override fun onResume() {
        super.onResume()
        if (isNewFavoriteNotificationSupported()) registerNewFavoriteBroadcastReceiver()
        if (isNewMessageNotificationSupported()) registerNewMessagesBroadcastReceiver()
        logScreenName()
        // Registers first and then reads the current session, so the snapshot is taken with the
        // listener already attached.
        sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
        castSession = sessionManager.currentCastSession
    }

    /**
     * True only when the interactor reports a portal content client, the search mode is FAVORITES
     * and a non-empty contact id is set.
     */
    private fun isNewFavoriteNotificationSupported(): Boolean {
        val isPortalContentClientInteractor: IsPortalContentClientInteractor by KoinJavaComponent.inject(IsPortalContentClientInteractor::class.java)
        return isPortalContentClientInteractor.execute() && SearchMode.FAVORITES == args.listingInfoConfig.searchMode &&
                !args.listingInfoConfig.contactId.isNullOrEmpty()
    }

    private fun registerNewFavoriteBroadcastReceiver() {
        // A favorite event for the same contact marks the parent list dirty; events for other
        // contacts are ignored.
        newFavoriteBroadcastReceiver = NewFavoriteBroadcastReceiver { contactId, _ ->
            if (args.listingInfoConfig.contactId == contactId) {
                viewModel.parentListingListIsDirty = true
            }
        }.also {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(it, IntentFilter(NewFavoriteBroadcast.BROADCAST_ACTION))
        }
    }

    /**
     * Clears the field even if it was already null, so the next onResume starts from a clean
     * state.
     */
    private fun unregisterNewFavoriteBroadcastReceiver() {
        newFavoriteBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(it)
        }
        newFavoriteBroadcastReceiver = null
    }

    private fun isNewMessageNotificationSupported(): Boolean {
        return SearchMode.FROM_MESSAGES == args.listingInfoConfig.searchMode
    }

    private fun registerNewMessagesBroadcastReceiver() {
        // The config interactor is resolved inside the callback, so every broadcast reads the
        // current config.
        newMessageBroadcastReceiver = NewMessageBroadcastReceiver { contactId, _ ->

            val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by inject()

            // In a non-free app the event counts only when a contact id is set and equals the
            // sender; in a free app every message marks the parent list dirty.
            if (!getCurrentApplicationConfigInteractor.execute().isFree &&
                (args.listingInfoConfig.contactId.isNullOrEmpty() || args.listingInfoConfig.contactId != contactId)
            ) return@NewMessageBroadcastReceiver
            viewModel.parentListingListIsDirty = true
        }.also {
            LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(it, IntentFilter(NewMessageBroadcast.BROADCAST_ACTION))
        }
    }

    private fun unregisterNewMessagesBroadcastReceiver() {
        newMessageBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(it)
        }
        newMessageBroadcastReceiver = null
    }

    private fun logScreenName() {
        UIUtil.getBaseAppCompatActivity(requireActivity())?.setCurrentScreenName(ScreenNameUtil.TrackedScreen.LISTING_DETAILS.screenName)
    }

    private fun observeLoading() {
        // Scrolls only on an explicit false; null and true are ignored, so the scroll happens once
        // loading finishes.
        viewModel.loading.observe(viewLifecycleOwner) { if (it == false) scrollToTop() }
    }

    private fun observeListingSummary() {
        // Null summaries are skipped; each non-null one updates the shared selection, favorite
        // status, title and cast buttons, then scrolls back to the top.
        viewModel.listingSummary.observe(viewLifecycleOwner) {
            it?.let {
                currentListingSelectedViewModel.selectListing(it)
                searchResultFavoriteViewModel.loadFavoriteStatusType(it)
                updateToolbarTitle(it)
                initToolbarCastOptions()
                scrollToTop()
            }
        }
    }

    private fun observeListingDetail() {
        viewModel.listingDetail.observe(viewLifecycleOwner) {
            it?.let {
                // Visibility depends on listingDetail, so it is recomputed whenever new detail
                // arrives.
                updateVirtualTourVisibility()
            }
        }
    }

    private fun observeMatrixLinkEditUrl() {
        viewModel.listingEditMatrixLink.observe(viewLifecycleOwner) {
            // An empty link is ignored. On phones the bottom sheet is locked before navigating,
            // and observeMatrixEditResult unlocks it.
            if (it.isNotEmpty()) {
                if (!UIUtil.isTablet(resources)) (requireActivity() as ShowListingHandler).lockBottomSheet()
                findNavController().navigate(
                    ListingInfoFragmentDirections.actionListingInfoFragmentToListingInfoMatrixEditFragment(
                        it,
                        "${viewModel.listingDetail.value?.summary?.address?.streetNumber} ${viewModel.listingDetail.value?.summary?.address?.streetName}"
                    ), buildNavOption()
                )
            }
        }
    }

    private fun observeMatrixEditResult() {
        // Listens on the current back stack entry's saved state; any value posted under the key
        // unlocks the phone bottom sheet and shows a success dialog, and the value itself is not
        // read.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("MATRIX_EDIT_RESULT_SUCCESS_KEY")
            ?.observe(viewLifecycleOwner) {
                if (!UIUtil.isTablet(resources)) (requireActivity() as ShowListingHandler).unlockBottomSheet()
                MaterialAlertDialogBuilder(requireContext())
                    .create()
                    .apply {
                        setMessage(UIUtil.getLabelOrLocalString(resources, LabelKey.LISTING_EDIT_SAVE_SUCCESSFUL_MESSAGE, R.string.off_market_listing_edit_success_message))
                        show()
                    }
            }
    }

    private fun observeError() {
        // Errors go to a shared observer that uses the activity and the child fragment manager.
        viewModel.exception.observe(viewLifecycleOwner, ServiceErrorObserver(requireActivity(), childFragmentManager))
    }

    private fun initToolbar() {
        setToolbarBackgroundColor()
        initToolbarVirtualTourButton()
        updateToolbarTitle(null)
        initAddressScrollingTransitionListener()
        initToolbarDownButton()
    }

    private fun setToolbarBackgroundColor() {
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.primary_color)
        // The left toolbar binding is nullable because that view exists only in some layout
        // variants; the right toolbar is always present.
        binding.leftListingInfoToolbar?.listingInfoToolbar?.setBackgroundColor(primaryColor)
        binding.rightListingInfoToolbar.listingInfoToolbar.setBackgroundColor(primaryColor)

        val getCurrentApplicationConfigInteractor: GetCurrentApplicationConfigInteractor by KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor::class.java)
        val brandingColorProvider: BrandingColorProvider by KoinJavaComponent.inject(BrandingColorProvider::class.java)

        // The branding color replaces the primary color only in a free app that is not a public
        // client without an access code.
        if (getCurrentApplicationConfigInteractor.execute().isFree && !SettingsHelper.isPublicClientNoAccessCode()) {
            val brandingColor = brandingColorProvider.getPrimaryColor()
            binding.leftListingInfoToolbar?.listingInfoToolbar?.setBackgroundColor(brandingColor)
            binding.rightListingInfoToolbar.listingInfoToolbar.setBackgroundColor(brandingColor)
        }
    }

    private fun initToolbarCastOptions() {
        // Called on each new summary, so the cast buttons are wired again after every listing
        // load.
        binding.leftListingInfoToolbar?.castButton?.let {
            CastButtonFactory.setUpMediaRouteButton(requireActivity().applicationContext, it)
        }
        CastButtonFactory.setUpMediaRouteButton(requireActivity().applicationContext, binding.rightListingInfoToolbar.castButton)
    }

    private fun initToolbarVirtualTourButton() {
        binding.leftListingInfoToolbar?.virtualTourButton?.setOnClickListener { openVirtualVisit() }
        binding.rightListingInfoToolbar.virtualTourButton.setOnClickListener { openVirtualVisit() }
    }

    private fun initToolbarDownButton() {
        binding.rightListingInfoToolbar.downButton.setOnClickListener {
            // On tablets the right down button acts as back; on phones it hands the event to the
            // host, and the left button always does.
            if (UIUtil.isTablet(resources)) requireActivity().onBackPressed()
            else (requireActivity() as ShowListingHandler).processDownEvent()
        }
        binding.leftListingInfoToolbar?.downButton?.setOnClickListener { (requireActivity() as ShowListingHandler).processDownEvent() }
    }

    private fun updateVirtualTourVisibility() {
        val isVirtualVisitVisible = if (isVirtualVisitVisible()) View.VISIBLE else View.GONE
        binding.leftListingInfoToolbar?.virtualTourButton?.visibility = isVirtualVisitVisible
        binding.rightListingInfoToolbar.virtualTourButton.visibility = isVirtualVisitVisible
    }

    /**
     * A null or empty showing-request URL hides the virtual tour buttons.
     */
    private fun isVirtualVisitVisible(): Boolean =
        (viewModel.listingDetail.value?.summary?.urls?.showingRequest ?: "").isNotEmpty()

    private fun openVirtualVisit() {
        // Does nothing before detail has loaded; otherwise it tracks the visit and then opens the
        // URL in a web intent.
        viewModel.listingDetail.value?.let {
            DefaultApp.getTrackerController().onVirtualVisit(it.summary.buildTrackingEvent())
            startActivity(IntentUtil.getWebIntent(it.summary.urls.showingRequest))
        }
    }

    private fun initAddressScrollingTransitionListener() {
        // Only the left scroll view drives toolbar opacity, and it may be absent in the current
        // layout.
        binding.leftListingInfoScrollView?.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            setToolbarOpacity(scrollY)
        }
    }

    private fun setToolbarOpacity(scrollY: Int) {
        setToolbarBackgroundOpacity(scrollY)
        setToolbarActionButtonBackgroundOpacity(scrollY)
    }

    private fun setToolbarBackgroundOpacity(scrollY: Int) {
        // Full opacity on tablets or once scrolled 600 px or more; below that, scrollY in 0..600
        // is mapped onto alpha 0..255, so scrollY 700 gives 255 on a phone.
        val toolbarOpacity = if (UIUtil.isTablet(resources) || scrollY >= 600) 255 else
            MathUtils.map(scrollY.toDouble(), 0.0, 600.0, 0.0, 255.0).toInt()

        binding.rightListingInfoToolbar.listingInfoToolbar.background?.alpha = toolbarOpacity
        // The address text takes the same alpha so it fades in together with the background.
        binding.rightListingInfoToolbar.addressTextView.setTextColor(ColorUtils.setAlphaComponent(binding.rightListingInfoToolbar.addressTextView.currentTextColor, toolbarOpacity))
    }

    private fun setToolbarActionButtonBackgroundOpacity(scrollY: Int) {
        // Works the opposite way to the background: the dark button backdrop maps from alpha 100
        // at the top down to 0, and reaches 0 from 600 px on.
        val actionButtonBackgroundOpacity = if (scrollY >= 600) 0 else
            MathUtils.map(scrollY.toDouble(), 0.0, 600.0, 100.0, 0.0).toInt()

        binding.rightListingInfoToolbar.castButton.backgroundTintList = ColorStateList.valueOf(Color.argb(actionButtonBackgroundOpacity, 0, 0, 0))
        binding.rightListingInfoToolbar.virtualTourButton.backgroundTintList = ColorStateList.valueOf(Color.argb(actionButtonBackgroundOpacity, 0, 0, 0))
        binding.rightListingInfoToolbar.downButton.backgroundTintList = ColorStateList.valueOf(Color.argb(actionButtonBackgroundOpacity, 0, 0, 0))
    }

    private fun updateToolbarTitle(listing: ListingSummary?) {
        // A null listing gives an empty title, which initToolbar uses before any data arrives.
        val address: String = listing?.let { AddressFormatter(it.address).toAddressWithoutPostalCodeString() } ?: ""
        binding.rightListingInfoToolbar.addressTextView.text = address
        binding.leftListingInfoToolbar?.addressTextView?.text = address
    }

    private fun scrollToTop() {
        binding.leftListingInfoScrollView?.let {
            // Posted so the scroll runs after pending layout. The fling is stopped first and the
            // jump to 0 follows the smooth scroll, so the view ends at the top at once.
            it.post {
                it.stopNestedScroll()
                it.smoothScrollTo(0, 0)
                it.scrollTo(0, 0)
            }
        }
    }

    /**
     * Looked up on every access through requireActivity, so it must not be read while the fragment
     * is detached.
     */
    val sessionManager: SessionManager
        get() = CastContext.getSharedInstance(requireActivity()).sessionManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 4 reloads the listing detail; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            viewModel.refreshListingDetail()
        }
    }

    /**
     * Called by the host as the sheet slides and replayed on configuration change. The offset is
     * also stored for saving and pushed to the binding.
     */
    fun setBottomSheetOffset(slideOffset: Float) {
        viewModel.setBottomSheetOffset(slideOffset)
        previousSlideOffset = slideOffset
        updateRightPhotoHeight(slideOffset)
        updateHandleOpacity(slideOffset)
        updateCornerRadius(slideOffset)
        updateLeftPhotoHeight()
        binding.slideOffset = slideOffset
        // For offsets up to 1, toolbar opacity is reset to the scroll-top state.
        if (slideOffset <= 1.0) setToolbarOpacity(0)
    }

    private fun updateRightPhotoHeight(slideOffset: Float) {
        // Negative offsets are clamped to 0 so the photo never goes below its collapsed height.
        val offset = if (slideOffset < 0) 0F else slideOffset
        view?.findViewById<View>(R.id.rightListingPhotosFragment)?.apply {
            if (layoutParams != null) {
                layoutParams.apply {
                    // Full screen width, and a height that follows the sheet offset.
                    width = screenWidth
                    height = computeDynamicPhotoHeight(offset.toDouble())
                    setLayoutParams(this)
                }
            }
        }
    }

    private fun updateLeftPhotoHeight() {
        view?.findViewById<View>(R.id.leftListingPhotosFragment)?.apply {
            if (layoutParams != null) {
                layoutParams.apply {
                    // Tablets use a ratio of screen height. Phones use 0.6 of the height left
                    // after the action bar: for example 2000 px minus 112 px gives 1888 × 0.6 =
                    // 1132 px after truncation.
                    height = if (UIUtil.isTablet(resources)) getTabletPhotoHeight() else {
                        val actionBarHeight = resources.getDimension(R.dimen.abc_action_bar_default_height_material).toInt()
                        val screenHeight = this@ListingInfoFragment.screenHeight
                        val computeHeight = screenHeight - actionBarHeight
                        (computeHeight * PHOTO_HEIGHT_SCREEN_RATIO_2_COLS_LANDSCAPE).toInt()
                    }
                    setLayoutParams(this)
                }
            }
        }
    }

    private fun getTabletPhotoHeight(): Int {
        // Portrait uses 0.2 and landscape 0.5 of screen height; for example 1600 px portrait gives
        // 320 px.
        return (screenHeight * if (isPortrait) PHOTO_HEIGHT_SCREEN_RATIO_2_COLS_PORTRAIT else PHOTO_HEIGHT_SCREEN_TABLET_LANDSCAPE).toInt()
    }

    private fun computeDynamicPhotoHeight(slideOffset: Double): Int {
        // Offset 0 maps to the collapsed height and 1 to the one-column height, 0.4 of the screen
        // (800 px on a 2000 px screen).
        return MathUtils.map(slideOffset, 0.0, 1.0, collapsedPhotoHeightFromRatio.toDouble(), getPhotoHeightFromRatio().toDouble()).toInt()
    }

    private fun updateHandleOpacity(slideOffset: Float) {
        binding.bottomSheetHandle?.let {
            val offset = slideOffset.toDouble()
            // Offsets up to 0.5, including negative ones, keep the handle fully opaque at 255.
            val alpha = if (offset <= 0.5) 255 else
                MathUtils.map(offset, 0.0, 0.5, 255.0, 0.0).toInt()

            it.imageAlpha = alpha
        }
    }

    private fun updateCornerRadius(slideOffset: Float) {
        // After clamping, offset 0 maps to a 5 dp radius and 1 to square corners, so a fully open
        // sheet has no rounding.
        val offset = if (slideOffset < 0) 0F else slideOffset
        val radius = MathUtils.map(offset.toDouble(), 0.0, 1.0, 5f.dpToPx.toDouble(), 0.0).toFloat()
        binding.listingCartContainer?.radius = radius
    }

    private fun updateLayout() {
        // In portrait the image container is removed. In landscape it is added at the front only
        // when missing, so repeated calls do not add it twice.
        if (isPortrait) binding.mainListingInfoContainer?.removeView(binding.imagesContainer)
        else {
            if (binding.mainListingInfoContainer?.indexOfChild(binding.imagesContainer) == -1)
                binding.mainListingInfoContainer?.addView(binding.imagesContainer, 0)
        }
    }

    private fun getPhotoHeightFromRatio(): Int {
        // Expanded right photo height: 0.4 of screen height.
        return (screenHeight * PHOTO_HEIGHT_SCREEN_RATIO_1_COL).toInt()
    }

    /**
     * Inner class so callbacks can update the fragment's castSession and reach its child fragments
     * and session manager.
     */
    inner class SessionManagerListenerImpl : SessionManagerListener<CastSession> {

        override fun onSessionStarted(_castSession: CastSession, sessionId: String) {
            this@ListingInfoFragment.castSession = _castSession
            activity?.invalidateOptionsMenu()
            // Only when the first child fragment is the photo list does it reload its image for
            // the new session.
            childFragmentManager.fragments.first().let {
                if (it is PhotoListFragment) {
                    it.loadImage(sessionManager)
                }
            }
        }

        override fun onSessionEnded(_castSession: CastSession, error: Int) {
            // Clears the stored session only if the ending session is the one held, so a newer
            // session is not dropped.
            if (_castSession == this@ListingInfoFragment.castSession) {
                this@ListingInfoFragment.castSession = null
            }
            activity?.invalidateOptionsMenu()
        }

        override fun onSessionResumed(_castSession: CastSession, wasSuspended: Boolean) {
            this@ListingInfoFragment.castSession = _castSession
            activity?.invalidateOptionsMenu()
        }

        /**
         * The remaining callbacks need no handling here.
         */
        override fun onSessionEnding(castSession: CastSession) {}

        override fun onSessionResumeFailed(castSession: CastSession, error: Int) {}

        override fun onSessionStarting(castSession: CastSession) {}

        override fun onSessionStartFailed(castSession: CastSession, error: Int) {}

        override fun onSessionSuspended(castSession: CastSession, reason: Int) {}

        override fun onSessionResuming(castSession: CastSession, sessionId: String) {}
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The container is rearranged first, then the offset is replayed so photo heights use the
        // new screen size. executePendingBindings applies the binding changes at once instead of
        // on the next frame.
        updateLayout()
        binding.isPortrait = isPortrait
        setBottomSheetOffset(previousSlideOffset)
        binding.executePendingBindings()
    }
}
