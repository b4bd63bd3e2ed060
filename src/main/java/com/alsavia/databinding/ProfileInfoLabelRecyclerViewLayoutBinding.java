/*
 * Holds typed references to a labelled list row on a LinearLayout root: a label, a RecyclerView of
 * values and a divider below. inflate builds the layout unattached, optionally adds it to the
 * given parent, then binds the root. bind resolves the four children by id in a fixed order, stops
 * at the first one missing and reports its resource name.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class ProfileInfoLabelRecyclerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomDividerView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout rowLayout;

  /**
   * Only the view is exposed. Nothing here sets an adapter or layout manager, so the caller must
   * set them before items can appear.
   */
  @NonNull
  public final RecyclerView valuesRecyclerView;

  private ProfileInfoLabelRecyclerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDividerView, @NonNull TextView labelTextView,
      @NonNull LinearLayout rowLayout, @NonNull RecyclerView valuesRecyclerView) {
    this.rootView = rootView;
    this.bottomDividerView = bottomDividerView;
    this.labelTextView = labelTextView;
    this.rowLayout = rowLayout;
    this.valuesRecyclerView = valuesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoLabelRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoLabelRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. Parent only supplies LayoutParams here, and
    // adding the view happens in the next step.
    View root = inflater.inflate(R.layout.profile_info_label_recycler_view_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoLabelRecyclerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so with several views absent, only the first one in that order
    // is named.
    missingId: {
      id = R.id.bottomDividerView;
      View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDividerView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView causes a ClassCastException instead of the
      // missing-view error.
      id = R.id.valuesRecyclerView;
      RecyclerView valuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (valuesRecyclerView == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, so every public field is non-null.
      return new ProfileInfoLabelRecyclerViewLayoutBinding((LinearLayout) rootView, bottomDividerView,
          labelTextView, rowLayout, valuesRecyclerView);
    }
    // Example: if valuesRecyclerView is the only one absent, id is still R.id.valuesRecyclerView
    // here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
