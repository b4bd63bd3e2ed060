/*
 * Holds typed handles to the views of layout off_market_listing_info_fragment and one bindable
 * view model, and provides static factories that either inflate that layout or attach to a view
 * already inflated from it. Each factory passes that layout id to ViewDataBinding's
 * inflateInternal or bind and returns the concrete subclass, which fills these final fields from
 * its bindings array. Callers pass the view model to the abstract setter. The subclass stores it
 * in the protected field and schedules a rebind, and the getter reads that field back.
 */
package com.alsavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.alsavia.R;
import com.alsavia.ui.common.component.AppProgressBar;
import com.alsavia.ui.offmarketlisting.OffMarketMlsListingInfoViewModel;

public abstract class OffMarketListingInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final FragmentContainerView characteristicInfoFragment;

  @NonNull
  public final FragmentContainerView estimatedValueInfoFragment;

  @NonNull
  public final FragmentContainerView locationInfoFragment;

  @NonNull
  public final FragmentContainerView marketSaleInfoFragment;

  /**
   * The subclass writes to this view: its enabled state and text follow the number of listings in
   * the view model, and its color is set on each full refresh.
   */
  @NonNull
  public final MaterialButton mlsListingButton;

  @NonNull
  public final TextView moreInfoTextView;

  @NonNull
  public final FragmentContainerView mortgageHistoryInfoFragment;

  @NonNull
  public final FragmentContainerView mortgageInfoFragment;

  @NonNull
  public final LinearLayout offMarketListingDetailsLayout;

  @NonNull
  public final FragmentContainerView ownerInfoFragment;

  @NonNull
  public final MaterialCardView photoContainer;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final AppProgressBar progressBar;

  /**
   * Root of the layout; the subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final FragmentContainerView saleHistoryInfoFragment;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final FragmentContainerView sellScoreFragment;

  @NonNull
  public final FragmentContainerView taxInfoFragment;

  @NonNull
  public final TextView unavailableTextView;

  @Bindable
  protected OffMarketMlsListingInfoViewModel mOffMarketMlsListingInfoViewModel;

  /**
   * The subclass looks up and casts the views before passing them in. _localFieldCount is the
   * number of observable fields the subclass tracks and goes straight to ViewDataBinding.
   */
  protected OffMarketListingInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTextView,
      FragmentContainerView characteristicInfoFragment,
      FragmentContainerView estimatedValueInfoFragment,
      FragmentContainerView locationInfoFragment, FragmentContainerView marketSaleInfoFragment,
      MaterialButton mlsListingButton, TextView moreInfoTextView,
      FragmentContainerView mortgageHistoryInfoFragment,
      FragmentContainerView mortgageInfoFragment, LinearLayout offMarketListingDetailsLayout,
      FragmentContainerView ownerInfoFragment, MaterialCardView photoContainer,
      ImageView photoView, AppProgressBar progressBar, NestedScrollView rootScrollView,
      FragmentContainerView saleHistoryInfoFragment, TextView salePriceTextView,
      FragmentContainerView sellScoreFragment, FragmentContainerView taxInfoFragment,
      TextView unavailableTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = addressTextView;
    this.characteristicInfoFragment = characteristicInfoFragment;
    this.estimatedValueInfoFragment = estimatedValueInfoFragment;
    this.locationInfoFragment = locationInfoFragment;
    this.marketSaleInfoFragment = marketSaleInfoFragment;
    this.mlsListingButton = mlsListingButton;
    this.moreInfoTextView = moreInfoTextView;
    this.mortgageHistoryInfoFragment = mortgageHistoryInfoFragment;
    this.mortgageInfoFragment = mortgageInfoFragment;
    this.offMarketListingDetailsLayout = offMarketListingDetailsLayout;
    this.ownerInfoFragment = ownerInfoFragment;
    this.photoContainer = photoContainer;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.rootScrollView = rootScrollView;
    this.saleHistoryInfoFragment = saleHistoryInfoFragment;
    this.salePriceTextView = salePriceTextView;
    this.sellScoreFragment = sellScoreFragment;
    this.taxInfoFragment = taxInfoFragment;
    this.unavailableTextView = unavailableTextView;
  }

  /**
   * The subclass implementation also marks its state dirty and schedules a rebind, so the button
   * reflects the new model's listings.
   */
  public abstract void setOffMarketMlsListingInfoViewModel(
      @Nullable OffMarketMlsListingInfoViewModel offMarketMlsListingInfoViewModel);

  /**
   * Returns the model that was last set, or null if none has been set.
   */
  @Nullable
  public OffMarketMlsListingInfoViewModel getOffMarketMlsListingInfoViewModel() {
    return mOffMarketMlsListingInfoViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is false, the inflated view is not
   * added to root, and root only supplies layout parameters.
   */
  @NonNull
  public static OffMarketListingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; the non-deprecated overloads pass the
   * default component here.
   */
  @NonNull
  @Deprecated
  public static OffMarketListingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffMarketListingInfoFragmentBinding>inflateInternal(inflater, R.layout.off_market_listing_info_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as passing null and false.
   */
  @NonNull
  public static OffMarketListingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffMarketListingInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OffMarketListingInfoFragmentBinding>inflateInternal(inflater, R.layout.off_market_listing_info_fragment, null, false, component);
  }

  /**
   * Binds to a view already inflated from off_market_listing_info_fragment, using the default
   * component.
   */
  @NonNull
  public static OffMarketListingInfoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffMarketListingInfoFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OffMarketListingInfoFragmentBinding)bind(component, view, R.layout.off_market_listing_info_fragment);
  }
}
