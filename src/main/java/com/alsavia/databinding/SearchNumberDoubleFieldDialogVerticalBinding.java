/*
 * Gives typed access to the views of search_number_double_field_dialog_vertical. There are two
 * numeric entry rows, minimum and maximum, and each has a TextInputLayout, a TextInputEditText,
 * and increment and decrement buttons. Every inflate and bind method ends in ViewDataBinding with
 * R.layout.search_number_double_field_dialog_vertical. The shorter overloads supply
 * DataBindingUtil's default component. The eight view fields are final and set only by the
 * constructor.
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
import com.google.android.material.textfield.TextInputLayout;

import com.alsavia.R;

/**
 * Binding for search_number_double_field_dialog_vertical.
 */
public abstract class SearchNumberDoubleFieldDialogVerticalBinding extends ViewDataBinding {
  @NonNull
  public final Button decrementMaximumButton;

  @NonNull
  public final Button decrementMinimumButton;

  @NonNull
  public final Button incrementMaximumButton;

  @NonNull
  public final Button incrementMinimumButton;

  @NonNull
  public final TextInputEditText maximumTextInputEditText;

  @NonNull
  public final TextInputLayout maximumTextInputLayout;

  @NonNull
  public final TextInputEditText minimumTextInputEditText;

  @NonNull
  public final TextInputLayout minimumTextInputLayout;

  /**
   * Parameters are alphabetical by field name, so the maximum-row views come before the
   * minimum-row ones. Subclasses must pass the found views in exactly this order, or a field
   * receives the wrong widget.
   */
  protected SearchNumberDoubleFieldDialogVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button decrementMaximumButton, Button decrementMinimumButton,
      Button incrementMaximumButton, Button incrementMinimumButton,
      TextInputEditText maximumTextInputEditText, TextInputLayout maximumTextInputLayout,
      TextInputEditText minimumTextInputEditText, TextInputLayout minimumTextInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementMaximumButton = decrementMaximumButton;
    this.decrementMinimumButton = decrementMinimumButton;
    this.incrementMaximumButton = incrementMaximumButton;
    this.incrementMinimumButton = incrementMinimumButton;
    this.maximumTextInputEditText = maximumTextInputEditText;
    this.maximumTextInputLayout = maximumTextInputLayout;
    this.minimumTextInputEditText = minimumTextInputEditText;
    this.minimumTextInputLayout = minimumTextInputLayout;
  }

  /**
   * With attachToRoot false the new tree is returned unattached, and root only supplies layout
   * parameters. With true it is also added to root.
   */
  @NonNull
  public static SearchNumberDoubleFieldDialogVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The component is handed to ViewDataBinding.inflateInternal, while the
   * three-argument form passes the default one.
   */
  @NonNull
  @Deprecated
  public static SearchNumberDoubleFieldDialogVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchNumberDoubleFieldDialogVerticalBinding>inflateInternal(inflater, R.layout.search_number_double_field_dialog_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment. Because there is no parent, the root element's
   * layout attributes are not turned into layout parameters here.
   */
  @NonNull
  public static SearchNumberDoubleFieldDialogVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNumberDoubleFieldDialogVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SearchNumberDoubleFieldDialogVerticalBinding>inflateInternal(inflater, R.layout.search_number_double_field_dialog_vertical, null, false, component);
  }

  /**
   * Binds an existing view, which must come from this layout. The result is cast to this type.
   */
  @NonNull
  public static SearchNumberDoubleFieldDialogVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchNumberDoubleFieldDialogVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchNumberDoubleFieldDialogVerticalBinding)bind(component, view, R.layout.search_number_double_field_dialog_vertical);
  }
}
