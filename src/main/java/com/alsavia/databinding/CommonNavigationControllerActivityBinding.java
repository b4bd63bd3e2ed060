/*
 * Gives typed access to the common_navigation_controller_activity layout: a CoordinatorLayout root
 * and the RelativeLayout with ID bottomSheet inside it. inflate builds the tree, and bind checks
 * for the one required child. A holder therefore exists only when that child is present.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class CommonNavigationControllerActivityBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Looked up by R.id.bottomSheet beneath the root; it is non-null whenever a holder exists.
     */
    @NonNull
    public final RelativeLayout bottomSheet;

    private CommonNavigationControllerActivityBinding(@NonNull CoordinatorLayout rootView,
                                                      @NonNull RelativeLayout bottomSheet) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonNavigationControllerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonNavigationControllerActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // Passing false keeps inflate returning the CoordinatorLayout root instead of parent.
        // Attaching, when requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.common_navigation_controller_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static CommonNavigationControllerActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A single lookup guards the block, so any failure here is reported with the
            // bottomSheet ID.
            id = R.id.bottomSheet;
            RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }
            // The cast means bind must receive a CoordinatorLayout; any other root type throws
            // ClassCastException.
            return new CommonNavigationControllerActivityBinding((CoordinatorLayout) rootView, bottomSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
