/*
 * Data binding for bottom_nav_notification_badge, exposing its TextView as notificationsBadge; it
 * declares no bindable variables. The static inflate and bind factories resolve the layout through
 * ViewDataBinding with the default component when none is given, and the framework supplies the
 * concrete instance.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;

public abstract class BottomNavNotificationBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView notificationsBadge;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the TextView arrives already found by the
   * concrete subclass.
   */
  protected BottomNavNotificationBadgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView notificationsBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationsBadge = notificationsBadge;
  }

  @NonNull
  public static BottomNavNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the badge is added to root as it is
    // inflated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNavNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomNavNotificationBadgeBinding>inflateInternal(inflater, R.layout.bottom_nav_notification_badge, root, attachToRoot, component);
  }

  @NonNull
  public static BottomNavNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the badge view is returned unattached, with no parent layout params
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNavNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomNavNotificationBadgeBinding>inflateInternal(inflater, R.layout.bottom_nav_notification_badge, null, false, component);
  }

  public static BottomNavNotificationBadgeBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of bottom_nav_notification_badge so the
    // layout id matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomNavNotificationBadgeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomNavNotificationBadgeBinding)bind(component, view, R.layout.bottom_nav_notification_badge);
  }
}
