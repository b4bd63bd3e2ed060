/*
 * View binding for the tips_web_frag layout, whose root is itself the WebView. Because of that,
 * rootView and tipsWebView refer to the same object, and bind does no ID lookup.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alsavia.R;

import java.util.Objects;

public final class TipsWebFragBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView tipsWebView;

  private TipsWebFragBinding(@NonNull WebView rootView, @NonNull WebView tipsWebView) {
    this.rootView = rootView;
    this.tipsWebView = tipsWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsWebFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsWebFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually. attachToParent set to true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.tips_web_frag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsWebFragBinding bind(@NonNull View rootView) {
    // Fails fast with NullPointerException whose message is "rootView" when no view is given.
    Objects.requireNonNull(rootView, "rootView");

    // The root doubles as the only named view. The cast throws ClassCastException if the root is
    // not a WebView.
    WebView tipsWebView = (WebView) rootView;

    return new TipsWebFragBinding((WebView) rootView, tipsWebView);
  }
}
