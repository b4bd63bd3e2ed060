/*
 * Binds the common_pull_to_refresh_vertical_view layout: the FrameLayout fl_inner, an ImageView,
 * an AppProgressBar and two TextViews for a main and a secondary line. inflate adds the layout's
 * content into a required parent and binds that parent, so getRoot returns the caller's parent.
 * bind resolves the five views in a fixed order and either returns a holder with all of them
 * non-null or throws, naming the first ID it did not find.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class CommonPullToRefreshVerticalViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Resolved from R.id.fl_inner, the same ID that the horizontal variant uses.
     */
    @NonNull
    public final FrameLayout flInner;

    @NonNull
    public final ImageView pullToRefreshImage;

    /**
     * Holds an AppProgressBar even though the field name ends in TextView.
     */
    @NonNull
    public final AppProgressBar pullToRefreshProgressTextView;

    /**
     * The secondary text line, bound from R.id.pullToRefreshSubTextView.
     */
    @NonNull
    public final TextView pullToRefreshSubTextView;

    @NonNull
    public final TextView pullToRefreshTextView;

    private CommonPullToRefreshVerticalViewBinding(@NonNull View rootView,
                                                   @NonNull FrameLayout flInner,
                                                   @NonNull ImageView pullToRefreshImage,
                                                   @NonNull AppProgressBar pullToRefreshProgressTextView,
                                                   @NonNull TextView pullToRefreshSubTextView,
                                                   @NonNull TextView pullToRefreshTextView) {
        this.rootView = rootView;
        this.flInner = flInner;
        this.pullToRefreshImage = pullToRefreshImage;
        this.pullToRefreshProgressTextView = pullToRefreshProgressTextView;
        this.pullToRefreshSubTextView = pullToRefreshSubTextView;
        this.pullToRefreshTextView = pullToRefreshTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPullToRefreshVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @NonNull ViewGroup parent) {
        // parent cannot be null because the content is inflated straight into it; the check fails
        // fast with the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent. Binding parent afterwards, rather than the
        // inflater's return value, keeps the root consistent with where the views were added.
        inflater.inflate(R.layout.common_pull_to_refresh_vertical_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonPullToRefreshVerticalViewBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the code after the labeled block can name the one
        // that failed.
        int id;
        missingId:
        {
            // The first three lookups match the horizontal layout's IDs; the two text views
            // follow.
            id = R.id.fl_inner;
            FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
            if (flInner == null) {
                break missingId;
            }

            id = R.id.pull_to_refresh_image;
            ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshImage == null) {
                break missingId;
            }

            id = R.id.pullToRefreshProgressTextView;
            AppProgressBar pullToRefreshProgressTextView = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshProgressTextView == null) {
                break missingId;
            }

            // The text views are checked last, so a layout missing both the image and a text view
            // reports the image's ID.
            id = R.id.pullToRefreshSubTextView;
            TextView pullToRefreshSubTextView = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshSubTextView == null) {
                break missingId;
            }

            id = R.id.pullToRefreshTextView;
            TextView pullToRefreshTextView = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefreshTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed. rootView is kept uncast as a plain
            // View.
            return new CommonPullToRefreshVerticalViewBinding(rootView, flInner, pullToRefreshImage,
                    pullToRefreshProgressTextView, pullToRefreshSubTextView, pullToRefreshTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if only pullToRefreshTextView is absent, the message carries the resource
        // name of R.id.pullToRefreshTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
