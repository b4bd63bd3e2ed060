/*
 * Holds direct references to the lead list screen's views: a RelativeLayout root containing an
 * empty-state TextView, a ListView of leads and an AppSwipeRefreshLayout. inflate builds the
 * layout and passes it to bind, which finds the three views by id in a fixed order. If one is
 * missing, bind throws a NullPointerException naming the first missing view.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppSwipeRefreshLayout;

public final class LeadListFragBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final ListView leadListView;

    @NonNull
    public final AppSwipeRefreshLayout swipeRefreshLayout;

    private LeadListFragBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyTextView,
                                @NonNull ListView leadListView, @NonNull AppSwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.leadListView = leadListView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeadListFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeadListFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attach is false here and the root is added afterwards, so bind gets the layout root;
        // with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.lead_list_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeadListFragBinding bind(@NonNull View rootView) {
        int id;
        // After a break, id still holds the lookup that failed; for example, a missing
        // leadListView leaves R.id.leadListView for the message.
        missingId:
        {
            id = R.id.emptyTextView;
            TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
            if (emptyTextView == null) {
                break missingId;
            }

            id = R.id.leadListView;
            ListView leadListView = ViewBindings.findChildViewById(rootView, id);
            if (leadListView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            AppSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new LeadListFragBinding((RelativeLayout) rootView, emptyTextView, leadListView,
                                           swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
