/*
 * Declares the binding for the share screen's layout, which exposes a single RecyclerView of share
 * modes and has no bindable variables. Static inflate and bind overloads route to ViewDataBinding
 * with this layout's id, either with the default DataBindingComponent or with one passed as a
 * plain Object. The returned object is the concrete subclass chosen for that layout.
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

public abstract class ListingInfoShareFragBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shareModesListRecyclerView;

  /**
   * _localFieldCount is how many fields the subclass observes; ListingInfoShareFragBindingImpl
   * passes 0.
   */
  protected ListingInfoShareFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shareModesListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareModesListRecyclerView = shareModesListRecyclerView;
  }

  @NonNull
  public static ListingInfoShareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; with attachToRoot true the view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoShareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoShareFragBinding>inflateInternal(inflater, R.layout.listing_info_share_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoShareFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoShareFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListingInfoShareFragBinding>inflateInternal(inflater, R.layout.listing_info_share_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoShareFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoShareFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, because the binding class
    // is picked by layout id.
    return (ListingInfoShareFragBinding)bind(component, view, R.layout.listing_info_share_frag);
  }
}
