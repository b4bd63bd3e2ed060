/*
 * Exposes the two views of the search_field_date_frag layout, a TextInputLayout and its
 * TextInputEditText. Static inflate builds the tree from R.layout.search_field_date_frag, and bind
 * wraps one that already exists. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which hand the
 * work to ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.alsavia.R;

/**
 * Binding for search_field_date_frag.
 */
public abstract class SearchFieldDateFragBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * A subclass passes the edit text and its layout, which are stored as given and never
   * reassigned.
   */
  protected SearchFieldDateFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static SearchFieldDateFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true, the tree is added to root. Otherwise root only gives layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldDateFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a component reach inflateInternal with
    // R.layout.search_field_date_frag.
    return ViewDataBinding.<SearchFieldDateFragBinding>inflateInternal(inflater, R.layout.search_field_date_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFieldDateFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldDateFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller gets a detached tree.
    return ViewDataBinding.<SearchFieldDateFragBinding>inflateInternal(inflater, R.layout.search_field_date_frag, null, false, component);
  }

  @NonNull
  public static SearchFieldDateFragBinding bind(@NonNull View view) {
    // Supplies the default component and delegates to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldDateFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a search_field_date_frag tree, and casts the binding that
    // ViewDataBinding.bind returns.
    return (SearchFieldDateFragBinding)bind(component, view, R.layout.search_field_date_frag);
  }
}
