/*
 * Binds the login_splash layout by plain view lookup. inflate creates the tree, and bind finds a
 * FrameLayout, an AppProgressBar and an ImageView by id, in that order, before wrapping them with
 * the RelativeLayout root. The first missing view stops the lookup and raises a
 * NullPointerException naming its resource id. A caller therefore gets either a binding with every
 * field set or an exception.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class LoginSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout getBrandingAccessCodeFrameLayout;

  @NonNull
  public final AppProgressBar loadingProgressBar;

  @NonNull
  public final ImageView splash;

  private LoginSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout getBrandingAccessCodeFrameLayout,
      @NonNull AppProgressBar loadingProgressBar, @NonNull ImageView splash) {
    this.rootView = rootView;
    this.getBrandingAccessCodeFrameLayout = getBrandingAccessCodeFrameLayout;
    this.loadingProgressBar = loadingProgressBar;
    this.splash = splash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only in the step below when
    // requested. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.login_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it pointing at the first view not
    // found. For example, if the progress bar is missing, the message names loadingProgressBar and
    // the splash image is never searched for.
    missingId: {
      id = R.id.getBrandingAccessCodeFrameLayout;
      FrameLayout getBrandingAccessCodeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (getBrandingAccessCodeFrameLayout == null) {
        break missingId;
      }

      id = R.id.loadingProgressBar;
      AppProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.splash;
      ImageView splash = ViewBindings.findChildViewById(rootView, id);
      if (splash == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new LoginSplashBinding((RelativeLayout) rootView, getBrandingAccessCodeFrameLayout,
          loadingProgressBar, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means any binding that is returned holds every view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
