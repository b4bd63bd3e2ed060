/*
 * Holds direct references to the views of the autopost configuration dialog layout. The root is a
 * ScrollView, and its children are a TextView, a SwitchCompat, a TextInputEditText, a
 * TextInputLayout and a LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each required child by id and builds the holder only when all five are found;
 * otherwise it throws, naming the first id that was not found.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;

public final class SettingsSocialNetworkAutopostConfigDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView isActiveDescriptionTextView;

  @NonNull
  public final SwitchCompat isActiveSwitch;

  @NonNull
  public final TextInputEditText postTextTextInputEditText;

  @NonNull
  public final TextInputLayout postTextTextInputLayout;

  @NonNull
  public final LinearLayout rootLayout;

  private SettingsSocialNetworkAutopostConfigDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView isActiveDescriptionTextView, @NonNull SwitchCompat isActiveSwitch,
      @NonNull TextInputEditText postTextTextInputEditText,
      @NonNull TextInputLayout postTextTextInputLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.isActiveDescriptionTextView = isActiveDescriptionTextView;
    this.isActiveSwitch = isActiveSwitch;
    this.postTextTextInputEditText = postTextTextInputEditText;
    this.postTextTextInputLayout = postTextTextInputLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, so it is the outermost view to hand to a
    // dialog or parent.
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkAutopostConfigDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkAutopostConfigDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so bind always receives the
    // inflated root rather than the parent that inflate would return on attach; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.settings_social_network_autopost_config_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkAutopostConfigDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks to the shared error path below with id still holding the view that
    // was not found; reaching the return means all five children exist, and with several missing
    // only the first in this order is reported.
    missingId: {
      id = R.id.isActiveDescriptionTextView;
      TextView isActiveDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (isActiveDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.isActiveSwitch;
      SwitchCompat isActiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isActiveSwitch == null) {
        break missingId;
      }

      id = R.id.postTextTextInputEditText;
      TextInputEditText postTextTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (postTextTextInputEditText == null) {
        break missingId;
      }

      id = R.id.postTextTextInputLayout;
      TextInputLayout postTextTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postTextTextInputLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new SettingsSocialNetworkAutopostConfigDialogBinding((ScrollView) rootView,
          isActiveDescriptionTextView, isActiveSwitch, postTextTextInputEditText,
          postTextTextInputLayout, rootLayout);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // exception message names the absent entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
