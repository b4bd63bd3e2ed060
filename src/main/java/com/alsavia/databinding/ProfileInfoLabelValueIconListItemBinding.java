/*
 * Holds typed references to a list item on a LinearLayout root: a leading icon, a label, a value
 * text and an image for a secondary action. inflate builds the layout unattached, optionally adds
 * it to the given parent, then binds the root. bind finds the four children by id, in order, and
 * throws with the resource name of the first one it cannot find.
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

public final class ProfileInfoLabelValueIconListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, but nothing here sets its image, so the icon shown is whatever the layout
   * or caller sets.
   */
  @NonNull
  public final ImageView generalIconImageView;

  @NonNull
  public final TextView labelTextView;

  /**
   * Only exposed. No click handling is attached here, so any action must be wired up by the
   * caller.
   */
  @NonNull
  public final ImageView secondaryActionItemImageView;

  @NonNull
  public final TextView textInputEditText;

  private ProfileInfoLabelValueIconListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView generalIconImageView, @NonNull TextView labelTextView,
      @NonNull ImageView secondaryActionItemImageView, @NonNull TextView textInputEditText) {
    this.rootView = rootView;
    this.generalIconImageView = generalIconImageView;
    this.labelTextView = labelTextView;
    this.secondaryActionItemImageView = secondaryActionItemImageView;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoLabelValueIconListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless, unattached inflate. The root then gets no LayoutParams from its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoLabelValueIconListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. For rows created inside a list adapter, the caller passes
    // attachToParent false so the list adds the view itself.
    View root = inflater.inflate(R.layout.profile_info_label_value_icon_list_item, parent, false);
    // parent is assumed non-null whenever the flag is true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoLabelValueIconListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is recorded before its lookup, so the break leaves the failing id in place for the
    // message.
    missingId: {
      id = R.id.generalIconImageView;
      ImageView generalIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (generalIconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.secondaryActionItemImageView;
      ImageView secondaryActionItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionItemImageView == null) {
        break missingId;
      }

      // Declared as TextView, so a plain TextView or any subclass with this id passes.
      id = R.id.textInputEditText;
      TextView textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ProfileInfoLabelValueIconListItemBinding((LinearLayout) rootView,
          generalIconImageView, labelTextView, secondaryActionItemImageView, textInputEditText);
    }
    // The resource name is resolved only on the failure path, so successful binds pay no cost for
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
