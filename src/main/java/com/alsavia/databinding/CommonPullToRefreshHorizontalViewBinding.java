/*
 * Binds the common_pull_to_refresh_horizontal_view layout. It holds a FrameLayout with ID
 * fl_inner, an ImageView and an AppProgressBar kept in a field named
 * pullToRefreshProgressTextView. inflate adds the layout's content into a required parent and
 * binds that parent, so getRoot returns the parent and the three views are found beneath it. bind
 * checks each view in turn and throws with the name of the first missing ID.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class CommonPullToRefreshHorizontalViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Resolved from R.id.fl_inner. The snake_case IDs in this layout correspond to camel-case
     * fields.
     */
    @NonNull
    public final FrameLayout flInner;

    @NonNull
    public final ImageView pullToRefreshImage;

    /**
     * Typed AppProgressBar despite the field name; the type is fixed by the lookup in bind.
     */
    @NonNull
    public final AppProgressBar pullToRefreshProgressTextView;

    private CommonPullToRefreshHorizontalViewBinding(@NonNull View rootView,
                                                     @NonNull FrameLayout flInner,
                                                     @NonNull ImageView pullToRefreshImage,
                                                     @NonNull AppProgressBar pullToRefreshProgressTextView) {
        this.rootView = rootView;
        this.flInner = flInner;
        this.pullToRefreshImage = pullToRefreshImage;
        this.pullToRefreshProgressTextView = pullToRefreshProgressTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPullToRefreshHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @NonNull ViewGroup parent) {
        // The content is inflated directly into parent, so a null parent is rejected at once with
        // the message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout's content to parent. bind then receives parent, not a separate
        // layout root.
        inflater.inflate(R.layout.common_pull_to_refresh_horizontal_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonPullToRefreshHorizontalViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Checks run in this order: fl_inner, pull_to_refresh_image, then the progress bar.
            // The first null stops the checks, so only that ID is reported.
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

            // Reached only when all three views were found. The root is stored as a plain View
            // with no cast.
            return new CommonPullToRefreshHorizontalViewBinding(rootView, flInner, pullToRefreshImage,
                    pullToRefreshProgressTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a parent missing only the image yields the resource name of
        // R.id.pull_to_refresh_image in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
