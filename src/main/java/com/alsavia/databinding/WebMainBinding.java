/*
 * Binds the web_main layout, a RelativeLayout root holding a loading progress bar, an included
 * toolbar and a WebView, into final fields so callers reach each view without lookups. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up each child by id in
 * a fixed order and wraps the toolbar view in its own CommonToolbarBinding. It fails with the
 * resource name of the first id it cannot find.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public final class WebMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppProgressBar progressBarLoading;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final WebView webWebView;

  private WebMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppProgressBar progressBarLoading, @NonNull CommonToolbarBinding toolbar,
      @NonNull WebView webWebView) {
    this.rootView = rootView;
    this.progressBarLoading = progressBarLoading;
    this.toolbar = toolbar;
    this.webWebView = webWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params for the root;
    // the attach itself is done by the explicit addView below.
    View root = inflater.inflate(R.layout.web_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progress_bar_loading;
      AppProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is handed to CommonToolbarBinding.bind, which builds the nested binding
      // exposed as the toolbar field and does its own id checks.
      CommonToolbarBinding binding_toolbar = CommonToolbarBinding.bind(toolbar);

      id = R.id.web_web_view;
      WebView webWebView = ViewBindings.findChildViewById(rootView, id);
      if (webWebView == null) {
        break missingId;
      }

      // The cast requires the root of web_main to be a RelativeLayout, since getRoot returns that
      // type.
      return new WebMainBinding((RelativeLayout) rootView, progressBarLoading, binding_toolbar,
          webWebView);
    }
    // id still holds the last id tried, which is the one that failed; for example, a missing
    // web_web_view puts that full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
