/*
 * Binds the common_single_tab_indicator layout: a RelativeLayout root with an AppRoundBadgeView
 * for a badge count, an ImageView and an AutoResizeTextView. The icon and title are found under
 * the platform IDs android.R.id.icon and android.R.id.title, not the app's own IDs. inflate builds
 * the tree unattached and attaches it only on request. bind then verifies all three children
 * before returning a holder.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppRoundBadgeView;
import com.alsavia.ui.common.component.AutoResizeTextView;

public final class CommonSingleTabIndicatorBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Badge view bound from the app's R.id.badgeCountTextView.
     */
    @NonNull
    public final AppRoundBadgeView badgeCountTextView;

    @NonNull
    public final ImageView icon;

    /**
     * Declared as AutoResizeTextView, so the view found under android.R.id.title must be of that
     * class.
     */
    @NonNull
    public final AutoResizeTextView title;

    private CommonSingleTabIndicatorBinding(@NonNull RelativeLayout rootView,
                                            @NonNull AppRoundBadgeView badgeCountTextView,
                                            @NonNull ImageView icon,
                                            @NonNull AutoResizeTextView title) {
        this.rootView = rootView;
        this.badgeCountTextView = badgeCountTextView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonSingleTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonSingleTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the RelativeLayout root is returned. parent, when given, only
        // supplies layout params here, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.common_single_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonSingleTabIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.badgeCountTextView;
            AppRoundBadgeView badgeCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (badgeCountTextView == null) {
                break missingId;
            }

            // A platform ID from android.R, so the layout must declare @android:id/icon. If the
            // view is missing, getResourceName reports a name in the android package.
            id = android.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = android.R.id.title;
            AutoResizeTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; binding any other view type
            // throws ClassCastException.
            return new CommonSingleTabIndicatorBinding((RelativeLayout) rootView, badgeCountTextView,
                    icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws with the first missing ID. For example, a layout without the title reports the
        // resource name of android.R.id.title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
