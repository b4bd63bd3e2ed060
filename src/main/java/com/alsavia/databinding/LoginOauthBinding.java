/*
 * Binds the login_oauth layout by plain view lookup. inflate creates the view tree, and bind finds
 * the WebView and the included toolbar by id, wrapping the toolbar in its own
 * CommonToolbarBinding. A missing view aborts with a NullPointerException naming its resource id.
 * Otherwise the root, which must be a ConstraintLayout, and both children are held in final
 * fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;

public final class LoginOauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView loginOAuthWebView;

  @NonNull
  public final CommonToolbarBinding toolbar;

  private LoginOauthBinding(@NonNull ConstraintLayout rootView, @NonNull WebView loginOAuthWebView,
      @NonNull CommonToolbarBinding toolbar) {
    this.rootView = rootView;
    this.loginOAuthWebView = loginOAuthWebView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout parameters. Attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_oauth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOauthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was searching
    // for, so the code after the block reports exactly that view.
    missingId: {
      id = R.id.loginOAuthWebView;
      WebView loginOAuthWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginOAuthWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      return new LoginOauthBinding((ConstraintLayout) rootView, loginOAuthWebView,
          binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
