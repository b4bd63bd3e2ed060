/*
 * Binds the help screen layout: a LinearLayout root, which doubles as rootLayout, and one
 * ImageView inside it. Both inflate overloads inflate the layout and pass the view to bind. bind
 * finds the image by id and throws with the id's resource name if it is absent.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class SettingsSocialNetworkAutopostConfigHelpActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView helpContentImageView;

  @NonNull
  public final LinearLayout rootLayout;

  private SettingsSocialNetworkAutopostConfigHelpActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView helpContentImageView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.helpContentImageView = helpContentImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkAutopostConfigHelpActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not applied against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkAutopostConfigHelpActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_social_network_autopost_config_help_activity, parent, false);
    // Attaching happens only after inflation, so bind gets the inflated root; a true flag with a
    // null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkAutopostConfigHelpActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.helpContentImageView;
      ImageView helpContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpContentImageView == null) {
        break missingId;
      }

      // rootLayout is not looked up by id: it is the root view itself, so rootView and rootLayout
      // are one object, and the cast fails unless the root is a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new SettingsSocialNetworkAutopostConfigHelpActivityBinding((LinearLayout) rootView,
          helpContentImageView, rootLayout);
    }
    // Reached only when the image lookup failed; the resource name makes the message point at the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
