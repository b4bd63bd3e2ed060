/*
 * Binds the listing_edit_frag layout, whose one exposed view is a RecyclerView, and offers static
 * factories that either inflate the layout or wrap a view already inflated from it. The factories
 * without a component argument look up DataBindingUtil's default component and forward to the
 * variants that take one, which do the work through ViewDataBinding. The subclass supplies the
 * view, so callers reach the list through editableFieldsRecyclerView once any factory returns.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.R;

public abstract class ListingEditFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView editableFieldsRecyclerView;

  /**
   * Called by the subclass with the view it looked up; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected ListingEditFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView editableFieldsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableFieldsRecyclerView = editableFieldsRecyclerView;
  }

  @NonNull
  public static ListingEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource under root and returns the binding that
    // DataBindingUtil creates for it; with attachToRoot false, the inflated view is not added to
    // root.
    return ViewDataBinding.<ListingEditFragBinding>inflateInternal(inflater, R.layout.listing_edit_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingEditFragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListingEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListingEditFragBinding>inflateInternal(inflater, R.layout.listing_edit_frag, null, false, component);
  }

  public static ListingEditFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListingEditFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view, and the result is
    // cast back to this type.
    return (ListingEditFragBinding)bind(component, view, R.layout.listing_edit_frag);
  }
}
