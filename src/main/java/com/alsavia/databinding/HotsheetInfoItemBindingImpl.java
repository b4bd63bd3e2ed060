/*
 * Binds one hotsheet entry to a row. The entry's type picks the icon and label, and its count
 * drives a count text and a progress indicator that also take highestCount. The view model's
 * loading LiveData swaps the count text for a spinner. Setters store a variable, OR a bit into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and reruns
 * only the view updates whose inputs changed. The bits are 0x1 loading value, 0x2 hotsheetInfo,
 * 0x4 isAnimatedCount, 0x8 viewModel, 0x10 highestCount and 0x20 full refresh. A click on the row
 * layout reaches _internalCallbackOnClick, which asks the view model to open results for the
 * entry's type.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.BR;

public class HotsheetInfoItemBindingImpl extends HotsheetInfoItemBinding implements com.alsavia.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other layouts and maps no views by id alone, so
     * all six slots are filled by mapBindings from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.alsavia.ui.common.component.AppProgressBar loadingProgressBar;
    @Nullable
    private final android.view.View.OnClickListener hotsheetInfoLayoutClickListener;
    // all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public HotsheetInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HotsheetInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, index 0, used for
        // viewModel.loading. The bindings indexes are 0 layout, 1 icon, 2 label, 3 count text, 4
        // spinner and 5 indicator.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[5]
            );
        // Clears the tags that mapBindings read, so after setup the views carry no binding tags.
        this.countTextView.setTag(null);
        this.hotsheetInfoLayout.setTag(null);
        this.iconImageView.setTag(null);
        this.labelTextView.setTag(null);
        this.listingCountProgressIndicator.setTag(null);
        this.loadingProgressBar = (com.alsavia.ui.common.component.AppProgressBar) bindings[4];
        this.loadingProgressBar.setTag(null);
        setRootTag(root);
        // listeners
        hotsheetInfoLayoutClickListener = new com.alsavia.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which runs with only the full-refresh bit 0x20 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone passes every mask in executeBindings (0x36,
                // 0x29, 0x26, 0x20, 0x22), so every view is recomputed.
                mDirtyFlags = 0x20L;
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
        // Returns false only when variableId matches none of the four variables this layout
        // declares.
        boolean variableSet = true;
            if (BR.hotsheetInfo == variableId) {
                setHotsheetInfo((com.quanelor.data.hotsheet.HotsheetInfo) variable);
            }
            else if (BR.isAnimatedCount == variableId) {
                setIsAnimatedCount((java.lang.Boolean) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((com.alsavia.ui.hotSheet.summary.HotsheetViewModel) variable);
            }
            else if (BR.highestCount == variableId) {
                setHighestCount((java.lang.Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHotsheetInfo(@Nullable com.quanelor.data.hotsheet.HotsheetInfo HotsheetInfo) {
        this.mHotsheetInfo = HotsheetInfo;
        synchronized(this) {
            // 0x2 makes executeBindings reread count and type and refresh the icon, label, count
            // text and indicator.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hotsheetInfo);
        super.requestRebind();
    }
    @Override
    public void setIsAnimatedCount(boolean IsAnimatedCount) {
        this.mIsAnimatedCount = IsAnimatedCount;
        synchronized(this) {
            // 0x4 reruns the count text and indicator adapters, because both take the animation
            // flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isAnimatedCount);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.alsavia.ui.hotSheet.summary.HotsheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 rereads viewModel.loading and re-registers its LiveData. The click handler reads
            // mViewModel directly, so it needs no bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setHighestCount(int HighestCount) {
        this.mHighestCount = HighestCount;
        synchronized(this) {
            // 0x10 reaches only the indicator, through the 0x36 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.highestCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the view model's loading LiveData, registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change marks bit 0x1; returning true lets the base class schedule a
        // rebind, while any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quanelor.data.hotsheet.HotsheetInfo hotsheetInfo = mHotsheetInfo;
        boolean isAnimatedCount = mIsAnimatedCount;
        com.alsavia.ui.hotSheet.summary.HotsheetViewModel viewModel = mViewModel;
        int highestCount = mHighestCount;

        int count = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean viewModelLoadingGetValue = false;
        com.quanelor.data.hotsheet.HotsheetType type = null;
        int viewVISIBLEViewGONE = 0;
        int viewModelBooleanViewGONEV = 0;

        // 0x36 covers hotsheetInfo, isAnimatedCount, highestCount and full refresh. Count is read
        // even when only highestCount or the flag changed, because the indicator needs it too.
        // With hotsheetInfo null, count stays 0 and type stays null.
        if ((dirtyFlags & 0x36L) != 0) {


                if (hotsheetInfo != null) {
                    // read hotsheetInfo.count
                    count = hotsheetInfo.getCount();
                }

                // Type feeds only the icon and label, so it is read just for 0x2 or 0x20.
                if (((dirtyFlags & 0x22L) != 0)) {

                        if (hotsheetInfo != null) {
                            // read hotsheetInfo.type
                            type = hotsheetInfo.getType();
                        }
                }
        }
        // 0x29 covers a loading value change, a new view model, or a full refresh.
        if ((dirtyFlags & 0x29L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            // Registers viewModelLoading as local field 0, so its changes come back through
            // onFieldChange; null is passed when there is no view model or no LiveData.
            updateLiveDataRegistration(0, viewModelLoading);


                // safeUnbox turns a null Boolean into false, so before any value arrives the count
                // shows and the spinner hides.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
            viewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
            viewModelBooleanViewGONEV = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: loading true gives count text GONE and spinner VISIBLE; false or missing gives
        // count text VISIBLE and spinner GONE.
        if ((dirtyFlags & 0x29L) != 0) {

            this.countTextView.setVisibility(viewVISIBLEViewGONE);
            this.loadingProgressBar.setVisibility(viewModelBooleanViewGONEV);
        }
        // The count text is rewritten when the count or the animation flag changes; a highestCount
        // change (0x10) alone does not touch it.
        if ((dirtyFlags & 0x26L) != 0) {

            com.alsavia.ui.hotSheet.summary.HotsheetBindingAdapterKt.setHotsheetLabelCount(this.countTextView, count, isAnimatedCount);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.hotsheetInfoLayout.setOnClickListener(hotsheetInfoLayoutClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.alsavia.ui.hotSheet.summary.HotsheetBindingAdapterKt.setHotsheetTypeIcon(this.iconImageView, type);
            com.alsavia.ui.hotSheet.summary.HotsheetBindingAdapterKt.setHotsheetTypeLabel(this.labelTextView, type);
        }
        // The indicator takes count, highestCount and the animation flag, so a change to any of
        // their bits passes 0x36 and reruns it.
        if ((dirtyFlags & 0x36L) != 0) {

            com.alsavia.ui.hotSheet.summary.HotsheetBindingAdapterKt.setHotsheetIndicatorCount(this.listingCountProgressIndicator, count, highestCount, isAnimatedCount);
        }
    }
    /**
     * Reads mHotsheetInfo and mViewModel at click time, not the values from the last binding pass,
     * and does nothing if either is null. sourceId goes unchecked because the row's listener is
     * the only one created.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // hotsheetInfo
        com.quanelor.data.hotsheet.HotsheetInfo hotsheetInfo = mHotsheetInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.alsavia.ui.hotSheet.summary.HotsheetViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            if (hotsheetInfo != null) {
                // read hotsheetInfo.type
                // read viewModel.openHotsheetResults(hotsheetInfo.type)
                viewModel.openHotsheetResults(hotsheetInfo.getType());
            }
        }
    }

}
