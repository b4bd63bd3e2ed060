/*
 * Abstract binding for search_field_lookup_frag. It exposes the layout's input layout and edit
 * text as final fields and offers static factories that return the concrete binding. The inflate
 * overloads build a new view tree from the layout resource, and the bind overloads wrap a tree
 * that was already inflated. Each overload without a component argument fills in DataBindingUtil's
 * default component and forwards to its deprecated twin, which does the work.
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
 * Binding for search_field_lookup_frag.
 */
public abstract class SearchFieldLookupFragBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped tree, so it points at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final TextInputEditText textInputEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The concrete subclass
   * passes 0.
   */
  protected SearchFieldLookupFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static SearchFieldLookupFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the app-wide default component. When attachToRoot is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldLookupFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.search_field_lookup_frag under root and builds the binding
    // registered for that layout id.
    return ViewDataBinding.<SearchFieldLookupFragBinding>inflateInternal(inflater, R.layout.search_field_lookup_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFieldLookupFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldLookupFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach set to false gives a root that belongs to no parent and takes no
    // layout params from one.
    return ViewDataBinding.<SearchFieldLookupFragBinding>inflateInternal(inflater, R.layout.search_field_lookup_frag, null, false, component);
  }

  @NonNull
  public static SearchFieldLookupFragBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldLookupFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which class to build for view, and the cast relies on
    // view coming from this layout.
    return (SearchFieldLookupFragBinding)bind(component, view, R.layout.search_field_lookup_frag);
  }
}
