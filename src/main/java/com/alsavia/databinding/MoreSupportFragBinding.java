/*
 * Holds the views of the more_support_frag layout as one binding object with no bindable
 * variables. The inflate and bind methods pass the layout id and a binding component to the data
 * binding library, which creates the concrete subclass. The shorter overloads supply the default
 * component. The constructor only stores the views it receives, so each field refers to the same
 * view for the binding's lifetime.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.alsavia.R;

public abstract class MoreSupportFragBinding extends ViewDataBinding {
  /**
   * This layout and the other views are plain references. Only the two buttons receive styling
   * during bindings.
   */
  @NonNull
  public final LinearLayout bottomButtonsLayout;

  @NonNull
  public final TextView businessHoursTextView;

  @NonNull
  public final MaterialButton callUsButton;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final MaterialButton sendFeedbackButton;

  @NonNull
  public final TextView weAreHereTextView;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments must arrive in this
   * parameter order, and the subclass passes them that way.
   */
  protected MoreSupportFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtonsLayout, TextView businessHoursTextView, MaterialButton callUsButton,
      ImageView headerImageView, TextView phoneNumberTextView, MaterialButton sendFeedbackButton,
      TextView weAreHereTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtonsLayout = bottomButtonsLayout;
    this.businessHoursTextView = businessHoursTextView;
    this.callUsButton = callUsButton;
    this.headerImageView = headerImageView;
    this.phoneNumberTextView = phoneNumberTextView;
    this.sendFeedbackButton = sendFeedbackButton;
    this.weAreHereTextView = weAreHereTextView;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root may be null and
   * the caller must add the view.
   */
  @NonNull
  public static MoreSupportFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.more_support_frag, root, attachToRoot, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static MoreSupportFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MoreSupportFragBinding>inflateInternal(inflater, R.layout.more_support_frag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not applied until the
   * view is placed in a parent.
   */
  @NonNull
  public static MoreSupportFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.more_support_frag, null, false, component)
   *     instead.
   */
  @NonNull
  @Deprecated
  public static MoreSupportFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreSupportFragBinding>inflateInternal(inflater, R.layout.more_support_frag, null, false, component);
  }

  /**
   * Binds an existing view inflated from more_support_frag, using the default component.
   */
  public static MoreSupportFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   *     instead.
   */
  @Deprecated
  public static MoreSupportFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The library selects the binding by layout id. The cast narrows its ViewDataBinding result to
    // this type.
    return (MoreSupportFragBinding)bind(component, view, R.layout.more_support_frag);
  }
}
