/*
 * Holds the login instructions screen's web view and its included toolbar, both found by id under
 * a LinearLayout root. inflate creates the layout and calls bind. bind requires both views and
 * wraps the toolbar view in a CommonToolbarBinding, so callers reach the toolbar's children
 * through that nested binding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class LoginInstructionsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView loginInstructionsWebView;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private LoginInstructionsMainBinding(@NonNull LinearLayout rootView,
      @NonNull WebView loginInstructionsWebView, @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loginInstructionsWebView = loginInstructionsWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginInstructionsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginInstructionsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attaching happens afterwards, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.login_instructions_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginInstructionsMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception after the block names whichever view was
    // absent.
    missingId: {
      id = R.id.loginInstructionsWebView;
      WebView loginInstructionsWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginInstructionsWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only with a non-null toolbar view, which is then bound through
      // CommonToolbarBinding's own bind.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout, so a different root type throws ClassCastException.
      return new LoginInstructionsMainBinding((LinearLayout) rootView, loginInstructionsWebView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
