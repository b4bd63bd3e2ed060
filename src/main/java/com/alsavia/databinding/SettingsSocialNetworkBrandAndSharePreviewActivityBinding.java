/*
 * Binds the brand and share preview screen: a LinearLayout root with an ImageView and an included
 * toolbar. The toolbar is exposed as its own CommonToolbarBinding rather than as a plain view.
 * Both inflate overloads end in bind, which finds both children by id and nests the toolbar
 * binding inside this one.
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

public final class SettingsSocialNetworkBrandAndSharePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoView;

  /**
   * Nested holder for the toolbar subtree; the toolbar's own child views are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  private SettingsSocialNetworkBrandAndSharePreviewActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView photoView, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSocialNetworkBrandAndSharePreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSocialNetworkBrandAndSharePreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view manually, so bind always receives the screen
    // root; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.settings_social_network_brand_and_share_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSocialNetworkBrandAndSharePreviewActivityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because its children are bound by CommonToolbarBinding.bind just
      // below; that call runs only after this null check, so a missing toolbar is reported under
      // this id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new SettingsSocialNetworkBrandAndSharePreviewActivityBinding((LinearLayout) rootView,
          photoView, binding_toolbar);
    }
    // Names the missing id, either the image or the toolbar, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
