/*
 * Holds typed references to the views of the small map listing layout, with no variables or
 * rebinding; each field is fixed once at construction. Instances come only from bind, which the
 * inflate overloads call on a freshly inflated tree and callers can use on an existing one. bind
 * looks up every required child ID in a fixed order and stops at the first absent one, throwing
 * with that ID's resource name. Only when all seventeen are present does it build the object
 * around the root, which must be a FrameLayout.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.ObliqueStrikeTextView;

/**
 * The type Listing info small map layout binding.
 */
public final class ListingInfoSmallMapLayoutBinding implements ViewBinding {
    /**
     * The Root view.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The Address text view.
     */
    @NonNull
    public final TextView addressTextView;
    /**
     * The Banner text view.
     */
    @NonNull
    public final TextView bannerTextView;
    /**
     * The City text view.
     */
    @NonNull
    public final TextView cityTextView;
    /**
     * The Listing status color image view.
     */
    @NonNull
    public final ImageView listingStatusColorImageView;
    /**
     * The Listing type text view.
     */
    @NonNull
    public final TextView listingTypeTextView;
    /**
     * The Number of bathrooms text view.
     */
    @NonNull
    public final TextView numberOfBathroomsTextView;
    /**
     * The Number of bedrooms text view.
     */
    @NonNull
    public final TextView numberOfBedroomsTextView;
    /**
     * The Number of rooms text view.
     */
    @NonNull
    public final TextView numberOfRoomsTextView;
    /**
     * The Number of square feet text view.
     */
    @NonNull
    public final TextView numberOfSquareFeetTextView;
    /**
     * The Number of square feet unit text view.
     */
    @NonNull
    public final TextView numberOfSquareFeetUnitTextView;
    /**
     * The Previous price text view.
     */
    @NonNull
    public final ObliqueStrikeTextView previousPriceTextView;
    /**
     * The Price info text view.
     */
    @NonNull
    public final TextView priceInfoTextView;
    /**
     * The Price text view.
     */
    @NonNull
    public final TextView priceTextView;
    /**
     * The Rooms qty divider.
     */
    @NonNull
    public final View roomsQtyDivider;
    /**
     * The Rooms qty layout.
     */
    @NonNull
    public final LinearLayout roomsQtyLayout;
    /**
     * The Sq ft divider.
     */
    @NonNull
    public final View sqFtDivider;
    /**
     * The Sq ft qty layout.
     */
    @NonNull
    public final LinearLayout sqFtQtyLayout;

    /**
     * Private, so every instance passes through bind's lookups; it only stores the references, in
     * the same order bind passes them.
     */
    private ListingInfoSmallMapLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView addressTextView,
                                             @NonNull TextView bannerTextView, @NonNull TextView cityTextView,
                                             @NonNull ImageView listingStatusColorImageView, @NonNull TextView listingTypeTextView,
                                             @NonNull TextView numberOfBathroomsTextView, @NonNull TextView numberOfBedroomsTextView,
                                             @NonNull TextView numberOfRoomsTextView, @NonNull TextView numberOfSquareFeetTextView,
                                             @NonNull TextView numberOfSquareFeetUnitTextView, @NonNull ObliqueStrikeTextView previousPriceTextView,
                                             @NonNull TextView priceInfoTextView, @NonNull TextView priceTextView,
                                             @NonNull View roomsQtyDivider, @NonNull LinearLayout roomsQtyLayout,
                                             @NonNull View sqFtDivider, @NonNull LinearLayout sqFtQtyLayout) {
        this.rootView = rootView;
        this.addressTextView = addressTextView;
        this.bannerTextView = bannerTextView;
        this.cityTextView = cityTextView;
        this.listingStatusColorImageView = listingStatusColorImageView;
        this.listingTypeTextView = listingTypeTextView;
        this.numberOfBathroomsTextView = numberOfBathroomsTextView;
        this.numberOfBedroomsTextView = numberOfBedroomsTextView;
        this.numberOfRoomsTextView = numberOfRoomsTextView;
        this.numberOfSquareFeetTextView = numberOfSquareFeetTextView;
        this.numberOfSquareFeetUnitTextView = numberOfSquareFeetUnitTextView;
        this.previousPriceTextView = previousPriceTextView;
        this.priceInfoTextView = priceInfoTextView;
        this.priceTextView = priceTextView;
        this.roomsQtyDivider = roomsQtyDivider;
        this.roomsQtyLayout = roomsQtyLayout;
        this.sqFtDivider = sqFtDivider;
        this.sqFtQtyLayout = sqFtQtyLayout;
    }

    /**
     * Returns the root passed to bind, which is also the view that inflate adds to the parent when
     * asked.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a parent;
     * the caller has to place it.
     */
    public static ListingInfoSmallMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListingInfoSmallMapLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. The returned view is then the
        // layout root itself rather than parent, and layout params still come from parent when it
        // is non-null.
        View root = inflater.inflate(R.layout.listing_info_small_map_layout, parent, false);
        // attachToParent true requires a non-null parent; with a null parent the addView call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing ID throws with the view already added to parent.
        return bind(root);
    }

    public static ListingInfoSmallMapLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so after a break it names the view
        // that was not found.
        int id;
        // Labeled block: each failed lookup breaks out to the error path below and skips the
        // constructor.
        missingId:
        {
            // Lookups follow the alphabetical order of the field names, which decides which ID is
            // reported when several are absent.
            id = R.id.addressTextView;
            // findChildViewById searches below rootView; null means no view with this ID exists
            // there. A view with this ID but of another type fails the implicit cast with
            // ClassCastException.
            TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTextView == null) {
                break missingId;
            }

            id = R.id.bannerTextView;
            TextView bannerTextView = ViewBindings.findChildViewById(rootView, id);
            if (bannerTextView == null) {
                break missingId;
            }

            id = R.id.cityTextView;
            TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
            if (cityTextView == null) {
                break missingId;
            }

            id = R.id.listingStatusColorImageView;
            ImageView listingStatusColorImageView = ViewBindings.findChildViewById(rootView, id);
            if (listingStatusColorImageView == null) {
                break missingId;
            }

            id = R.id.listingTypeTextView;
            TextView listingTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (listingTypeTextView == null) {
                break missingId;
            }

            id = R.id.numberOfBathroomsTextView;
            TextView numberOfBathroomsTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOfBathroomsTextView == null) {
                break missingId;
            }

            id = R.id.numberOfBedroomsTextView;
            TextView numberOfBedroomsTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOfBedroomsTextView == null) {
                break missingId;
            }

            id = R.id.numberOfRoomsTextView;
            TextView numberOfRoomsTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOfRoomsTextView == null) {
                break missingId;
            }

            id = R.id.numberOfSquareFeetTextView;
            TextView numberOfSquareFeetTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOfSquareFeetTextView == null) {
                break missingId;
            }

            id = R.id.numberOfSquareFeetUnitTextView;
            TextView numberOfSquareFeetUnitTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberOfSquareFeetUnitTextView == null) {
                break missingId;
            }

            id = R.id.previousPriceTextView;
            // Must be an ObliqueStrikeTextView, the only custom view type this layout requires.
            ObliqueStrikeTextView previousPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (previousPriceTextView == null) {
                break missingId;
            }

            id = R.id.priceInfoTextView;
            TextView priceInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceInfoTextView == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.roomsQtyDivider;
            // The dividers are typed as plain View, so any view with these IDs is accepted.
            View roomsQtyDivider = ViewBindings.findChildViewById(rootView, id);
            if (roomsQtyDivider == null) {
                break missingId;
            }

            id = R.id.roomsQtyLayout;
            LinearLayout roomsQtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomsQtyLayout == null) {
                break missingId;
            }

            id = R.id.sqFtDivider;
            View sqFtDivider = ViewBindings.findChildViewById(rootView, id);
            if (sqFtDivider == null) {
                break missingId;
            }

            id = R.id.sqFtQtyLayout;
            LinearLayout sqFtQtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (sqFtQtyLayout == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeed. The cast requires the layout root
            // to be a FrameLayout, or it throws ClassCastException.
            return new ListingInfoSmallMapLayoutBinding((FrameLayout) rootView, addressTextView, bannerTextView,
                    cityTextView, listingStatusColorImageView, listingTypeTextView,
                    numberOfBathroomsTextView, numberOfBedroomsTextView, numberOfRoomsTextView,
                    numberOfSquareFeetTextView, numberOfSquareFeetUnitTextView, previousPriceTextView,
                    priceInfoTextView, priceTextView, roomsQtyDivider,
                    roomsQtyLayout, sqFtDivider, sqFtQtyLayout);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout lacked cityTextView but had addressTextView and
        // bannerTextView, the third lookup fails and the message ends with the name of
        // R.id.cityTextView; later IDs are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
