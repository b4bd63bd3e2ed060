/*
 * Binds the listing photos layout to a ListingInfoViewModel and keeps the banner text in step with
 * the view model's listing summary. The constructor maps the inflated view tree into the typed
 * fields of its superclass. setViewModel and LiveData change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock on this, registers the summary LiveData as observed field 0, and hands the current summary
 * and view model to a banner adapter. Every read and write of mDirtyFlags happens inside that
 * lock.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.BR;
import com.alsavia.R;

public class ListingInfoPhotosFragBindingImpl extends ListingInfoPhotosFragBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views 2 to 4 are found by their ids and stored at these slots in the bindings array that
        // mapBindings fills; slots 0 and 1 have no entry here, and their tags are cleared in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photosViewPager, 2);
        sViewsWithIds.put(R.id.summaryPhotoLayout, 3);
        sViewsWithIds.put(R.id.pageNumberTextView, 4);
    }

    public ListingInfoPhotosFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, slots 0 to 4, and must cover every index used
        // here and in the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListingInfoPhotosFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is field 0, the
        // listing-summary LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alsavia.ui.common.component.infiniteviewpager.InfiniteViewPager) bindings[2]
            , (com.alsavia.ui.listingInfo.components.photolist.PhotoListViewHolder) bindings[3]
            );
        // Clearing the tags on these mapped views, then tagging the root with this binding, lets
        // later lookups find the binding from its root view.
        this.bannerTextView.setTag(null);
        this.photoContainer.setTag(null);
        setRootTag(root);
        // Marks all state dirty so the first pass runs executeBindings even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind; because executeBindings tests mask 0x7, this
                // single bit forces a re-read even when neither the view model nor the summary
                // changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id leaves state untouched and returns false, so the
    // caller learns this layout has no such variable.
    if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.listingInfo.ListingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alsavia.ui.listingInfo.ListingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new view model; the summary LiveData is then fetched again from it
            // and re-registered in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other local id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListingSummary((androidx.lifecycle.LiveData<com.quanelor.data.listing.ListingSummary>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListingSummary(androidx.lifecycle.LiveData<com.quanelor.data.listing.ListingSummary> ViewModelListingSummary, int fieldId) {
        // Only BR._all, the id for a whole-value change, sets bit 0x1 and returns true so a rebind
        // follows; other field ids are ignored.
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
        synchronized(this) {
            // Swapping the flags out under the lock means a change arriving during this pass sets
            // fresh bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanelor.data.listing.ListingSummary viewModelListingSummary = null;
        androidx.lifecycle.LiveData<com.quanelor.data.listing.ListingSummary> viewModelListingSummaryJavaLangObjectNull = null;
        com.alsavia.ui.listingInfo.ListingInfoViewModel viewModel = mViewModel;

        // Any of the three bits causes a full re-read; for example, flags 0x1 after a new summary
        // is emitted still call viewModel.getListingSummary() again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getListingSummary()
                    viewModelListingSummaryJavaLangObjectNull = viewModel.getListingSummary();
                }
                // Points observed field 0 at the current LiveData, dropping the observer on any
                // earlier one; with no view model it receives null and observation stops.
                updateLiveDataRegistration(0, viewModelListingSummaryJavaLangObjectNull);


                // The summary stays null when there is no view model or no LiveData, and the
                // adapter then receives null.
                if (viewModelListingSummaryJavaLangObjectNull != null) {
                    // read viewModel.getListingSummary().getValue()
                    viewModelListingSummary = viewModelListingSummaryJavaLangObjectNull.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask as the read step, so the banner adapter runs on every pass that
            // re-read the values, including passes where the summary or view model is null.
            com.alsavia.ui.common.bindingadapter.ListingBannerBindingAdapterKt.loadListingDetailBanner(this.bannerTextView, viewModelListingSummary, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.listingSummary
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
