/*
 * Holds typed references to a RelativeLayout screen root with a content FrameLayout and a loading
 * progress bar. inflate builds the layout unattached, optionally adds it to the given parent, and
 * binds the root. bind looks up only the two children by id. The third field, rootLayout, is the
 * root view itself.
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
import com.alsavia.ui.common.component.AppProgressBar;

public final class ProfileInformationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrameLayout;

  @NonNull
  public final AppProgressBar loadingProgressBar;

  /**
   * The same object as rootView, exposed as its own field, so rootLayout and getRoot() always
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ProfileInformationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrameLayout, @NonNull AppProgressBar loadingProgressBar,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.contentFrameLayout = contentFrameLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInformationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached. The root is left for the caller to add or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInformationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies LayoutParams only. Adding the view depends on attachToParent.
    View root = inflater.inflate(R.layout.profile_information_activity, parent, false);
    // A true flag with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInformationActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only two lookups can fail, so the error below can name only contentFrameLayout or
    // loadingProgressBar.
    missingId: {
      id = R.id.contentFrameLayout;
      FrameLayout contentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentFrameLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      AppProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      // Taken from the root by cast, with no id lookup, so it can never be reported missing. A
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ProfileInformationActivityBinding((RelativeLayout) rootView, contentFrameLayout,
          loadingProgressBar, rootLayout);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
