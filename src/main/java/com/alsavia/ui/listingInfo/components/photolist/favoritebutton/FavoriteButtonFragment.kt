/*
 * Shows and toggles the favorite state of one listing through a checkbox built in code. After the
 * view exists, the checkbox gets a star drawable and a press listener, and then it mirrors the
 * status published by the activity-scoped SearchResultFavoritesViewModel. A press either writes
 * the change at once or, for a free config on a portal content client, opens a popup to pick a
 * status type. Each write takes the listing summary from the ListingInfoViewModel of the enclosing
 * ListingInfoFragment and marks that fragment's listing list as dirty.
 */
package com.alsavia.ui.listingInfo.components.photolist.favoritebutton

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.quanelor.data.listing.FavoriteStatusType
import com.quanelor.data.search.SearchMode
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor
import com.quanelor.interactor.applicationconfig.IsPortalContentClientInteractor
import com.alsavia.R
import com.alsavia.ui.common.extensionfunctions.prospectNavArgs
import com.alsavia.ui.listingInfo.ListingInfoFragment
import com.alsavia.ui.listingInfo.ListingInfoFragmentArgs
import com.alsavia.ui.listingInfo.ListingInfoViewModel
import com.alsavia.ui.listingInfo.ListingInfoViewModelFactory
import com.alsavia.ui.listingInfo.components.ListingInfoBaseFragment
import com.alsavia.ui.search.results.viewmodel.SearchResultFavoritesViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent

/**
 * Fragment for favoriting listing
 */
class FavoriteButtonFragment : ListingInfoBaseFragment() {

    val args by prospectNavArgs<ListingInfoFragmentArgs>()

    /**
     * Walks up the parentFragment chain to the nearest ListingInfoFragment and scopes the view
     * model to it, so this component reads the same instance as its siblings. If no such ancestor
     * exists, current!! throws on first access.
     */
    private val listingInfoViewModel: ListingInfoViewModel by lazy {
        var current = parentFragment
        while (current != null && current !is ListingInfoFragment) {
            current = current?.parentFragment
        }

        // We explicitly create a ViewModelProvider using the parent's ViewModelStoreOwner
        // and our custom Factory.
        ViewModelProvider(
            current!!,
            ListingInfoViewModelFactory(args.listingInfoConfig)
        ).get(ListingInfoViewModel::class.java)
    }

    /**
     * Activity-scoped, so the favorite status and updates are shared with other fragments of the
     * same activity.
     */
    private val searchResultFavoriteViewModel by sharedViewModel<SearchResultFavoritesViewModel>(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
    private lateinit var favoriteButton: CheckBox

    /** Favorite type of current listing (null = neither) */
    private var favoriteStatusType: FavoriteStatusType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): CheckBox {
        // onViewCreated casts the view to CheckBox, so this must keep returning a CheckBox.
        return CheckBox(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Save button view
        favoriteButton = view as CheckBox

        // Setup favorite toggle button and observe favorite status
        setupFavoriteToggleButton()
        // The listener is attached before observing, but it ignores changes that are not user
        // presses, so the observer's programmatic updates do not trigger writes.
        observeFavoriteStatus()
    }

    /**
     * Observe favorite status changed
     */
    private fun observeFavoriteStatus() {
        // Subscribe to favorite change status
        searchResultFavoriteViewModel.favoriteStatusType.observe(viewLifecycleOwner) {
            favoriteStatusType = it
            // updateButton sets isChecked; since the button is not pressed, the change listener
            // skips it and no write loop occurs.
            updateButton(isFavorite())
        }
    }

    /**
     * Is real favorite listing
     * @return Is favorite
     */
    private fun isFavorite(): Boolean {
        // Only FAVORITE, POSSIBILITY and REJECTED show as checked; null or any other enum value
        // shows as unchecked.
        return favoriteStatusType != null &&
                (favoriteStatusType == FavoriteStatusType.FAVORITE ||
                        favoriteStatusType == FavoriteStatusType.POSSIBILITY ||
                        favoriteStatusType == FavoriteStatusType.REJECTED)
    }

    /**
     * Setup favorite button
     */
    private fun setupFavoriteToggleButton() {
        favoriteButton.setButtonDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_star_toggle))
        val isPortalContentInteractor by KoinJavaComponent.inject<IsPortalContentClientInteractor>(
            IsPortalContentClientInteractor::class.java
        )
        favoriteButton.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (compoundButton.isPressed) {
                val getCurrentApplicationConfigInteractor by inject<GetCurrentApplicationConfigInteractor>()
                if (getCurrentApplicationConfigInteractor.execute().isFree &&
                    isPortalContentInteractor.execute()) {
                    // Reverts the toggle because the real choice is deferred to the popup, whose
                    // callback sets the final checked state.
                    favoriteButton.isChecked = !isChecked
                    // Show available favorite type modal
                    showFavoriteStatusPopup()
                } else {
                    if (isChecked) {
                        addToFavorite()
                    } else {
                        removeFromFavorite()
                    }
                    // Recolors at once from the user's choice; a later emission of the observed
                    // status overwrites it.
                    updateButton(isChecked)
                }
            }
        }
    }

    /**
     * Update current favorite button type
     * @param isFavourite Is favorite
     */
    private fun updateButton(isFavourite: Boolean) {
        val color = if (isFavourite) {
            ContextCompat.getColor(requireContext(), R.color.favorite_yellow)
        } else {
            ContextCompat.getColor(requireContext(), R.color.darker_gray)
        }
        favoriteButton.buttonTintList = ColorStateList.valueOf(color)
        favoriteButton.isChecked = isFavourite
    }

    /**
     * Show modal to choose a favorite type
     */
    private fun showFavoriteStatusPopup() {
        val clientFavoritePopupWindow = ClientFavoritePopupWindow.newInstance(favoriteStatusType) {
            // A null choice means removal and unchecks the button; any chosen type, including
            // REJECTED, checks it.
            favoriteButton.isChecked = it != null
            updateFavorite(it)
        }
        clientFavoritePopupWindow.show(childFragmentManager, "ClientFavoritePopupWindow")
    }

    /**
     * Save as favorite
     */
    private fun addToFavorite() {
        // A plain toggle always uses FAVORITE; the other types are only reachable through the
        // popup.
        updateFavorite(FavoriteStatusType.FAVORITE)
    }

    /**
     * Remove from favorite
     */
    private fun removeFromFavorite() {
        updateFavorite(null)
    }

    /**
     * Update listing status
     * @param newFavoriteStatusType Type of favorite
     */
    private fun updateFavorite(newFavoriteStatusType: FavoriteStatusType?) {
        // If the summary is not loaded yet, nothing is written and the button keeps the state the
        // user set.
        listingInfoViewModel.listingSummary.value?.let {
            listingInfoViewModel.parentListingListIsDirty = true
            searchResultFavoriteViewModel.updateFavorite(
                requireActivity(),
                listOf(it),
                newFavoriteStatusType,
                triggerGetListing = listingInfoViewModel.listingInfoConfig.searchMode == SearchMode.FAVORITES
            )
        }
    }
}
