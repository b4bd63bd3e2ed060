/*
 * Shows a listing's photos: a single image when there are zero or one photos, otherwise a wrapping
 * pager with a page counter. The listing summary comes from the view model shared through the
 * parent ListingInfoFragment, and each non-null summary rebuilds the display. The real photo index
 * is kept in a field, saved into instance state and applied once the pager adapter exists; a
 * result from the zoom activity takes the same deferred path. While casting is active, each page
 * change or index update sends the current photo at original size to the cast session.
 */
package com.alsavia.ui.listingInfo.components.photolist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.cast.framework.SessionManager
import com.quanelor.data.listing.ListingSummary
import com.quanelor.data.listing.Photo
import com.alsavia.DefaultApp
import com.alsavia.R
import com.alsavia.databinding.ListingInfoPhotosFragBinding
import com.alsavia.ui.common.ImageSize
import com.alsavia.ui.common.component.infiniteviewpager.InfinitePagerAdapter
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingCast
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.listingInfo.components.ListingInfoBaseFragment
import com.alsavia.ui.listingInfo.components.viewer.ListingImageZoomActivity
import com.alsavia.ui.utils.TransitionUtil
import java.io.Serializable

class PhotoListFragment : ListingInfoBaseFragment() {

    enum class SavedStateKey(val key: String) {
        CURRENT_PHOTO_INDEX("photoIndex")
    }

    enum class RequestCode(val code: Int) {
        PHOTO_ZOOM(5)
    }

    /**
     * Holds an index waiting to be applied, from saved state or a zoom result.
     * setupPhotoViewPagerAdapter reads it and then clears it.
     */
    private var initBundle: Bundle? = null
    /**
     * Real zero-based photo index, not the pager's raw position. It is reset to 0 on every bind.
     */
    private var currentPhotoIndex: Int = 0

    private lateinit var binding: ListingInfoPhotosFragBinding

    /**
     * Scoped to the enclosing ListingInfoFragment so that sibling child fragments get the same
     * instance. The !! throws if this fragment is not nested under one, and the lazy lookup must
     * run after attachment.
     */
    private val listingInfoViewModel: ListingInfoViewModel by lazy {
        val parentListingInfoFragment = findParentListingInfoFragment()!!
        ViewModelProvider(parentListingInfoFragment, ListingInfoViewModelFactory(args.listingInfoConfig)).get(ListingInfoViewModel::class.java)
    }

    private val photoListViewModel: PhotoListViewModel by lazy {
        val parentListingInfoFragment = findParentListingInfoFragment()!!
        ViewModelProvider(parentListingInfoFragment, PhotoListViewModelFactory()).get(PhotoListViewModel::class.java)
    }

    private val args by prospectNavArgs<ListingInfoFragmentArgs>()

    // Walks up the parent fragments until the enclosing ListingInfoFragment is found.
    private fun findParentListingInfoFragment(): ListingInfoFragment? {
        var fragment: Fragment? = parentFragment
        // Stops at the first ListingInfoFragment, or at null once past the top-level fragment.
        while (fragment != null && fragment !is ListingInfoFragment) fragment = fragment.parentFragment
        return fragment as ListingInfoFragment?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListingInfoPhotosFragBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeListingSummary()
        observePhotoIndex()

        // The index is only stored here. LiveData does not dispatch until the view owner is
        // started, so the bind that reads initBundle runs after this assignment.
        if (null != savedInstanceState) initBundle = savedInstanceState

        binding.viewModel = listingInfoViewModel
        binding.lifecycleOwner = this
        binding.executePendingBindings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt(SavedStateKey.CURRENT_PHOTO_INDEX.key, currentPhotoIndex)
    }

    private fun observeListingSummary() {
        listingInfoViewModel.listingSummary.observe(viewLifecycleOwner) {
            // Null summaries are ignored, leaving the previous photos on screen.
            if (null != it) {
                bindPhotos(it)
            }
        }
    }

    private fun observePhotoIndex() {
        photoListViewModel.photoIndex.observe(viewLifecycleOwner) {
            if (null != it) updateDisplayedImage(it)
        }
    }

    private fun getPhotoList(): List<Photo>? = listingInfoViewModel.listingSummary.value?.photos

    /**
     * Empty MLS number when no summary is loaded.
     */
    private fun getMlsNumber() = listingInfoViewModel.listingSummary.value?.mlsNumber ?: ""

    private fun bindPhotos(listingSummary: ListingSummary) {
        // Each new summary resets the photo state, so a newly shown listing starts at its first
        // photo.
        photoListViewModel.initPhotoList()
        currentPhotoIndex = 0
        // Zero or one photo shows the static layout; two or more photos show the pager.
        if (listingSummary.photos.size <= 1) bindPhotoPlaceHolder(listingSummary) else bindPhotoViewPager(listingSummary)
    }

    private fun bindPhotoPlaceHolder(listingSummary: ListingSummary) {
        binding.photosViewPager.visibility = View.GONE
        binding.summaryPhotoLayout.visibility = View.VISIBLE

        // With no photos, the literal "dummy_photo" is passed as the URL.
        val photoUrl = if (listingSummary.photos.isEmpty()) "dummy_photo" else listingSummary.photos.first().url
        binding.summaryPhotoLayout.bindPhoto(getMlsNumber(), 0, photoUrl, ImageSize.MEDIUM, true, null)
    }

    private fun bindPhotoViewPager(listingSummary: ListingSummary) {
        setupPhotoViewPagerAdapter(listingSummary.mlsNumber, listingSummary.photos)
        binding.photosViewPager.visibility = View.VISIBLE
        binding.summaryPhotoLayout.visibility = View.GONE
        // currentPhotoIndex equals the argument here, so the pager is not scrolled; only the
        // counter and the cast image are refreshed.
        updateDisplayedImage(currentPhotoIndex)
    }

    private fun setupPhotoViewPagerAdapter(mlsNumber: String, photoList: List<Photo>) {
        // The infinite adapter repeats pages so swiping wraps around, which is why raw positions
        // are reduced with realCount.
        binding.photosViewPager.adapter = InfinitePagerAdapter(
            PhotoListAdapter(requireContext(), mlsNumber, photoList, object : PhotoListAdapter.OnAdapterListener {
                override fun onPhotoClicked(position: Int, photoImage: ImageView) {
                    sendTrackerOnListingPhotoSwiped()
                    openPhotoZoomActivity(position, photoImage)
                }

                override fun onPhotoLoaded(mlsNumber: String, position: Int) {
                    // Loads that finish while this fragment is not resumed are ignored.
                    if (lifecycle.currentState != Lifecycle.State.RESUMED) return
                    val listingSummary = listingInfoViewModel.listingSummary.value
                    // The placeholder is hidden only when the loaded image belongs to the listing
                    // still shown and to the page currently selected.
                    if (null != listingSummary && mlsNumber == listingSummary.mlsNumber && currentPhotoIndex == position) binding.summaryPhotoLayout.visibility = View.GONE
                }

            })
        )
        // The restore jumps without animation before the page listener is added, so onPageSelected
        // does not fire for it. Clearing initBundle keeps later rebinds starting at 0.
        if (null != initBundle) {
            currentPhotoIndex = initBundle!!.getInt(SavedStateKey.CURRENT_PHOTO_INDEX.key)
            photoListViewModel.selectPhoto(currentPhotoIndex)
            binding.photosViewPager.setCurrentItem(currentPhotoIndex, false)
            initBundle = null
        }
        binding.photosViewPager.addOnPageChangeListener(photosViewPagerOnPageChangeListener)
    }

    private val photosViewPagerOnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            // The infinite adapter repeats the pages, so map back to the real photo index.
            val adapter = binding.photosViewPager.adapter as InfinitePagerAdapter
            // For example, with realCount 5, raw position 12 maps to photo 2.
            currentPhotoIndex = position % adapter.realCount
            photoListViewModel.selectPhoto(currentPhotoIndex)
            // Swipes are tracked only for pages after the first photo.
            if (currentPhotoIndex > 0) sendTrackerOnListingPhotoSwiped()

            // This requires the direct parent to be a ListingInfoFragment; otherwise the cast
            // throws.
            val listingInfoFragment = parentFragment as ListingInfoFragment
            val sessionManager = listingInfoFragment.sessionManager
            if (ListingCast.isCastingActivated(sessionManager)) {
                loadImage(sessionManager!!)
            }
        }
    }

    private fun sendTrackerOnListingPhotoSwiped() {
        listingInfoViewModel.listingSummary.value?.let { DefaultApp.getTrackerController().onListingPhotoSwiped(it.buildTrackingEvent()) }
    }

    fun openPhotoZoomActivity(position: Int, photoImage: ImageView?) {
        val intent = Intent(context, ListingImageZoomActivity::class.java)
        intent.putExtra(ListingImageZoomActivity.IntentKey.LISTING_PHOTOS.key, getPhotoList() as Serializable)
        intent.putExtra(ListingImageZoomActivity.IntentKey.LISTING_PHOTO_INDEX.key, position)
        // A shared-element transition is used only when the API supports it and the image has a
        // non-empty transitionName; every other case falls through to a plain start.
        if (TransitionUtil.isApiSupportTransition()) {
            val transitionName = photoImage?.transitionName
            if (null != photoImage && !transitionName.isNullOrEmpty()) {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), photoImage, transitionName)
                startActivityForResult(intent, RequestCode.PHOTO_ZOOM.code, options.toBundle())
                return
            }
        }
        startActivityForResult(intent, RequestCode.PHOTO_ZOOM.code)
    }

    private fun updateDisplayedImage(imageIndex: Int) {
        // The pager scrolls, with animation, only when the index differs from the current one,
        // such as when the change comes from the view model.
        if (currentPhotoIndex != imageIndex) binding.photosViewPager.setCurrentItem(imageIndex, true)

        // For example, index 2 in a list of 5 photos fills the string with 3 and 5.
        val pageNumber = imageIndex + 1
        val totalPages = getPhotoList()?.size ?: 0
        binding.pageNumberTextView.text = getString(R.string.listing_photo_list_position_vs_total_pages, pageNumber, totalPages)
        // The counter is hidden when there are 0 or 1 photos.
        binding.pageNumberTextView.visibility = if (totalPages <= 1) View.GONE else View.VISIBLE

        val listingInfoFragment = parentFragment as ListingInfoFragment
        val sessionManager = listingInfoFragment.sessionManager
        if (ListingCast.isCastingActivated(sessionManager)) {
            loadImage(sessionManager!!)
        }
    }

    fun loadImage(sessionManager: SessionManager) {
        // This reads currentPhotoIndex rather than a parameter, so it must be updated before the
        // call. Nothing is cast when the derived original-size URL is null.
        val photoUrl = getPhotoList()?.get(currentPhotoIndex)?.url
        ImageSize.getImageUrlForImageSize(photoUrl, ImageSize.ORIGINAL)?.let { originalPhotoUrl ->
            val photoInfo = getString(R.string.listing_photo_list_position_vs_total_pages, currentPhotoIndex + 1, getPhotoList()?.size ?: 0)
            val photo = Photo(originalPhotoUrl, photoInfo)
            ListingCast.loadImage(photo, sessionManager)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful PHOTO_ZOOM result that carries extras is handled.
        if (Activity.RESULT_OK == resultCode && requestCode == RequestCode.PHOTO_ZOOM.code && null != data && null != data.extras) {
            val bundle = data.extras
            val currentPhotoIndex =
                bundle!!.getInt(ListingImageZoomActivity.ResultKey.CURRENT_PHOTO_NUMBER.key, currentPhotoIndex)
            // If the adapter exists, the index is applied now. Otherwise it is parked in
            // initBundle, and setupPhotoViewPagerAdapter applies it on the next bind.
            if (null != binding.photosViewPager.adapter) {
                binding.photosViewPager.setCurrentItem(currentPhotoIndex, false)
                this.currentPhotoIndex = currentPhotoIndex
                photoListViewModel.selectPhoto(currentPhotoIndex)
            } else {
                initBundle = Bundle()
                initBundle!!.putInt(SavedStateKey.CURRENT_PHOTO_INDEX.key, currentPhotoIndex)
            }
        }
    }
}
