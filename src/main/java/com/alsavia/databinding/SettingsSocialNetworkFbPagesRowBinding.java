/*
 * Binds a page row layout. It holds a CircleImageView inside a RelativeLayout, a
 * HalfCircleImageView, name and likes text views, and an auto-publish LinearLayout with a switch
 * and a text view. Callers either inflate the row, optionally into a parent, or pass an existing
 * row view to bind. Either way, bind resolves the eight children by id and casts the root to
 * LinearLayout.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.HalfCircleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsSocialNetworkFbPagesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoPublishLayout;

  @NonNull
  public final SwitchCompat autoPublishSwitch;

  @NonNull
  public final TextView autoPublishTextView;

  @NonNull
  public final TextView likesTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Typed as the library CircleImageView, so the layout must use that class for this id;
   * findChildViewById's result is cast on assignment and any other class fails with
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView pictureImageView;

  @NonNull
  public final RelativeLayout pictureLayout;

  /**
   * Uses the app's own HalfCircleImageView component; the same type rule as the picture applies to
   * this id.
   */
  @NonNull
  public final HalfCircleImageView statusImageView;

  private SettingsSocialNetworkFbPagesRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoPublishLayout, @NonNull SwitchCompat autoPublishSwitch,
      @NonNull TextView autoPublishTextView, @NonNull TextView likesTextView,
      @NonNull TextView nameTextView, @NonNull CircleImageView pictureImageView,
      @NonNull RelativeLayout pictureLayout, @NonNull HalfCircleImageView statusImageView) {
    this.rootView = rootView;
    this.autoPublishLayout = autoPublishLayout;
    this.autoPublishSwitch = autoPublishSwitch;
    this.autoPublishTextView = autoPublishTextView;
    this.likesTextView = likesTextView;
    this.nameTextView = nameTextView;
    this.pictureImageView = pictureImageView;
    this.pictureLayout = pictureLayout;
    this.statusImageView = statusImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkFbPagesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, typically for a row whose container adds it later; the root's layout
    // parameters are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkFbPagesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind works on the row root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_social_network_fb_pages_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkFbPagesRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and the first null breaks out, so only the earliest missing view,
    // e.g. autoPublishLayout before likesTextView, appears in the message.
    missingId: {
      id = R.id.autoPublishLayout;
      LinearLayout autoPublishLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPublishLayout == null) {
        break missingId;
      }

      id = R.id.autoPublishSwitch;
      SwitchCompat autoPublishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoPublishSwitch == null) {
        break missingId;
      }

      id = R.id.autoPublishTextView;
      TextView autoPublishTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoPublishTextView == null) {
        break missingId;
      }

      id = R.id.likesTextView;
      TextView likesTextView = ViewBindings.findChildViewById(rootView, id);
      if (likesTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.pictureImageView;
      CircleImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      id = R.id.pictureLayout;
      RelativeLayout pictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureLayout == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      HalfCircleImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast requires a LinearLayout row root.
      return new SettingsSocialNetworkFbPagesRowBinding((LinearLayout) rootView, autoPublishLayout,
          autoPublishSwitch, autoPublishTextView, likesTextView, nameTextView, pictureImageView,
          pictureLayout, statusImageView);
    }
    // id still holds the lookup that failed, converted to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
