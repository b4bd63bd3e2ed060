/*
 * Binds the common_listing_icons_view layout, a LinearLayout root with nine required children: an
 * ImageView, a LinearLayout and a count TextView each for rooms, bedrooms and bathrooms. inflate
 * creates the tree from the layout and hands its root to bind. bind resolves the nine children in
 * a fixed order and either returns a holder with every field non-null or throws, naming the first
 * ID it did not find. The holder keeps no other state, and its fields never change after
 * construction.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class CommonListingIconsViewBinding implements ViewBinding {

    /**
     * The root of the inflated layout, returned by getRoot. bind fills it by casting the view it
     * receives to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bathroomsImageView;

    @NonNull
    public final LinearLayout bathroomsLinearLayout;

    @NonNull
    public final ImageView bedroomsImageView;

    @NonNull
    public final LinearLayout bedroomsLinearLayout;

    @NonNull
    public final TextView numberOfBathroomsTextView;

    @NonNull
    public final TextView numberOfBedroomsTextView;

    @NonNull
    public final TextView numberOfRoomsTextView;

    @NonNull
    public final ImageView roomsImageView;

    @NonNull
    public final LinearLayout roomsLinearLayout;

    /**
     * Private, so instances come only from bind, which passes in only views it actually found in
     * the tree.
     */
    private CommonListingIconsViewBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView bathroomsImageView,
                                          @NonNull LinearLayout bathroomsLinearLayout,
                                          @NonNull ImageView bedroomsImageView,
                                          @NonNull LinearLayout bedroomsLinearLayout,
                                          @NonNull TextView numberOfBathroomsTextView,
                                          @NonNull TextView numberOfBedroomsTextView,
                                          @NonNull TextView numberOfRoomsTextView,
                                          @NonNull ImageView roomsImageView,
                                          @NonNull LinearLayout roomsLinearLayout) {
        this.rootView = rootView;
        this.bathroomsImageView = bathroomsImageView;
        this.bathroomsLinearLayout = bathroomsLinearLayout;
        this.bedroomsImageView = bedroomsImageView;
        this.bedroomsLinearLayout = bedroomsLinearLayout;
        this.numberOfBathroomsTextView = numberOfBathroomsTextView;
        this.numberOfBedroomsTextView = numberOfBedroomsTextView;
        this.numberOfRoomsTextView = numberOfRoomsTextView;
        this.roomsImageView = roomsImageView;
        this.roomsLinearLayout = roomsLinearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonListingIconsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent. The result is not attached, and the root gets
        // no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonListingIconsViewBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // false is passed so the inflater returns the layout root, which bind must receive; adding
        // that root to parent is done separately below.
        View root = inflater.inflate(R.layout.common_listing_icons_view, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true. A null parent in that case makes addView
            // throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonListingIconsViewBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup. Each failed lookup breaks out of the labeled block
        // and leaves id at the failing value for the message below.
        int id;
        missingId:
        {
            id = R.id.bathroomsImageView;
            // findChildViewById searches among rootView's children and their descendants. The
            // lookups run in alphabetical order of the field names, and that order decides which
            // ID is reported when several are absent.
            ImageView bathroomsImageView = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsImageView == null) {
                break missingId;
            }

            id = R.id.bathroomsLinearLayout;
            LinearLayout bathroomsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (bathroomsLinearLayout == null) {
                break missingId;
            }

            id = R.id.bedroomsImageView;
            ImageView bedroomsImageView = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsImageView == null) {
                break missingId;
            }

            id = R.id.bedroomsLinearLayout;
            LinearLayout bedroomsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (bedroomsLinearLayout == null) {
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

            id = R.id.roomsImageView;
            ImageView roomsImageView = ViewBindings.findChildViewById(rootView, id);
            if (roomsImageView == null) {
                break missingId;
            }

            id = R.id.roomsLinearLayout;
            LinearLayout roomsLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (roomsLinearLayout == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The cast requires rootView to be a
            // LinearLayout; otherwise ClassCastException is thrown.
            return new CommonListingIconsViewBinding((LinearLayout) rootView, bathroomsImageView,
                    bathroomsLinearLayout, bedroomsImageView, bedroomsLinearLayout, numberOfBathroomsTextView,
                    numberOfBedroomsTextView, numberOfRoomsTextView, roomsImageView, roomsLinearLayout);
        }
        // Turns the numeric ID into its resource name for the message. For example, if only the
        // rooms count view is absent, the name of R.id.numberOfRoomsTextView is reported; if
        // bathroomsImageView were also absent, that ID would be named instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
