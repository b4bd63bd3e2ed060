/*
 * Holds typed references to a label and value row on a LinearLayout root: a label, a value text,
 * an arrow, and the inner row layout. inflate builds the layout unattached, optionally adds it to
 * the given parent, then binds the root. bind resolves the four children by id in fixed order and
 * throws, naming the first absent id.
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

public final class ProfileInfoLabelValueLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only exposed. Whether it is shown is left to the layout and the caller.
   */
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView textInputEditText;

  private ProfileInfoLabelValueLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView labelTextView,
      @NonNull LinearLayout rowLayout, @NonNull TextView textInputEditText) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.labelTextView = labelTextView;
    this.rowLayout = rowLayout;
    this.textInputEditText = textInputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInfoLabelValueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoLabelValueLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams. Attaching waits for the flag below.
    View root = inflater.inflate(R.layout.profile_info_label_value_layout, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoLabelValueLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The failure path below relies on id holding the last id tried, so each id is assigned before
    // its lookup.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // rowLayout is a child found by id, separate from the LinearLayout root returned by getRoot.
      id = R.id.rowLayout;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.textInputEditText;
      TextView textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root is cast directly, so a root of
      // another type throws ClassCastException.
      return new ProfileInfoLabelValueLayoutBinding((LinearLayout) rootView, arrowImageView,
          labelTextView, rowLayout, textInputEditText);
    }
    // Example: if only textInputEditText is absent, the first three lookups pass and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
