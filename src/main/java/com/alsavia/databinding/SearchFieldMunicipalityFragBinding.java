/*
 * Abstract binding for search_field_municipality_frag, which holds two input layouts with their
 * edit texts: one pair for municipality and one for area. It exposes those four views as final
 * fields and provides static inflate and bind factories. The factories without a component
 * argument pass DataBindingUtil's default component on to their deprecated twins. Those twins
 * either inflate the layout resource or wrap an existing view, and then return the concrete
 * binding.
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
 * Binding for search_field_municipality_frag.
 */
public abstract class SearchFieldMunicipalityFragBinding extends ViewDataBinding {
  /**
   * The four fields are set once in the constructor, in the parameter order area edit text, area
   * layout, municipality edit text, municipality layout.
   */
  @NonNull
  public final TextInputEditText areaTextInputEditText;

  @NonNull
  public final TextInputLayout areaTextInputLayout;

  @NonNull
  public final TextInputEditText municipalityTextInputEditText;

  @NonNull
  public final TextInputLayout municipalityTextInputLayout;

  /**
   * The concrete class fills these parameters from slots 4, 3, 2 and 1 respectively, so the
   * parameter order does not follow slot order.
   */
  protected SearchFieldMunicipalityFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText areaTextInputEditText,
      TextInputLayout areaTextInputLayout, TextInputEditText municipalityTextInputEditText,
      TextInputLayout municipalityTextInputLayout) {
    // Passes the watched-field count up to ViewDataBinding. The subclass gives 0, since nothing
    // here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.areaTextInputEditText = areaTextInputEditText;
    this.areaTextInputLayout = areaTextInputLayout;
    this.municipalityTextInputEditText = municipalityTextInputEditText;
    this.municipalityTextInputLayout = municipalityTextInputLayout;
  }

  @NonNull
  public static SearchFieldMunicipalityFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The view is added to root only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldMunicipalityFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.search_field_municipality_frag and returns the binding tied to that layout
    // id.
    return ViewDataBinding.<SearchFieldMunicipalityFragBinding>inflateInternal(inflater, R.layout.search_field_municipality_frag, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFieldMunicipalityFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldMunicipalityFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because root is null and attach is false, the root gets no parent layout params.
    return ViewDataBinding.<SearchFieldMunicipalityFragBinding>inflateInternal(inflater, R.layout.search_field_municipality_frag, null, false, component);
  }

  @NonNull
  public static SearchFieldMunicipalityFragBinding bind(@NonNull View view) {
    // For a view tree already built from this layout, fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFieldMunicipalityFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is chosen by R.layout.search_field_municipality_frag.
    return (SearchFieldMunicipalityFragBinding)bind(component, view, R.layout.search_field_municipality_frag);
  }
}
