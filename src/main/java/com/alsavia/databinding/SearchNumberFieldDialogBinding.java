/*
 * Gives typed access to the three views of search_number_field_dialog: a numeric TextInputEditText
 * with a decrement button and an increment button. The inflate and bind overloads all resolve
 * through ViewDataBinding with R.layout.search_number_field_dialog, and the shorter ones supply
 * DataBindingUtil's default component. The constructor is the only place the view fields are set.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.alsavia.R;

/**
 * Binding for search_number_field_dialog.
 */
public abstract class SearchNumberFieldDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button decrementButton;

  @NonNull
  public final Button incrementButton;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * Subclasses pass the found views in this parameter order, which is alphabetical by field name.
   */
  protected SearchNumberFieldDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button decrementButton, Button incrementButton,
      TextInputEditText textInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementButton = decrementButton;
    this.incrementButton = incrementButton;
    this.textInputEditText = textInputEditText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. Otherwise root, which may be null,
   * only lends layout parameters.
   */
  @NonNull
  public static SearchNumberFieldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNumberFieldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchNumberFieldDialogBinding>inflateInternal(inflater, R.layout.search_number_field_dialog, root, attachToRoot, component);
  }

  /**
   * With no parent, the root element's layout attributes are not turned into layout parameters
   * until the view is added to a container.
   */
  @NonNull
  public static SearchNumberFieldDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNumberFieldDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchNumberFieldDialogBinding>inflateInternal(inflater, R.layout.search_number_field_dialog, null, false, component);
  }

  /**
   * Expects a view inflated from search_number_field_dialog. The returned binding is cast to this
   * type.
   */
  @NonNull
  public static SearchNumberFieldDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNumberFieldDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchNumberFieldDialogBinding)bind(component, view, R.layout.search_number_field_dialog);
  }
}
