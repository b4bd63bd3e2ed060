/*
 * Declares the address-editor row binding. It exposes nine public views: seven address text
 * fields, a delete button and a RelativeLayout, along with two bindable variables, an Address and
 * a nullable Boolean flag that governs the postal-code field. Both setters are abstract; the
 * implementing type stores the value, marks its own dirty bit and schedules a rebind. Every static
 * inflate and bind overload resolves to the contact_edit_address_item layout and uses the default
 * binding component unless one is passed in.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.quanelor.data.address.Address;
import com.alsavia.R;

public abstract class ContactEditAddressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText cityTextInputEditText;

  @NonNull
  public final TextInputEditText countryTextInputEditText;

  @NonNull
  public final ImageView deleteButton;

  /**
   * The implementing type fills this from slot 0 of the mapped views, which is the layout root.
   */
  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final TextInputEditText postalCodeTextInputEditText;

  @NonNull
  public final TextInputEditText provinceTextInputEditText;

  @NonNull
  public final TextInputEditText streetNumberTextInputEditText;

  @NonNull
  public final TextInputEditText streetTextInputEditText;

  @NonNull
  public final TextInputEditText streetUnitTextInputEditText;

  @Bindable
  protected Boolean mCanadianPostalCode;

  @Bindable
  protected Address mAddress;

  /**
   * The implementing type's casts must follow this parameter order exactly, because arguments are
   * matched by position and several share the TextInputEditText type, so a swap would still
   * compile.
   */
  protected ContactEditAddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText cityTextInputEditText, TextInputEditText countryTextInputEditText,
      ImageView deleteButton, RelativeLayout linearLayout,
      TextInputEditText postalCodeTextInputEditText, TextInputEditText provinceTextInputEditText,
      TextInputEditText streetNumberTextInputEditText, TextInputEditText streetTextInputEditText,
      TextInputEditText streetUnitTextInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTextInputEditText = cityTextInputEditText;
    this.countryTextInputEditText = countryTextInputEditText;
    this.deleteButton = deleteButton;
    this.linearLayout = linearLayout;
    this.postalCodeTextInputEditText = postalCodeTextInputEditText;
    this.provinceTextInputEditText = provinceTextInputEditText;
    this.streetNumberTextInputEditText = streetNumberTextInputEditText;
    this.streetTextInputEditText = streetTextInputEditText;
    this.streetUnitTextInputEditText = streetUnitTextInputEditText;
  }

  @Nullable
  public Boolean getCanadianPostalCode() {
    return mCanadianPostalCode;
  }

  public abstract void setCanadianPostalCode(@Nullable Boolean canadianPostalCode);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setAddress(@Nullable Address address);

  @NonNull
  public static ContactEditAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so the row is added to root only when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactEditAddressItemBinding>inflateInternal(inflater, R.layout.contact_edit_address_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContactEditAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller adds the returned root view.
    return ViewDataBinding.<ContactEditAddressItemBinding>inflateInternal(inflater, R.layout.contact_edit_address_item, null, false, component);
  }

  public static ContactEditAddressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactEditAddressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of view under the contact_edit_address_item layout id and
    // casts it to this type.
    return (ContactEditAddressItemBinding)bind(component, view, R.layout.contact_edit_address_item);
  }
}
