/*
 * Holds typed references to the three views of the contact_edit_important_date_item layout: the
 * date text field, its outlined wrapper and the root RelativeLayout. Static factories inflate that
 * layout or bind an existing root. As with the other bindings, each overload without a component
 * adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated sibling, which passes
 * R.layout.contact_edit_important_date_item to ViewDataBinding.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;

public abstract class ContactEditImportantDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText dateTextInputEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The subclass passes the views in this exact order; the first two share no type, but a
   * mismatched order would still bind the wrong view at runtime.
   */
  protected ContactEditImportantDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText dateTextInputEditText,
      TextInputLayout dateTextInputLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextInputEditText = dateTextInputEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToParent false, the row is returned unattached, which suits a container that adds
   * rows itself.
   */
  @NonNull
  public static ContactEditImportantDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditImportantDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContactEditImportantDateItemBinding>inflateInternal(inflater, R.layout.contact_edit_important_date_item, parent, attachToParent, component);
  }

  @NonNull
  public static ContactEditImportantDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditImportantDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToParent false.
    return ViewDataBinding.<ContactEditImportantDateItemBinding>inflateInternal(inflater, R.layout.contact_edit_important_date_item, null, false, component);
  }

  /**
   * The view must be the root of this item layout, or ViewDataBinding.bind fails.
   */
  @NonNull
  public static ContactEditImportantDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditImportantDateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (ContactEditImportantDateItemBinding)bind(component, view, R.layout.contact_edit_important_date_item);
  }
}
