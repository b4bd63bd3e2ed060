/*
 * Binds the common_transparent_actionbar_blank_activity layout: a RelativeLayout root, a
 * FrameLayout container and an included transparent toolbar that gets its own
 * CommonToolbarTransparentBinding. Inflation flows into bind, which resolves the container, casts
 * the root, then resolves the toolbar and delegates it, in that order; the first missing id ends
 * in a NullPointerException naming it.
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

public final class CommonTransparentActionbarBlankActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  /**
   * Same RelativeLayout instance as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Nested binding whose own fields point at the included toolbar view.
   */
  @NonNull
  public final CommonToolbarTransparentBinding transparentToolbar;

  private CommonTransparentActionbarBlankActivityBinding(@NonNull RelativeLayout rootView,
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
  public static CommonTransparentActionbarBlankActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTransparentActionbarBlankActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the returned view is this
    // layout's root; attach requests need a non-null parent.
    View root = inflater.inflate(R.layout.common_transparent_actionbar_blank_activity, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTransparentActionbarBlankActivityBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // id is updated before each lookup, so the exception after the block names the view that was
      // actually missing.
      id = R.id.transparentToolbar;
      View transparentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (transparentToolbar == null) {
        break missingId;
      }
      // The included view is passed on whole; the nested bind only null-checks it and casts it to
      // MaterialToolbar.
      CommonToolbarTransparentBinding binding_transparentToolbar = CommonToolbarTransparentBinding.bind(transparentToolbar);

      return new CommonTransparentActionbarBlankActivityBinding((RelativeLayout) rootView,
          containerFrameLayout, rootLayout, binding_transparentToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
