/*
 * Holds typed references to one label row built on a LinearLayout root: a label, a value text, an
 * arrow, a round badge and a progress bar. inflate builds the layout unattached, optionally adds
 * it to the given parent, and then hands the root to bind. bind resolves the six children by id in
 * a fixed order. It either returns a holder with all six views or throws, naming the first id that
 * is absent.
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
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.AppRoundBadgeView;

public final class ProfileInfoLabelBadgeLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it. A layout with any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final AppProgressBar badgeProgressBar;

  @NonNull
  public final AppRoundBadgeView badgeView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final LinearLayout rowLayout;

  /**
   * Declared as TextView, so any TextView subclass with this id satisfies the lookup.
   */
  @NonNull
  public final TextView textInputEditText;

  private ProfileInfoLabelBadgeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull AppProgressBar badgeProgressBar,
      @NonNull AppRoundBadgeView badgeView, @NonNull TextView labelTextView,
      @NonNull LinearLayout rowLayout, @NonNull TextView textInputEditText) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.badgeProgressBar = badgeProgressBar;
    this.badgeView = badgeView;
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
  public static ProfileInfoLabelBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInfoLabelBadgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply LayoutParams for the root, while
    // the decision to add it is left to the flag below.
    View root = inflater.inflate(R.layout.profile_info_label_badge_layout, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInfoLabelBadgeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labeled block. The first null lookup jumps past the return, and the id recorded last names
    // the missing view.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // A view with this id that is not an AppProgressBar fails with ClassCastException here, not
      // with the missing-view message.
      id = R.id.badgeProgressBar;
      AppProgressBar badgeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (badgeProgressBar == null) {
        break missingId;
      }

      id = R.id.badgeView;
      AppRoundBadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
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

      id = R.id.textInputEditText;
      TextView textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The root itself is not looked up. It is cast directly, and it also serves as getRoot.
      return new ProfileInfoLabelBadgeLayoutBinding((LinearLayout) rootView, arrowImageView,
          badgeProgressBar, badgeView, labelTextView, rowLayout, textInputEditText);
    }
    // The message gives the resource name of the id held at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
