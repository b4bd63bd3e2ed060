package com.alsavia.ui.listingInfo.components.thumbnaillist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.Photo
import com.alsavia.databinding.ListingInfoThumbnailsFragBinding
import com.alsavia.ui.common.component.DividerItemDecoration
import com.alsavia.ui.common.component.GridSpacingItemDecoration
import com.alsavia.ui.common.extensionfunctions.dpToPx
import com.alsavia.ui.common.extensionfunctions.findParentOfType
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.listingInfo.components.ListingInfoBaseFragment
import com.alsavia.ui.listingInfo.components.photolist.PhotoListViewModel
import com.alsavia.ui.listingInfo.components.photolist.PhotoListViewModelFactory

class ThumbnailListFragment : ListingInfoBaseFragment() {

    companion object {
        // Grid view mode
        private const val THUMBNAILS_GRID_COLUMNS_QTY = 2
        private const val THUMBNAILS_SPACING_DP = 2.0f
    }

    private lateinit var binding: ListingInfoThumbnailsFragBinding

    // view model instance shared with the parent ListingInfoFragment
    private val listingInfoViewModel by lazy {
        val parentFragment = findParentOfType<ListingInfoFragment>()!!
        ViewModelProvider(
            parentFragment,
            ListingInfoViewModelFactory(args.listingInfoConfig)
        )[ListingInfoViewModel::class.java]
    }

    // photo selection view model shared with the parent ListingInfoFragment
    private val mPhotoListViewModel by lazy {
        val parentFragment = findParentOfType<ListingInfoFragment>()!!
        ViewModelProvider(
            parentFragment,
            PhotoListViewModelFactory()
        )[PhotoListViewModel::class.java]
    }

    // save an instance of current selected photo
    private var currentPhotoIndex = 0

    // save an instance of the scroller pos offset to be scrolled to
    private var scrollPositionOffset = 0

    // initial arguments passed to this fragment
    private val args by prospectNavArgs<ListingInfoFragmentArgs>()

    private fun isFragmentStillAttachedToContext(): Boolean = isAdded && context != null

    // data views will be inflated in this method
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingInfoThumbnailsFragBinding.inflate(inflater, container, false)
        // The root view is the RecyclerView itself, so the binding has no wrapper layout.
        return binding.thumbnailsRecyclerView
    }

    // a place to bind data with the views past onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BIND VIEW MODELS
        // listing info view model
        observeListingSummary()
        // Summary and detail both rebuild the adapter from the summary photos, so whichever
        // arrives last sets the list and clears any highlight until the next index arrives.
        observeListingDetail()
        // photo list view model
        observePhotoIndex()

        // SETUP THUMBNAILS RECYCLER VIEW
        // initialize views
        setupThumbnailsRecyclerView()

        // CALCULATE THUMBNAIL SCROLLING OFFSET POS
        calculateScrollOffset()
    }

    // 80dp converted to pixels
    private fun calculateScrollOffset() {
        // Example: at density 2.0 the offset is 160 px; at 3.0 it is 240 px. It is set after the
        // observers are registered, so an index delivered before this line scrolls with an offset
        // of 0.
        scrollPositionOffset = (resources.displayMetrics.density * 80).toInt()
    }

    private fun observeListingSummary() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the attach
        // check also drops updates that arrive while the fragment is detached from its context.
        listingInfoViewModel.listingSummary.observe(viewLifecycleOwner) { listingSummary ->
            listingSummary?.let { summary ->
                if (isFragmentStillAttachedToContext()) bindListing(summary)
            }
        }
    }

    private fun observeListingDetail() {
        listingInfoViewModel.listingDetail.observe(viewLifecycleOwner) { listingDetail ->
            listingDetail?.let { detail ->
                if (isFragmentStillAttachedToContext()) bindListing(detail.summary)
            }
        }
    }

    private fun observePhotoIndex() {
        mPhotoListViewModel.photoIndex.observe(viewLifecycleOwner) { index ->
            index?.let { i ->
                if (isFragmentStillAttachedToContext()) {
                    // Scrolling is skipped once state is saved; the index is still stored and the
                    // highlight still updated.
                    setThumbnailSelection(i, !isStateSaved)
                }
            }
        }
    }

    /**
     * Grid items and the grid layout both follow isTablet, so the adapter's item style always
     * matches the layout manager chosen in setupThumbnailsRecyclerView.
     */
    private fun isGridItemLayout(): Boolean = isTablet

    // listing bind
    private fun bindListing(data: ListingSummary) {
        initThumbnailRecyclerViewAdapter(data.photos)
    }

    // view initialization and bind code goes here
    private fun setupThumbnailsRecyclerView() {
        // adapter content changes don't change the RecyclerView size
        binding.thumbnailsRecyclerView.setHasFixedSize(true)

        // decorate thumbs, add list item inset
        val isTablet = isTablet
        if (isTablet) {
            setupThumbnailGridViewMode()
        } else if (!isTablet) {
            setupThumbnailHorizontalListViewMode()
        }
    }

    // fixed number of columns list item decoration
    private fun setupThumbnailGridViewMode() {
        val spacingPx = THUMBNAILS_SPACING_DP.dpToPx
        val itemDecoration = GridSpacingItemDecoration(THUMBNAILS_GRID_COLUMNS_QTY, spacingPx)

        binding.thumbnailsRecyclerView.run {
            // Two columns with 2 dp spacing; the same spacing is used as top padding so the first
            // row matches the gaps between rows.
            layoutManager = GridLayoutManager(this@ThumbnailListFragment.context, THUMBNAILS_GRID_COLUMNS_QTY)
            addItemDecoration(itemDecoration)
            // spacing above the first row
            setPadding(0, spacingPx, 0, 0)
            // removes the unnecessary fade animation on view changes
            fixTmpDetachedViewShouldBeRemovedBeforeRecycled()
        }
    }

    // horizontal list item decoration
    private fun setupThumbnailHorizontalListViewMode() {
        val spacingPx = THUMBNAILS_SPACING_DP.dpToPx
        val itemDecoration = DividerItemDecoration(
            context,
            RecyclerView.HORIZONTAL,
            spacingPx
        )

        binding.thumbnailsRecyclerView.run {
            layoutManager =
                LinearLayoutManager(this@ThumbnailListFragment.context).also { it.orientation = RecyclerView.HORIZONTAL }
            addItemDecoration(itemDecoration)
            // Equal top and bottom padding centres the single row within the spacing.
            setPadding(0, spacingPx, 0, spacingPx)
        }

        // required for LinearSnapHelper otherwise will crash
        fixForCrashOnFlingListenerAlreadySet()
        // removes the unnecessary fade animation on view changes
        fixTmpDetachedViewShouldBeRemovedBeforeRecycled()

        // enables snapping
        LinearSnapHelper().run { attachToRecyclerView(binding.thumbnailsRecyclerView) }
    }

    // required for LinearSnapHelper otherwise will crash
    private fun fixForCrashOnFlingListenerAlreadySet() {
        // attachToRecyclerView throws if a fling listener is already set, so it is cleared before
        // the snap helper is attached again on a rebuilt view.
        binding.thumbnailsRecyclerView.onFlingListener = null
    }

    // fix TmpDetachedView should be removed before recycled
    private fun fixTmpDetachedViewShouldBeRemovedBeforeRecycled() {
        binding.thumbnailsRecyclerView.itemAnimator = null
    }

    // recycler view init
    private fun initThumbnailRecyclerViewAdapter(photoList: List<Photo>) {
        // A new adapter is created on every bind, which drops the old selection state; the next
        // photoIndex update restores it.
        val adapter = ThumbnailListAdapter(
            photoList,
            isGridLayout = isGridItemLayout(),
        ) { position -> mPhotoListViewModel.selectPhoto(position) }
        binding.thumbnailsRecyclerView.adapter = adapter
    }

    // thumbnail selection
    private fun setThumbnailSelection(selectedPosition: Int, scrollToSelection: Boolean) {
        // The index is recorded even when no adapter exists yet or the layout check fails, so
        // nothing is highlighted in that case.
        currentPhotoIndex = selectedPosition
        (binding.thumbnailsRecyclerView.adapter as ThumbnailListAdapter?)
            ?.takeIf { isTwoColumnsLayout }
            ?.run {
                clearSelection()
                toggleSelection(selectedPosition, true)
                // In grid mode the selected row is pinned to the top, and only when scrolling is
                // allowed; the horizontal list always scrolls, inset by scrollPositionOffset.
                if (isGridItemLayout()) {
                    // The scroll is posted so it runs after the pending layout pass. Both branches
                    // cast to LinearLayoutManager, which holds because GridLayoutManager extends
                    // it.
                    if (scrollToSelection) {
                        (binding.thumbnailsRecyclerView.post {
                            (binding.thumbnailsRecyclerView.layoutManager as LinearLayoutManager)
                                .scrollToPositionWithOffset(selectedPosition, 0)
                        })
                    }
                } else {
                    (binding.thumbnailsRecyclerView.post {
                        (binding.thumbnailsRecyclerView.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(selectedPosition, scrollPositionOffset)
                    })
                }
            }
    }
}
