package com.alsavia.ui.search.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.quanelor.data.listing.ListingSummary;
import com.alsavia.R;
import com.alsavia.ui.common.component.SelectableAdapter;
import com.alsavia.ui.listingsummary.SmallListingInfoLayout;
import com.alsavia.ui.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays listing cards, marks unread ones, and reports clicks through OnAdapterEventListener.
 * Selection state comes from SelectableAdapter.
 */
public class ListingListAdapter extends SelectableAdapter<ListingListAdapter.ListingHolder> {

    /**********************************************************************************************
     * members
     *********************************************************************************************/
    private OnAdapterEventListener mOnAdapterEventListener;

    /**
     * Defensive copies: later changes to the caller's lists do not affect the adapter until
     * updateData is called.
     */
    private ArrayList<String>   mUnreadListingIds;

    private ArrayList<ListingSummary> mListings;

    private boolean mShowRentalPriceFirst;

    private Context mContext;

    /**********************************************************************************************
     * Inner interface(s)
     *********************************************************************************************/
    public interface OnAdapterEventListener {

        /**
         * Callback used when an item is clicked.
         *
         * @param position is int.
         * @param pictureView parameter is the ImageView that the picture is contained in..
         */
        void onItemClicked(int position, ImageView pictureView);

        /**
         * Callback used when a long click occurred on an item.
         *
         * @param position is int.
         */
        boolean onItemLongClicked(int position);

    }

    /**********************************************************************************************
     * constructors
     *********************************************************************************************/
    /**
     * Constructor.
     *
     * @param context is the current Context.
     * @param listings The list of listings to display.
     * @param unreadListingIds the list of unread listings ids.
     * @param onAdapterEventListener is the callback object for clicks.
     */
    ListingListAdapter(Context context,
                       List<ListingSummary> listings,
                       List<String> unreadListingIds,
                       boolean showRentalPriceFirst,
                       OnAdapterEventListener onAdapterEventListener) {
        super();

        this.mContext = context;
        this.mListings = new ArrayList<>();
        // unreadListingIds must not be null, unlike listings, which may be null and then gives an
        // empty list.
        this.mUnreadListingIds = new ArrayList<>(unreadListingIds);
        this.mShowRentalPriceFirst = showRentalPriceFirst;

        if (null != listings) {
            this.mListings.addAll(listings);
        }

        this.mOnAdapterEventListener = onAdapterEventListener;
    }

    /* RecyclerView.Adapter methods */

    /**
     * The method that does the magic of inflating the card holder .
     *
     * @param viewGroup  is the view group.
     * @param position is the view type.
     */
    @Override
    public ListingHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // Views are built in code and not inflated. ListingHolder expects the info layout to be
        // the card's first child.
        SmallListingInfoLayout cardField = new SmallListingInfoLayout(mContext);

        MaterialCardView cardView = new MaterialCardView(mContext, null, 0);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0,0,0,0);
        cardView.setLayoutParams(lp);
        cardView.setRadius(0);
        cardView.setCardElevation(mContext.getResources().getDimension(R.dimen.common_card_view_elevation_default));

        // It must stay the card's only, or first, child; ListingHolder reads it with
        // getChildAt(0).
        cardView.addView(cardField);

        return new ListingHolder(cardView, mOnAdapterEventListener);
    }

    /**
     * Binds the listing at the given position to the holder.
     *
     * @param listingHolder has the view to update.
     * @param i is int.
     */
    @Override
    public void onBindViewHolder(final ListingHolder listingHolder, int i) {
        ListingSummary listing = mListings.get(i);

        final Boolean isUnreadListing = mUnreadListingIds.contains(listing.getId());
        listingHolder.smallListingInfoLayout.bindListingInfo(listing, isUnreadListing);

        // While a layout pass is pending, the adapter position can differ from i, and may be
        // NO_POSITION (-1). The transition name then ends in "_-1".
        int position = listingHolder.getAdapterPosition();
        // apply a unique shared element transition name to the picture view.
        final ImageView listingPhotoImageView = listingHolder.smallListingInfoLayout.getPictureImageView();
        // The suffix makes each photo's shared-element transition name unique, for example
        // "<name>_3" for position 3.
        listingPhotoImageView.setTransitionName(listingPhotoImageView.getContext().getString(R.string.listing_info_photo_transition_name) + "_" + position);

        // Rows are highlighted only in selection mode, so stale selections stay hidden once the
        // mode ends.
        boolean isSelectMode = this.isInSelectionMode() && isSelected(i);
        UIUtil.setSelectedItemBackground(listingHolder.smallListingInfoLayout, isSelectMode);

        // restores the selectable background of the cell when not in selection mode
        if (!this.isInSelectionMode()) {
            // The normal touch feedback background is restored here, because recycled views may
            // still carry the selected background.
            UIUtil.setSelectableItemBackground(mContext, listingHolder.smallListingInfoLayout);
        }
    }

    void updateData(List<ListingSummary> listings, List<String> unreadListingIds) {
        // Unlike the constructor, null is not accepted here for either list.
        mListings = new ArrayList<>(listings);
        mUnreadListingIds = new ArrayList<>(unreadListingIds);

        notifyDataSetChanged();
    }

    /**
     * Removes the unread state for the specified listingIds.
     *
     * @param listingIds are the listings to remove the flag.
     */
    public void removeUnreadFlagForListingIds(List<String> listingIds) {
        List<String> newUnreadListingIds = new ArrayList<>();
        for (String unreadListingId : mUnreadListingIds) {
            if (!listingIds.contains(unreadListingId)) {
                newUnreadListingIds.add(unreadListingId);
            }
        }

        // The cast holds because newUnreadListingIds was created as an ArrayList above.
        mUnreadListingIds = (ArrayList<String>) newUnreadListingIds;

        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. Rows change only on the next rebind, since no notify is called and
     * onBindViewHolder does not read it.
     */
    void setShowRentalPriceFirst(boolean showRentalPriceFirst) {
        this.mShowRentalPriceFirst = showRentalPriceFirst;
    }

    /* ********************************************************************************************
     * helper
     ******************************************************************************************* */

    /* RecyclerView.Adapter methods */
    /**
     * This method returns the number of items in the data set held by the adapter.
     *
     * @return The number of items held by the adapter.
     */
    @Override
    public int getItemCount() {
        return mListings != null ? mListings.size() : 0;
    }

    /* ********************************************************************************************
     * selection
     ******************************************************************************************* */

    /**
     * Returns all the selected items in a list.
     *
     * @return the list of {@link ListingSummary} that are selected.
     */
    List<ListingSummary> getSelectedItems() {
        List<ListingSummary> listings = new ArrayList<>();

        if (this.getSelectedItemCount() > 0) {
            // Positions refer to the current mListings. After updateData they may point to
            // different listings or go out of range.
            for (Integer i : this.getSelectedItemsPositions()) {
                listings.add(mListings.get(i));
            }
        }

        return listings;
    }

    /**
     * Gets the generic item corresponding to the position in the list.
     *
     * @param position The position of the item in the list.
     */
    public ListingSummary getItem(int position) {
        return mListings.get(position);
    }

    /**********************************************************************************************
     * nested classes
     *********************************************************************************************/
    /**
     * Used to hold to the CardView.
     */
    public static class ListingHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        MaterialCardView cardView;
        SmallListingInfoLayout smallListingInfoLayout;

        OnAdapterEventListener onAdapterEventListener;

        /**
         * Constructor to be used when you need to set the listener callback for this class.
         *
         * @param itemView the MaterialCardView.
         * @param onAdapterEventListener the callback object for clicks.
         */
        ListingHolder(View itemView, OnAdapterEventListener onAdapterEventListener) {
            super(itemView);

            this.cardView = (MaterialCardView) itemView;
            // This relies on onCreateViewHolder having added the SmallListingInfoLayout as child
            // 0.
            this.smallListingInfoLayout = (SmallListingInfoLayout) cardView.getChildAt(0);

            this.onAdapterEventListener = onAdapterEventListener;
            // Listeners sit on the inner layout, not the card, so taps register where the
            // selectable background is drawn.
            smallListingInfoLayout.setOnClickListener(this);
            smallListingInfoLayout.setOnLongClickListener(this);
        }

        /* android.view.View Click Callbacks */

        @Override
        public void onClick(View view) {
            if (null != onAdapterEventListener) {
                // The position is read at click time, so it matches the current data and may be -1
                // during a pending layout.
                onAdapterEventListener.onItemClicked(this.getAdapterPosition(), smallListingInfoLayout.getPictureImageView());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (null != onAdapterEventListener) {
                return onAdapterEventListener.onItemLongClicked(this.getAdapterPosition());
            }

            // With no listener the long click is not consumed.
            return false;
        }
    }

} // End of the ListingListAdapter class
