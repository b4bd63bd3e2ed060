/*
 * Holds typed references to the views of the contact_edit_frag layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory
 * without a component argument forwards to its deprecated sibling with
 * DataBindingUtil.getDefaultComponent(), and that sibling calls ViewDataBinding.inflateInternal or
 * bind with R.layout.contact_edit_frag. A subclass locates the views and passes them to the
 * protected constructor, which stores each one in a final field, so no field is ever reassigned.
 * The class declares no bindable variables, so callers read and fill the form through these fields
 * directly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.common.component.ExposedDropdownMenu;

/**
 * Abstract so that the subclass, which knows where each view sits in the layout, supplies the
 * views, while callers only depend on this type.
 */
public abstract class ContactEditFragBinding extends ViewDataBinding {
  /**
   * Hosts a fragment for the addresses section, so addresses are not plain fields of this layout.
   */
  @NonNull
  public final FragmentContainerView addressesContainer;

  @NonNull
  public final ImageView addressesIconImageView;

  @NonNull
  public final TextInputEditText companyTextInputEditText;

  @NonNull
  public final TextInputLayout companyTextInputLayout;

  /**
   * Scrolling container for the form; progressBar is a separate view, so it does not scroll with
   * the content.
   */
  @NonNull
  public final NestedScrollView contentNestedScrollView;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout emailTextInputLayout;

  @NonNull
  public final TextInputEditText firstNameTextInputEditText;

  @NonNull
  public final TextInputLayout firstNameTextInputLayout;

  /**
   * Outlined wrapper around genderExposedDropdownMenu; the wrapper, not the menu, is what the
   * subclass recolours on each rebind.
   */
  @NonNull
  public final TextInputLayout genderExposedDropdownLayout;

  @NonNull
  public final ExposedDropdownMenu genderExposedDropdownMenu;

  @NonNull
  public final ImageView importantDatesIconImageView;

  @NonNull
  public final RelativeLayout importantDatesLayout;

  /**
   * Holds a variable number of rows for important dates, unlike the fixed text fields above.
   */
  @NonNull
  public final RecyclerView importantDatesRecyclerView;

  @NonNull
  public final TextInputLayout languageExposedDropdownLayout;

  @NonNull
  public final ExposedDropdownMenu languageExposedDropdownMenu;

  @NonNull
  public final TextInputEditText lastNameTextInputEditText;

  @NonNull
  public final TextInputLayout lastNameTextInputLayout;

  @NonNull
  public final ImageView phonesIconImageView;

  /**
   * Holds a variable number of phone rows; the row views come from an adapter, not from this
   * binding.
   */
  @NonNull
  public final RecyclerView phonesRecyclerView;

  @NonNull
  public final TextInputEditText professionalTitleTextInputEditText;

  @NonNull
  public final TextInputLayout professionalTitleTextInputLayout;

  @NonNull
  public final AppProgressBar progressBar;

  @NonNull
  public final ImageView userInfoIconImageView;

  @NonNull
  public final ImageView workIconImageView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Every view argument is positional and many share a type, so swapping two arguments
   * still compiles but binds the wrong view to a field.
   */
  protected ContactEditFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView addressesContainer, ImageView addressesIconImageView,
      TextInputEditText companyTextInputEditText, TextInputLayout companyTextInputLayout,
      NestedScrollView contentNestedScrollView, TextInputEditText emailTextInputEditText,
      TextInputLayout emailTextInputLayout, TextInputEditText firstNameTextInputEditText,
      TextInputLayout firstNameTextInputLayout, TextInputLayout genderExposedDropdownLayout,
      ExposedDropdownMenu genderExposedDropdownMenu, ImageView importantDatesIconImageView,
      RelativeLayout importantDatesLayout, RecyclerView importantDatesRecyclerView,
      TextInputLayout languageExposedDropdownLayout,
      ExposedDropdownMenu languageExposedDropdownMenu,
      TextInputEditText lastNameTextInputEditText, TextInputLayout lastNameTextInputLayout,
      ImageView phonesIconImageView, RecyclerView phonesRecyclerView,
      TextInputEditText professionalTitleTextInputEditText,
      TextInputLayout professionalTitleTextInputLayout, AppProgressBar progressBar,
      ImageView userInfoIconImageView, ImageView workIconImageView) {
    // Must run before the assignments because Java requires the superclass constructor first, and
    // it registers the root with the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressesContainer = addressesContainer;
    this.addressesIconImageView = addressesIconImageView;
    this.companyTextInputEditText = companyTextInputEditText;
    this.companyTextInputLayout = companyTextInputLayout;
    this.contentNestedScrollView = contentNestedScrollView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.emailTextInputLayout = emailTextInputLayout;
    this.firstNameTextInputEditText = firstNameTextInputEditText;
    this.firstNameTextInputLayout = firstNameTextInputLayout;
    this.genderExposedDropdownLayout = genderExposedDropdownLayout;
    this.genderExposedDropdownMenu = genderExposedDropdownMenu;
    this.importantDatesIconImageView = importantDatesIconImageView;
    this.importantDatesLayout = importantDatesLayout;
    this.importantDatesRecyclerView = importantDatesRecyclerView;
    this.languageExposedDropdownLayout = languageExposedDropdownLayout;
    this.languageExposedDropdownMenu = languageExposedDropdownMenu;
    this.lastNameTextInputEditText = lastNameTextInputEditText;
    this.lastNameTextInputLayout = lastNameTextInputLayout;
    this.phonesIconImageView = phonesIconImageView;
    this.phonesRecyclerView = phonesRecyclerView;
    this.professionalTitleTextInputEditText = professionalTitleTextInputEditText;
    this.professionalTitleTextInputLayout = professionalTitleTextInputLayout;
    this.progressBar = progressBar;
    this.userInfoIconImageView = userInfoIconImageView;
    this.workIconImageView = workIconImageView;
  }

  /**
   * The parent supplies layout parameters for the root; with attachToParent false the root is
   * returned without being added to parent.
   */
  @NonNull
  public static ContactEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null component means no custom binding component is used for adapters.
   */
  @NonNull
  @Deprecated
  public static ContactEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for this layout id, typed through the
    // explicit generic argument.
    return ViewDataBinding.<ContactEditFragBinding>inflateInternal(inflater, R.layout.contact_edit_frag, parent, attachToParent, component);
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container until it is added
   * somewhere.
   */
  @NonNull
  public static ContactEditFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached: the parent is null and attachToParent is false.
    return ViewDataBinding.<ContactEditFragBinding>inflateInternal(inflater, R.layout.contact_edit_frag, null, false, component);
  }

  /**
   * The view must be the root of a contact_edit_frag layout; binding any other layout's root fails
   * inside ViewDataBinding.bind.
   */
  @NonNull
  public static ContactEditFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContactEditFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here maps to a subclass of this type.
    return (ContactEditFragBinding)bind(component, view, R.layout.contact_edit_frag);
  }
}
