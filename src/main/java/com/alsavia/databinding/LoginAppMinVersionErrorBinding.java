/*
 * Declares the views of the minimum-version error screen plus one bindable boolean, forceUpdate,
 * which the concrete subclass uses to decide which buttons show. Callers obtain an instance
 * through inflate or bind, then call setForceUpdate. getForceUpdate only reads the stored field.
 * The inflate and bind overloads pass R.layout.login_app_min_version_error to ViewDataBinding,
 * using DataBindingUtil's default component unless one is given.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alsavia.R;

public abstract class LoginAppMinVersionErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialCardView headerCard;

  @NonNull
  public final MaterialButton ignoreButton;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final TextView warningHeaderTextView;

  @Bindable
  protected boolean mForceUpdate;

  protected LoginAppMinVersionErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtonsLayout, MaterialButton closeButton,
      MaterialCardView headerCard, MaterialButton ignoreButton, MaterialButton updateButton,
      TextView warningHeaderTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.closeButton = closeButton;
    this.headerCard = headerCard;
    this.ignoreButton = ignoreButton;
    this.updateButton = updateButton;
    this.warningHeaderTextView = warningHeaderTextView;
  }

  /**
   * Kept abstract so the subclass can mark its dirty flag and schedule a rebind while storing the
   * value. Assigning mForceUpdate directly would skip the view update.
   */
  public abstract void setForceUpdate(boolean forceUpdate);

  /**
   * Returns the last value passed to setForceUpdate, or false before any call.
   */
  public boolean getForceUpdate() {
    return mForceUpdate;
  }

  @NonNull
  public static LoginAppMinVersionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAppMinVersionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library, which receives the attach flag along with root.
    return ViewDataBinding.<LoginAppMinVersionErrorBinding>inflateInternal(inflater, R.layout.login_app_min_version_error, root, attachToRoot, component);
  }

  @NonNull
  public static LoginAppMinVersionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAppMinVersionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginAppMinVersionErrorBinding>inflateInternal(inflater, R.layout.login_app_min_version_error, null, false, component);
  }

  @NonNull
  public static LoginAppMinVersionErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginAppMinVersionErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a login_app_min_version_error layout, since the layout id
    // passed here decides which binding class is built.
    return (LoginAppMinVersionErrorBinding)bind(component, view, R.layout.login_app_min_version_error);
  }
}
