/*
 * Binds the listing_edit_text_frag layout, exposing a progress bar and a text input for the new
 * value, and provides static factories to inflate the layout or bind an existing view. The
 * overloads that use the default component delegate to the ones that take a component, which go
 * through ViewDataBinding with this layout id. Both fields are fixed at construction from views
 * the subclass finds.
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
import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;

public abstract class ListingEditTextFragBinding extends ViewDataBinding {
  @NonNull
  public final AppProgressBar loadingProgressBar;

  @NonNull
  public final TextInputEditText newValueTextInputEditText;

  /**
   * Receives the two views in alphabetical order of their field names: the progress bar first,
   * then the edit text.
   */
  protected ListingEditTextFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppProgressBar loadingProgressBar, TextInputEditText newValueTextInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.newValueTextInputEditText = newValueTextInputEditText;
  }

  @NonNull
  public static ListingEditTextFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditTextFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates listing_edit_text_frag with the given parent and attach flag and returns the
    // matching binding.
    return ViewDataBinding.<ListingEditTextFragBinding>inflateInternal(inflater, R.layout.listing_edit_text_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingEditTextFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Looks up the default component on each call rather than caching it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditTextFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving placement to the caller.
    return ViewDataBinding.<ListingEditTextFragBinding>inflateInternal(inflater, R.layout.listing_edit_text_frag, null, false, component);
  }

  public static ListingEditTextFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListingEditTextFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the component through to the library and casts the binding it returns.
    return (ListingEditTextFragBinding)bind(component, view, R.layout.listing_edit_text_frag);
  }
}
