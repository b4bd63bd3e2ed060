/*
 * Wraps the common_toolbar_transparent layout, whose root view is the MaterialToolbar exposed as
 * transparentToolbar; bind checks for null and casts, and the inflate overloads feed it newly
 * inflated views.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.alsavia.R;

public final class CommonToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final MaterialToolbar transparentToolbar;

  private CommonToolbarTransparentBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar transparentToolbar) {
    this.rootView = rootView;
    this.transparentToolbar = transparentToolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only; adding to it is done explicitly so bind gets the
    // toolbar, not the parent.
    View root = inflater.inflate(R.layout.common_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonToolbarTransparentBinding bind(@NonNull View rootView) {
    // Explicit null check, since the cast below would let a null through without an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialToolbar transparentToolbar = (MaterialToolbar) rootView;

    return new CommonToolbarTransparentBinding((MaterialToolbar) rootView, transparentToolbar);
  }
}
