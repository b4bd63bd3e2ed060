/*
 * Binds the web_message_main layout, a RelativeLayout root with a message WebView and a progress
 * bar, into final fields. Both inflate overloads create the layout and pass the root to bind. bind
 * checks the WebView id first and then the progress bar id. It throws with the resource name of
 * the first one it does not find.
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

public final class WebMessageMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView messageWebView;

  @NonNull
  public final AppProgressBar progressBar;

  private WebMessageMainBinding(@NonNull RelativeLayout rootView, @NonNull WebView messageWebView,
      @NonNull AppProgressBar progressBar) {
    this.rootView = rootView;
    this.messageWebView = messageWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebMessageMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebMessageMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is set, the addView below attaches the root
    // after the parent has supplied its layout params.
    View root = inflater.inflate(R.layout.web_message_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebMessageMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageWebView;
      WebView messageWebView = ViewBindings.findChildViewById(rootView, id);
      if (messageWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      AppProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to RelativeLayout so getRoot can
      // return that type.
      return new WebMessageMainBinding((RelativeLayout) rootView, messageWebView, progressBar);
    }
    // id is the one whose lookup returned null, so if the WebView was found but the progress bar
    // was not, the message names the progressBar id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
