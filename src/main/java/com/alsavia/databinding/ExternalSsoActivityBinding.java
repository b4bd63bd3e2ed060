/*
 * Binds the external_sso_activity layout, whose RelativeLayout root holds a container frame and an
 * included toolbar. bind finds the container by id, reuses the root itself as rootLayout, and then
 * finds the toolbar's root view. It wraps that view by delegating to
 * CommonToolbarTransparentBinding.bind, so the nested layout's own required views must also be
 * present. A missing container or toolbar ends in a NullPointerException that names the id.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class ExternalSsoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  /**
   * This is the same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This is a nested binding built from the included toolbar view, so its fields reach the views
   * inside the include.
   */
  @NonNull
  public final CommonToolbarTransparentBinding transparentToolbar;

  private ExternalSsoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFrameLayout, @NonNull RelativeLayout rootLayout,
      @NonNull CommonToolbarTransparentBinding transparentToolbar) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.rootLayout = rootLayout;
    this.transparentToolbar = transparentToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalSsoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalSsoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the activity root and not the parent, which is
    // what bind needs. Attaching happens afterwards through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.external_sso_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalSsoActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds that view's id for the exception below.
    int id;
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      // The root is taken directly, because findChildViewById only searches below the root and
      // would never match it.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.transparentToolbar;
      View transparentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transparentToolbar == null) {
        break missingId;
      }
      // Any required view missing inside the toolbar makes this nested bind throw with that view's
      // id, not with transparentToolbar.
      CommonToolbarTransparentBinding binding_transparentToolbar = CommonToolbarTransparentBinding.bind(transparentToolbar);

      return new ExternalSsoActivityBinding((RelativeLayout) rootView, containerFrameLayout,
          rootLayout, binding_transparentToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
