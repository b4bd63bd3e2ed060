/*
 * Holds direct references to the eleven views of the notes list listing item layout so callers can
 * fill them without searching the view tree. The inflate overloads inflate the layout unattached,
 * add it to the parent only when asked, and hand the root to bind, which looks up each id in a
 * fixed order. Construction happens only after every lookup returns a view. The first missing id
 * stops the lookups and is thrown as a NullPointerException carrying its resource name.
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
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.ListingIconsView;

/**
 * View binding for the notes list listing item layout.
 */
@SuppressWarnings("all")
public final class NotesListListingItemBinding implements ViewBinding {

    /**
     * The public fields are set once from checked lookups and are never null in a binding returned
     * by bind or inflate.
     */
    public final ImageView badgeList;
    public final FrameLayout badgeListLayout;
    public final ListingIconsView listingIconsView;
    public final TextView listingTypeTextView;
    public final TextView priceTextView;
    public final AppProgressBar progressBarList;
    public final TextView propertyDistanceTextView;
    public final ImageView propertyStateColorImageView;
    public final TextView propertyStateTextView;
    public final TextView snippetAddressTextView;
    public final TextView snippetCityTextView;
    /**
     * The Root View.
     */
    private final LinearLayout rootView;

    /**
     * Instantiates a new notes list listing item binding.
     *
     * @param rootView the rootView {@link LinearLayout}
     * @param badgeList the badgeList {@link ImageView}
     * @param badgeListLayout the badgeListLayout {@link FrameLayout}
     * @param listingIconsView   the listingIconsView {@link ListingIconsView}
     * @param listingTypeTextView the listingTypeTextView {@link TextView}
     * @param priceTextView the priceTextView {@link TextView}
     * @param progressBarList the progressBarList {@link AppProgressBar}
     * @param propertyDistanceTextView the propertyDistanceTextView {@link TextView}
     * @param propertyStateColorImageView the propertyStateColorImageView {@link ImageView}
     * @param propertyStateTextView        the propertyStateTextView {@link TextView}
     * @param snippetAddressTextView the snippetAddressTextView {@link TextView}
     * @param snippetCityTextView the snippetCityTextView {@link TextView}
     */
    private NotesListListingItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView badgeList,
                                        @NonNull FrameLayout badgeListLayout,
                                        @NonNull ListingIconsView listingIconsView,
                                        @NonNull TextView listingTypeTextView,
                                        @NonNull TextView priceTextView,
                                        @NonNull AppProgressBar progressBarList,
                                        @NonNull TextView propertyDistanceTextView,
                                        @NonNull ImageView propertyStateColorImageView,
                                        @NonNull TextView propertyStateTextView,
                                        @NonNull TextView snippetAddressTextView,
                                        @NonNull TextView snippetCityTextView
                                      ) {

        // Just stores the references; this private constructor is reached only from bind, after
        // all null checks pass.
        this.rootView = rootView;
        this.badgeList = badgeList;
        this.badgeListLayout = badgeListLayout;
        this.listingIconsView = listingIconsView;
        this.listingTypeTextView = listingTypeTextView;
        this.priceTextView = priceTextView;
        this.progressBarList = progressBarList;
        this.propertyDistanceTextView = propertyDistanceTextView;
        this.propertyStateColorImageView = propertyStateColorImageView;
        this.propertyStateTextView = propertyStateTextView;
        this.snippetAddressTextView = snippetAddressTextView;
        this.snippetCityTextView = snippetCityTextView;

    }

    /**
     * Retrieves the Root View.
     *
     * @return the rootView as a {@link LinearLayout}
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout that bind received and cast.
        return rootView;
    }

    /**
     * Inflate binding.
     *
     * @param inflater the inflater
     * @return the binding
     */
    @NonNull
    public static NotesListListingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root has no parent until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent   the attachToParent
     * @return the binding
     */
    @NonNull
    public static NotesListListingItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the view is added with
        // addView afterwards, which needs a non-null parent or throws a NullPointerException.
        View root = inflater.inflate(R.layout.notes_list_listing_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the notes list listing item layout.
     *
     * @param rootView the rootView
     * @return the binding
     */
    @NonNull
    public static NotesListListingItemBinding bind(@NonNull View rootView) {
        // id always holds the most recently attempted id, which is the one reported if a lookup
        // fails.
        int id;
        // Breaking out of this labeled block is the only route to the error path below.
        missingId:
        {

            // The lookups use the R.id names as they stand, some with underscores, such as
            // badge_list for badgeList and progressBar_list for progressBarList. The pairing of
            // each id with its field is kept only in these lines.
            id = R.id.badge_list;
            // A null result means no view below rootView carries that id; a view of the wrong type
            // fails the inferred cast instead.
            ImageView badgeList = ViewBindings.findChildViewById(rootView, id);
            if (badgeList == null) break missingId;

            id = R.id.badge_list_layout;
            FrameLayout badgeListLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeListLayout == null) break missingId;

            id = R.id.listingIconsView;
            ListingIconsView listingIconsView = ViewBindings.findChildViewById(rootView, id);
            if (listingIconsView == null) break missingId;

            id = R.id.listingTypeTextView;
            TextView listingTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (listingTypeTextView == null) break missingId;

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) break missingId;

            // If this lookup fails, the badge, icon, type and price lookups before it have already
            // succeeded, and the error names progressBar_list as the first missing view.
            id = R.id.progressBar_list;
            AppProgressBar progressBarList = ViewBindings.findChildViewById(rootView, id);
            if (progressBarList == null) break missingId;

            id = R.id.propertyDistanceTextView;
            TextView propertyDistanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (propertyDistanceTextView == null) break missingId;

            id = R.id.propertyStateColorImageView;
            ImageView propertyStateColorImageView = ViewBindings.findChildViewById(rootView, id);
            if (propertyStateColorImageView == null) break missingId;

            id = R.id.propertyStateTextView;
            TextView propertyStateTextView = ViewBindings.findChildViewById(rootView, id);
            if (propertyStateTextView == null) break missingId;

            id = R.id.snippetAddressTextView;
            TextView snippetAddressTextView = ViewBindings.findChildViewById(rootView, id);
            if (snippetAddressTextView == null) break missingId;

            id = R.id.snippetCityTextView;
            TextView snippetCityTextView = ViewBindings.findChildViewById(rootView, id);
            if (snippetCityTextView == null) break missingId;

            // Reached only when all eleven lookups succeeded; rootView must be a LinearLayout or
            // the cast throws.
            return new NotesListListingItemBinding((LinearLayout) rootView,
                    badgeList,
                    badgeListLayout,
                    listingIconsView,
                    listingTypeTextView,
                    priceTextView,
                    progressBarList,
                    propertyDistanceTextView,
                    propertyStateColorImageView,
                    propertyStateTextView,
                    snippetAddressTextView,
                    snippetCityTextView);
        }
        // getResourceName maps the failing numeric id back to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // bind signals a missing view by throwing and never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
