/*
 * Pushes an AgentListingCountViewModel into its single LabelBadgeInfoLayout root: loading controls
 * progress bar visibility, the config's label becomes the label, and listingCount becomes the
 * badge count, plus a no-listing text when the count is zero. Dirty bits track what changed: 0x1
 * loading, 0x2 config, 0x4 listingCount, 0x8 a new view model, 0x10 a full invalidation. LiveData
 * callbacks and setViewModel set bits under the lock. executeBindings then snapshots and clears
 * them, reads again only the groups whose masks match, re-registers the three LiveData observers
 * and writes the results to the root.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.quanelor.data.agent.AgentListingConfig;
import com.alsavia.BR;
import com.alsavia.R;
import com.alsavia.ui.agent.listing.AgentListingCountViewModel;
import com.alsavia.ui.common.bindingadapter.LabelBadgeInfoLayoutBindingAdapterKt;
import com.alsavia.ui.profile.LabelBadgeInfoLayout;

public class AgentInfoListingsItemBindingImpl extends AgentInfoListingsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No id table is needed because the only mapped view is the root at index 0.
    sViewsWithIds = null;
  }
  @NonNull
  private final LabelBadgeInfoLayout mboundView0;

  public AgentInfoListingsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private AgentInfoListingsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local field slots: 0 for loading, 1 for config, 2 for listingCount, matching the
    // indices used with updateLiveDataRegistration and in onFieldChange.
    super(bindingComponent, root, 3
        , (LabelBadgeInfoLayout) bindings[0]
        );
    this.mboundView0 = (LabelBadgeInfoLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 appears in all three masks (0x19, 0x1a, 0x1c), so a full invalidation refreshes
        // loading, label and count together.
        mDirtyFlags = 0x10L;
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
    // Only BR.viewModel is accepted; any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((AgentListingCountViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AgentListingCountViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 also appears in every mask, so swapping the model rereads all three LiveData and moves
      // the observers to the new model's instances.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot a LiveData was registered under in executeBindings. Returning true
    // marks the binding for another rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLoading((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelConfig((LiveData<AgentListingConfig>) object, fieldId);
      case 2 :
        return onChangeViewModelListingCount((LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
    // Only a fieldId of BR._all sets the bit. Anything else returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelConfig(LiveData<AgentListingConfig> ViewModelConfig, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelListingCount(LiveData<java.lang.Integer> ViewModelListingCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so that a change arriving during this pass sets fresh
      // bits and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoadingGetValue = false;
    java.lang.String viewModelListingCountInt0Com_alsavia_R_string_common_no_listingViewModelListingCountGetValueInt0Object = null;
    java.lang.String viewModelConfigGetValueLabel = null;
    int viewModelListingCountGetValueSafeUnboxViewModelListingCountGetValue = 0;
    java.lang.Boolean viewModelLoadingGetValueJavaLangObjectNull = null;
    java.lang.Integer viewModelListingCountGetValueJavaLangObjectNull = null;
    AgentListingConfig viewModelConfigGetValueJavaLangObjectNull = null;
    boolean viewModelListingCountInt0 = false;
    LiveData<java.lang.Boolean> viewModelLoading = null;
    AgentListingCountViewModel viewModel = mViewModel;
    LiveData<AgentListingConfig> viewModelConfig = null;
    LiveData<java.lang.Integer> viewModelListingCount = null;
    java.lang.String viewModelListingCountInt0Com_alsavia_R_string_common_no_listing = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 = loading changed (0x1), new model (0x8) or full invalidation (0x10).
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.loading
          viewModelLoading = viewModel.getLoading();
        }
        // Registers even when the value is null, which drops the observer on any previous loading
        // LiveData.
        updateLiveDataRegistration(0, viewModelLoading);


        if (viewModelLoading != null) {
          // read viewModel.loading.getValue()
          viewModelLoadingGetValueJavaLangObjectNull = viewModelLoading.getValue();
        }

        // A null model, LiveData or value unboxes to false, which is then passed as the loading
        // flag.
        viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangObjectNull);
      }
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.config
          viewModelConfig = viewModel.getConfig();
        }
        updateLiveDataRegistration(1, viewModelConfig);


        if (viewModelConfig != null) {
          // read viewModel.config.getValue()
          viewModelConfigGetValueJavaLangObjectNull = viewModelConfig.getValue();
        }


        // The label stays null if the model, the LiveData or its current value is null.
        if (viewModelConfigGetValueJavaLangObjectNull != null) {
          // read viewModel.config.getValue().label
          viewModelConfigGetValueLabel = viewModelConfigGetValueJavaLangObjectNull.getLabel();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {

        if (viewModel != null) {
          // read viewModel.listingCount
          viewModelListingCount = viewModel.getListingCount();
        }
        updateLiveDataRegistration(2, viewModelListingCount);


        if (viewModelListingCount != null) {
          // read viewModel.listingCount.getValue()
          viewModelListingCountGetValueJavaLangObjectNull = viewModelListingCount.getValue();
        }

        // A missing count unboxes to 0, so it is handled exactly like an empty list.
        viewModelListingCountGetValueSafeUnboxViewModelListingCountGetValue = ViewDataBinding.safeUnbox(viewModelListingCountGetValueJavaLangObjectNull);


        // For example, a count of 0 gives true and a count of 5 gives false.
        viewModelListingCountInt0 = (viewModelListingCountGetValueSafeUnboxViewModelListingCountGetValue) == (0);
        if ((dirtyFlags & 0x1cL) != 0) {
          if (viewModelListingCountInt0) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }


        // At zero the value text is the common_no_listing resource run through String.format.
        // Otherwise it is empty; for example, a count of 3 shows badge 3 and an empty value.
        if (viewModelListingCountInt0) {
            // read @string/common_no_listing
            viewModelListingCountInt0Com_alsavia_R_string_common_no_listing = mboundView0.getResources().getString(R.string.common_no_listing);
            // read String.format(@string/common_no_listing)
            viewModelListingCountInt0Com_alsavia_R_string_common_no_listingViewModelListingCountGetValueInt0Object = java.lang.String.format(viewModelListingCountInt0Com_alsavia_R_string_common_no_listing);
        }
        else {
            viewModelListingCountInt0Com_alsavia_R_string_common_no_listingViewModelListingCountGetValueInt0Object = "";
        }
      }
    }
    // Each group writes only when its bits were set, so views whose inputs did not change are left
    // untouched.
    if ((dirtyFlags & 0x1cL) != 0) {

      this.mboundView0.setBadgeCount(viewModelListingCountGetValueSafeUnboxViewModelListingCountGetValue);
      this.mboundView0.setValue(viewModelListingCountInt0Com_alsavia_R_string_common_no_listingViewModelListingCountGetValueInt0Object);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      this.mboundView0.setLabel(viewModelConfigGetValueLabel);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // The loading flag goes through a binding adapter rather than a direct setter on the layout.
      LabelBadgeInfoLayoutBindingAdapterKt.progressBarVisibility(this.mboundView0, viewModelLoadingGetValue);
    }
  }
  /**
   * All bits set at start, so the first pass computes every group.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
