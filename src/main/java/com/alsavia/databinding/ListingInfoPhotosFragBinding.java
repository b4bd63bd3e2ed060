/*
 * Gives typed access to the views of the listing_info_photos_frag layout and to one
 * ListingInfoViewModel variable. Every static inflate and bind method ends in ViewDataBinding,
 * which inflates or walks the layout and returns a concrete subclass. That subclass passes the
 * views it found to the protected constructor, which keeps them in final fields. Callers read the
 * view fields directly and supply the model through setViewModel, whose body belongs to the
 * subclass. getViewModel only returns the field that body fills.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alsavia.ui.common.component.infiniteviewpager.InfiniteViewPager;
import com.alsavia.ui.listingInfo.ListingInfoViewModel;
import com.alsavia.ui.listingInfo.components.photolist.PhotoListViewHolder;

import com.alsavia.R;

/**
 * Binding for listing_info_photos_frag.
 */
public abstract class ListingInfoPhotosFragBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerTextView;

  @NonNull
  public final TextView pageNumberTextView;

  @NonNull
  public final ConstraintLayout photoContainer;

  @NonNull
  public final InfiniteViewPager photosViewPager;

  @NonNull
  public final PhotoListViewHolder summaryPhotoLayout;

  @Bindable
  protected ListingInfoViewModel mViewModel;

  protected ListingInfoPhotosFragBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerTextView, TextView pageNumberTextView,
      ConstraintLayout photoContainer, InfiniteViewPager photosViewPager,
      PhotoListViewHolder summaryPhotoLayout) {
    // The super constructor records the binding component, the root view and the number of
    // observable local fields before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTextView = bannerTextView;
    this.pageNumberTextView = pageNumberTextView;
    this.photoContainer = photoContainer;
    this.photosViewPager = photosViewPager;
    this.summaryPhotoLayout = summaryPhotoLayout;
  }

  /**
   * Only declared here, so how a new model is stored and rebound is decided by the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable ListingInfoViewModel viewModel);

  @Nullable
  public ListingInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListingInfoPhotosFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the app-wide default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoPhotosFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ListingInfoPhotosFragBinding>inflateInternal(inflater, R.layout.listing_info_photos_frag, root, attachToRoot, component);
  }

  @NonNull
  public static ListingInfoPhotosFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component routing as the other convenience overloads, here with no parent at
    // all.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoPhotosFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<ListingInfoPhotosFragBinding>inflateInternal(inflater, R.layout.listing_info_photos_frag, null, false, component);
  }

  @NonNull
  public static ListingInfoPhotosFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListingInfoPhotosFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree under the listing_info_photos_frag layout id and casts
    // the result to this type.
    return (ListingInfoPhotosFragBinding)bind(component, view, R.layout.listing_info_photos_frag);
  }
}
