/*
 * Binding for the contact_edit_phone_item layout, holding seven typed view references and two
 * bindable variables: a PhoneNumber and a Boolean controlling the delete button. The setters for
 * both variables are abstract, so a subclass decides how a new value reaches the views, while the
 * getters here only return the stored protected fields. The static inflate and bind factories
 * follow the same pattern as the other bindings, ending in ViewDataBinding with
 * R.layout.contact_edit_phone_item.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quanelor.data.phone.PhoneNumber;
import com.alsavia.R;
import com.alsavia.ui.common.component.ExposedDropdownMenu;

public abstract class ContactEditPhoneItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final TextInputEditText extensionTextInputEditText;

  @NonNull
  public final TextInputLayout extensionTextInputLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextInputEditText phoneNumberTextInputEditText;

  @NonNull
  public final TextInputLayout phoneNumberTextInputLayout;

  @NonNull
  public final ExposedDropdownMenu phoneTypeExposedDropdownMenu;

  /**
   * Protected so the subclass setter can store the value; it stays null until setPhoneNumber is
   * called.
   */
  @Bindable
  protected PhoneNumber mPhoneNumber;

  /**
   * A boxed Boolean, so null is distinct from false; what the view does with null is up to the
   * subclass.
   */
  @Bindable
  protected Boolean mIsDeleteButtonVisible;

  /**
   * The views are positional and two pairs share a type (two TextInputEditText and two
   * TextInputLayout), so swapping them still compiles but binds the wrong field.
   */
  protected ContactEditPhoneItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteButton, TextInputEditText extensionTextInputEditText,
      TextInputLayout extensionTextInputLayout, LinearLayout linearLayout,
      TextInputEditText phoneNumberTextInputEditText, TextInputLayout phoneNumberTextInputLayout,
      ExposedDropdownMenu phoneTypeExposedDropdownMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.extensionTextInputEditText = extensionTextInputEditText;
    this.extensionTextInputLayout = extensionTextInputLayout;
    this.linearLayout = linearLayout;
    this.phoneNumberTextInputEditText = phoneNumberTextInputEditText;
    this.phoneNumberTextInputLayout = phoneNumberTextInputLayout;
    this.phoneTypeExposedDropdownMenu = phoneTypeExposedDropdownMenu;
  }

  /**
   * Abstract: the subclass stores the value and decides how it updates the views.
   */
  public abstract void setPhoneNumber(@Nullable PhoneNumber phoneNumber);

  @Nullable
  public PhoneNumber getPhoneNumber() {
    // Returns the stored field, which may be null before any value is set.
    return mPhoneNumber;
  }

  public abstract void setIsDeleteButtonVisible(@Nullable Boolean isDeleteButtonVisible);

  @Nullable
  public Boolean getIsDeleteButtonVisible() {
    // May return null, both before any value is set and when null was passed to the setter.
    return mIsDeleteButtonVisible;
  }

  @NonNull
  public static ContactEditPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches to parent only if attachToParent is true; otherwise parent only supplies layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ContactEditPhoneItemBinding>inflateInternal(inflater, R.layout.contact_edit_phone_item, parent, attachToParent, component);
  }

  @NonNull
  public static ContactEditPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToParent false.
    return ViewDataBinding.<ContactEditPhoneItemBinding>inflateInternal(inflater, R.layout.contact_edit_phone_item, null, false, component);
  }

  @NonNull
  public static ContactEditPhoneItemBinding bind(@NonNull View view) {
    // The view must be the root of this phone item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditPhoneItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type.
    return (ContactEditPhoneItemBinding)bind(component, view, R.layout.contact_edit_phone_item);
  }
}
