/*
 * Holds typed references to the six views of the login_network_problem layout and offers static
 * factories that create a binding for it. The inflate and bind overloads without a component
 * argument look up DataBindingUtil's default component. They then forward to the component-taking
 * overloads, which hand the layout id to ViewDataBinding's inflateInternal or bind. Those calls
 * build the concrete subclass, whose constructor fills these fields.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

public abstract class LoginNetworkProblemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout networkProblemImageLayout;

  @NonNull
  public final ImageView networkProblemImageView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView warningHeaderTextView;

  /**
   * Stores the views in the order the subclass passes them, and _localFieldCount goes to
   * ViewDataBinding unchanged. Reordering these parameters without changing the subclass's call
   * would put views in the wrong fields.
   */
  protected LoginNetworkProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonsLayout, Button closeButton, LinearLayout networkProblemImageLayout,
      ImageView networkProblemImageView, MaterialButton retryButton,
      TextView warningHeaderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.closeButton = closeButton;
    this.networkProblemImageLayout = networkProblemImageLayout;
    this.networkProblemImageView = networkProblemImageView;
    this.retryButton = retryButton;
    this.warningHeaderTextView = warningHeaderTextView;
  }

  @NonNull
  public static LoginNetworkProblemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginNetworkProblemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed even when attachToRoot is false, so the layout's parameters are resolved
    // against it. attachToRoot only decides whether the new view is also added to root.
    return ViewDataBinding.<LoginNetworkProblemBinding>inflateInternal(inflater, R.layout.login_network_problem, root, attachToRoot, component);
  }

  @NonNull
  public static LoginNetworkProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginNetworkProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root view is left unattached and the caller must add
    // it to a container.
    return ViewDataBinding.<LoginNetworkProblemBinding>inflateInternal(inflater, R.layout.login_network_problem, null, false, component);
  }

  public static LoginNetworkProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginNetworkProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from login_network_problem, since
    // ViewDataBinding's bind picks the binding class by that layout id.
    return (LoginNetworkProblemBinding)bind(component, view, R.layout.login_network_problem);
  }
}
