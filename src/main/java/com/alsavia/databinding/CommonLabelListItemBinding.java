/*
 * Holds typed references to the label TextView and the AppProgressBar inside the
 * common_label_list_item layout, whose root is a LinearLayout. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each required child by ID and returns a
 * holder only when both are found. Callers then reach the views through the public fields or
 * getRoot.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class CommonLabelListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final AppProgressBar progressBar;

    private CommonLabelListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelTextView,
                                       @NonNull AppProgressBar progressBar) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLabelListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached. With no parent, the layout root gets no layout params from a
        // container and is added nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLabelListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false so the inflater returns the layout root itself rather
        // than parent, which bind needs. Attaching is done by hand on the next lines; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.common_label_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLabelListItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When a lookup returns null, the break jumps past
        // the block with id still set to the failing ID, ready for the error message.
        int id;
        missingId:
        {
            id = R.id.labelTextView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            AppProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; binding a view of another type
            // throws ClassCastException here.
            return new CommonLabelListItemBinding((LinearLayout) rootView, labelTextView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view. For example, a tree that has labelTextView but no
        // progressBar yields the resource name of R.id.progressBar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
