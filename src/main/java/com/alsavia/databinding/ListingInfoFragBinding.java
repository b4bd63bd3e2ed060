/*
 * Declares the view references and bindable state of the listing info screen, plus the static
 * entry points that create or attach its binding. Each inflate overload without a component fills
 * in DataBindingUtil.getDefaultComponent and reaches inflateInternal with the listing_info_frag
 * layout. bind does the same for a view that is already inflated. Three bindable variables
 * (orientation, view model and slide offset) live in protected fields that plain getters read,
 * while their setters stay abstract. The two toolbar fields are nested bindings rather than plain
 * views.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.R;
import com.alsavia.ui.listingInfo.ListingInfoViewModel;

public abstract class ListingInfoFragBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetHandle;

  @NonNull
  public final FrameLayout imagesContainer;

  @NonNull
  public final NestedScrollView leftListingInfoScrollView;

  /**
   * Binding of an included toolbar layout, so its own views are reached through it; the right
   * toolbar uses the same type.
   */
  @NonNull
  public final ListingInfoToolbarBinding leftListingInfoToolbar;

  @NonNull
  public final CardView listingCartContainer;

  @NonNull
  public final NestedScrollView listingInfoScrollView;

  @NonNull
  public final LinearLayoutCompat mainListingInfoContainer;

  @NonNull
  public final ListingInfoToolbarBinding rightListingInfoToolbar;

  /**
   * Boxed so it can hold null when no orientation has been given.
   */
  @Bindable
  protected Boolean mIsPortrait;

  @Bindable
  protected ListingInfoViewModel mViewModel;

  /**
   * Boxed float; getSlideOffset returns it unchanged, including null.
   */
  @Bindable
  protected Float mSlideOffset;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its tracking of observed fields, and the
   * views arrive already mapped and are stored as given.
   */
  protected ListingInfoFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomSheetHandle, FrameLayout imagesContainer,
      NestedScrollView leftListingInfoScrollView, ListingInfoToolbarBinding leftListingInfoToolbar,
      CardView listingCartContainer, NestedScrollView listingInfoScrollView,
      LinearLayoutCompat mainListingInfoContainer, ListingInfoToolbarBinding rightListingInfoToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHandle = bottomSheetHandle;
    this.imagesContainer = imagesContainer;
    this.leftListingInfoScrollView = leftListingInfoScrollView;
    this.leftListingInfoToolbar = leftListingInfoToolbar;
    this.listingCartContainer = listingCartContainer;
    this.listingInfoScrollView = listingInfoScrollView;
    this.mainListingInfoContainer = mainListingInfoContainer;
    this.rightListingInfoToolbar = rightListingInfoToolbar;
  }

  /**
   * Abstract, so storing the value is left to the implementing binding; getIsPortrait only returns
   * mIsPortrait.
   */
  public abstract void setIsPortrait(@Nullable Boolean isPortrait);

  @Nullable
  public Boolean getIsPortrait() {
    return mIsPortrait;
  }

  public abstract void setViewModel(@Nullable ListingInfoViewModel viewModel);

  @Nullable
  public ListingInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSlideOffset(@Nullable Float slideOffset);

  @Nullable
  public Float getSlideOffset() {
    return mSlideOffset;
  }

  @NonNull
  public static ListingInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListingInfoFragBinding>inflateInternal(inflater, R.layout.listing_info_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoFragBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached, because the overload below passes
    // null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  @NonNull
  public static ListingInfoFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListingInfoFragBinding>inflateInternal(inflater, R.layout.listing_info_frag, null, false, component);
  }

  public static ListingInfoFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * Android Data Binding framework.
   *
   * @deprecated This API is not meant for public use.
   */
  @Deprecated
  public static ListingInfoFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from listing_info_frag, whose id is passed for the
    // lookup.
    return (ListingInfoFragBinding)bind(component, view, R.layout.listing_info_frag);
  }
}
