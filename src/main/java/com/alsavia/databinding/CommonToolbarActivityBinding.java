/*
 * Holds typed references to the views of the common_toolbar_activity layout: a RelativeLayout
 * root, a FrameLayout container and an included toolbar wrapped in its own CommonToolbarBinding.
 * Both inflate overloads lead into bind, which looks each required child up by id and either
 * builds the binding or throws, naming the first missing id.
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

public final class CommonToolbarActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private CommonToolbarActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerFrameLayout, @NonNull RelativeLayout rootLayout,
      @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so layout params come from it, but never attaches here, so the
    // returned view is this layout's root rather than parent; attachToParent therefore needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.common_toolbar_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    // Any break leaves this block with id set to the lookup that failed; for example, a missing
    // toolbar leaves id at R.id.toolbar, and the message ends with its resource name in
    // package:type/entry form, such as ...:id/toolbar.
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new CommonToolbarActivityBinding((RelativeLayout) rootView, containerFrameLayout,
          rootLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
