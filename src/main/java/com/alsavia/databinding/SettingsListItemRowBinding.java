/*
 * Wraps the settings_list_item_row layout with view binding and no data binding. The inflate
 * methods create the row and always end in bind. bind looks up eight child views by id and throws
 * a NullPointerException naming the first id it cannot find. The root view itself serves as both
 * rootView and rowLayout. All fields are final, so a binding is fixed to one view tree.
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

public final class SettingsListItemRowBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only way in, and only after every child view was found.
   */
  private SettingsListItemRowBinding(@NonNull LinearLayout rootView,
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
  public static SettingsListItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned unattached, and the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds to parent by hand, so root is the row and not the
    // parent; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_list_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListItemRowBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this labeled block to the throw below; when every view is
    // found, the block returns instead.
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

      // Takes the root itself with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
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

      return new SettingsListItemRowBinding((LinearLayout) rootView, contentTextView, iconImageView,
          onOffSwitch, radioGroup, rowLayout, seekBar, slideValueTextView, titleLayout,
          titleTextView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
