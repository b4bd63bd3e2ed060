/*
 * Concrete binding for the off-market listing info layout that keeps one button in step with the
 * view model's listings. The constructor locates the views once: mapBindings fills a 20-slot
 * array, using sViewsWithIds for views found by id, while slots 0 and 1 hold the root and the
 * button. Each state change sets bits in mDirtyFlags under a lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the properties they cover.
 * Each binding pass registers the listings LiveData as observed field 0, so its later changes
 * arrive through onFieldChange.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;
import com.alsavia.ui.offmarketlisting.OffMarketMlsListingInfoViewModel;

public class OffMarketListingInfoFragmentBindingImpl extends OffMarketListingInfoFragmentBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
    // two views are not looked up by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.photoContainer, 2);
    sViewsWithIds.put(R.id.photoView, 3);
    sViewsWithIds.put(R.id.offMarketListingDetailsLayout, 4);
    sViewsWithIds.put(R.id.addressTextView, 5);
    sViewsWithIds.put(R.id.salePriceTextView, 6);
    sViewsWithIds.put(R.id.moreInfoTextView, 7);
    sViewsWithIds.put(R.id.ownerInfoFragment, 8);
    sViewsWithIds.put(R.id.locationInfoFragment, 9);
    sViewsWithIds.put(R.id.taxInfoFragment, 10);
    sViewsWithIds.put(R.id.characteristicInfoFragment, 11);
    sViewsWithIds.put(R.id.sellScoreFragment, 12);
    sViewsWithIds.put(R.id.estimatedValueInfoFragment, 13);
    sViewsWithIds.put(R.id.marketSaleInfoFragment, 14);
    sViewsWithIds.put(R.id.mortgageInfoFragment, 15);
    sViewsWithIds.put(R.id.saleHistoryInfoFragment, 16);
    sViewsWithIds.put(R.id.mortgageHistoryInfoFragment, 17);
    sViewsWithIds.put(R.id.unavailableTextView, 18);
    sViewsWithIds.put(R.id.progressBar, 19);
  }

  public OffMarketListingInfoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 is the slot count, indices 0 through 19; the highest used slot, 19, holds the progress
    // bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private OffMarketListingInfoFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of observed fields: the single listings LiveData, tracked as localFieldId 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[5]
        , (androidx.fragment.app.FragmentContainerView) bindings[11]
        , (androidx.fragment.app.FragmentContainerView) bindings[13]
        , (androidx.fragment.app.FragmentContainerView) bindings[9]
        , (androidx.fragment.app.FragmentContainerView) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (androidx.fragment.app.FragmentContainerView) bindings[17]
        , (androidx.fragment.app.FragmentContainerView) bindings[15]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.fragment.app.FragmentContainerView) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.alsavia.ui.common.component.AppProgressBar) bindings[19]
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (androidx.fragment.app.FragmentContainerView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (androidx.fragment.app.FragmentContainerView) bindings[12]
        , (androidx.fragment.app.FragmentContainerView) bindings[10]
        , (android.widget.TextView) bindings[18]
        );
    // Clears the tags on the two views that mapBindings located by tag rather than by id.
    this.mlsListingButton.setTag(null);
    this.rootScrollView.setTag(null);
    // Stores this binding on the root view's tag.
    setRootTag(root);
    // Forces the first pass to write every bound value, including the button color, which is
    // written only on a full refresh.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. On its own it passes both the 0x7 test and the 0x4 test in
        // executeBindings, so every bound property is rewritten. Assigning instead of OR-ing drops
        // earlier bits, and 0x4 already covers them.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.offMarketMlsListingInfoViewModel == variableId) {
      setOffMarketMlsListingInfoViewModel((OffMarketMlsListingInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, sets bit 0x2, notifies property observers, then schedules a pass. A null
   * model is accepted and leads to a listing count of 0.
   */
  public void setOffMarketMlsListingInfoViewModel(@Nullable OffMarketMlsListingInfoViewModel OffMarketMlsListingInfoViewModel) {
    this.mOffMarketMlsListingInfoViewModel = OffMarketMlsListingInfoViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.offMarketMlsListingInfoViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOffMarketMlsListingInfoViewModelListings((androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.listing.ListingSummary>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOffMarketMlsListingInfoViewModelListings(androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.listing.ListingSummary>> OffMarketMlsListingInfoViewModelListings, int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Returning true asks the base class to
    // schedule a rebind; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock, so a change that arrives during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String offMarketMlsListingInfoViewModelListingsSizeViewMlsListingJavaLangObjectR3int1 = null;
    androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.listing.ListingSummary>> OffMarketMlsListingInfoViewModelListings = null;
    int offMarketMlsListingInfoViewModelListingsSize = 0;
    boolean offMarketMlsListingInfoViewModelListingsSizeInt0 = false;
    java.util.List<com.quanelor.data.listing.ListingSummary> offMarketMlsListingInfoViewModelListingsValue = null;

    OffMarketMlsListingInfoViewModel offMarketMlsListingInfoViewModel = mOffMarketMlsListingInfoViewModel;
    boolean offMarketMlsListingInfoViewModelListingsSizeInt0MlsListingButtonAndroidBooleanFalseInt0 = false;

    // Any of the listings, model or full-refresh bits causes the button state to be recomputed
    // from scratch.
    if ((dirtyFlags & 0x7L) != 0) {
      // read offMarketMlsListingInfoViewModel.listings
      OffMarketMlsListingInfoViewModelListings = (offMarketMlsListingInfoViewModel != null) ? offMarketMlsListingInfoViewModel.getListings() : null;
      // Moves observation to the current LiveData, so replacing the model or its LiveData switches
      // which object is observed; null clears it.
      updateLiveDataRegistration(0, OffMarketMlsListingInfoViewModelListings);
      // read offMarketMlsListingInfoViewModel.listings.getValue()
      offMarketMlsListingInfoViewModelListingsValue = (OffMarketMlsListingInfoViewModelListings != null) ? OffMarketMlsListingInfoViewModelListings.getValue() : null;
      // read offMarketMlsListingInfoViewModel.listings.getValue().size()
      offMarketMlsListingInfoViewModelListingsSize = (offMarketMlsListingInfoViewModelListingsValue != null) ? offMarketMlsListingInfoViewModelListingsValue.size() : 0;
      // read String.format(getResources().getString(R.string.off_market_view_mls_listing), size)
      offMarketMlsListingInfoViewModelListingsSizeViewMlsListingJavaLangObjectR3int1 = String.format(mlsListingButton.getResources().getString(R.string.off_market_view_mls_listing), offMarketMlsListingInfoViewModelListingsSize);
      // read offMarketMlsListingInfoViewModel.listings.getValue().size() == 0
      offMarketMlsListingInfoViewModelListingsSizeInt0 = (offMarketMlsListingInfoViewModelListingsSize) == (0);
      if((dirtyFlags & 0x7L) != 0) {
        if(offMarketMlsListingInfoViewModelListingsSizeInt0) {
              dirtyFlags |= 0x10L;
        }
        else {
              dirtyFlags |= 0x8L;
        }
      }
      // read offMarketMlsListingInfoViewModel.listings.getValue().size() == 0 ? false : true
      offMarketMlsListingInfoViewModelListingsSizeInt0MlsListingButtonAndroidBooleanFalseInt0 = offMarketMlsListingInfoViewModelListingsSizeInt0 ? false : true;
    }
    // A null model, null LiveData or null list each give a size of 0, so the text is formatted
    // with 0 and the button is disabled. A list of 3 gives text formatted with 3 and an enabled
    // button.
    if ((dirtyFlags & 0x7L) != 0) {
      // Enabled only when the count is nonzero.
      this.mlsListingButton.setEnabled(offMarketMlsListingInfoViewModelListingsSizeInt0MlsListingButtonAndroidBooleanFalseInt0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mlsListingButton, offMarketMlsListingInfoViewModelListingsSizeViewMlsListingJavaLangObjectR3int1);
    }
    // The accent color is a constant, so it is applied only on a full refresh, such as the first
    // pass started from the constructor.
    if ((dirtyFlags & 0x4L) != 0) {
      com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.mlsListingButton, com.quanelor.data.AppColorTheme.ACCENT);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): offMarketMlsListingInfoViewModel.listings
      flag 1 (0x2L): offMarketMlsListingInfoViewModel
    flag mapping end*/
}
