/*
 * Binds one autopost setting row layout containing title, icon and content views, a SwitchCompat,
 * a RadioGroup, an AppCompatSeekBar and slideValueTextView. Both inflate overloads end in bind.
 * bind resolves eight children by id in a fixed order and throws on the first one absent. The
 * ninth reference, rowLayout, is the root LinearLayout itself.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class SettingsSocialNetworkAutopostItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Same object as rootView; bind takes it from the root rather than by id, so no layout id is
   * ever checked for it.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView slideValueTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleTextView;

  private SettingsSocialNetworkAutopostItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTextView, @NonNull ImageView iconImageView,
      @NonNull SwitchCompat onOffSwitch, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout rowLayout, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView slideValueTextView, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.iconImageView = iconImageView;
    this.onOffSwitch = onOffSwitch;
    this.radioGroup = radioGroup;
    this.rowLayout = rowLayout;
    this.seekBar = seekBar;
    this.slideValueTextView = slideValueTextView;
    this.titleLayout = titleLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkAutopostItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates detached, for callers such as adapters that attach or
    // position the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkAutopostItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the view is added manually below, so bind sees the row root;
    // a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.settings_social_network_autopost_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkAutopostItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups stop at the first null, so when several views are absent only the earliest in this
    // order is named, e.g. a missing contentTextView hides a missing seekBar.
    missingId: {
      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.onOffSwitch;
      SwitchCompat onOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Taken from the root between the radioGroup and seekBar lookups; id is not updated here, so
      // this step cannot raise the missing-view error, and a non-LinearLayout root fails with
      // ClassCastException instead.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slideValueTextView;
      TextView slideValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (slideValueTextView == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root cast repeats the one used for rowLayout, so both
      // fields hold the same view.
      return new SettingsSocialNetworkAutopostItemBinding((LinearLayout) rootView, contentTextView,
          iconImageView, onOffSwitch, radioGroup, rowLayout, seekBar, slideValueTextView,
          titleLayout, titleTextView);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
