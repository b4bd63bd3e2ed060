/*
 * Exposes the web view and progress bar of listing_info_matrix_edit_fragment as fields and offers
 * static ways to get a binding, either by inflating that layout or by attaching to a view that is
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads that take the component explicitly.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.AppProgressBar;

import com.alsavia.R;

/**
 * Binding for listing_info_matrix_edit_fragment.
 */
public abstract class ListingInfoMatrixEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView matrixEditWebView;

  @NonNull
  public final AppProgressBar progressBar;

  /**
   * The subclass passes in the views it has mapped, and the local field count goes straight to
   * ViewDataBinding.
   */
  protected ListingInfoMatrixEditFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView matrixEditWebView, AppProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matrixEditWebView = matrixEditWebView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ListingInfoMatrixEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoMatrixEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding built for it; attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ListingInfoMatrixEditFragmentBinding>inflateInternal(inflater, R.layout.listing_info_matrix_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoMatrixEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoMatrixEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<ListingInfoMatrixEditFragmentBinding>inflateInternal(inflater, R.layout.listing_info_matrix_edit_fragment, null, false, component);
  }

  @NonNull
  public static ListingInfoMatrixEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoMatrixEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout's id and casts it to this type.
    return (ListingInfoMatrixEditFragmentBinding)bind(component, view, R.layout.listing_info_matrix_edit_fragment);
  }
}
