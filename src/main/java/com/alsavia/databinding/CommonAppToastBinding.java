/*
 * Declares the typed holder for the toast layout, exposing its one TextView as a final field set
 * at construction. Every inflate and bind overload reaches ViewDataBinding through
 * R.layout.common_app_toast. The overloads without a component fill it from
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take it as an argument.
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

/**
 * Binding for common_app_toast.
 */
public abstract class CommonAppToastBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the concrete
   * binding passes 0.
   */
  protected CommonAppToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static CommonAppToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAppToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned view itself.
    return ViewDataBinding.<CommonAppToastBinding>inflateInternal(inflater, R.layout.common_app_toast, root, attachToRoot, component);
  }

  @NonNull
  public static CommonAppToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAppToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<CommonAppToastBinding>inflateInternal(inflater, R.layout.common_app_toast, null, false, component);
  }

  @NonNull
  public static CommonAppToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonAppToastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper building a CommonAppToastBinding for this layout id.
    return (CommonAppToastBinding)bind(component, view, R.layout.common_app_toast);
  }
}
