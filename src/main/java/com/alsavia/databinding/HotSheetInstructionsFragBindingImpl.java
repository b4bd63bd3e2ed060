/*
 * Keeps the hot sheet instructions screen in step with its InstructionsViewModel. The loading
 * LiveData switches between the progress bar and the instructions layout, the city maximum
 * LiveData feeds the instructions text, and the configure button opens the city picker. Setters,
 * LiveData observers and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose bits are set. Bit 0x1 marks loading, 0x2 the city maximum, 0x4 a new view model and
 * 0x8 a full refresh.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.generated.callback.OnClickListener;

public class HotSheetInstructionsFragBindingImpl extends HotSheetInstructionsFragBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass. It is only read or written inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public HotSheetInstructionsFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of tagged views in the layout. mapBindings fills the bindings array
        // by index, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HotSheetInstructionsFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves LiveData observer slots, slot 0 for loading and slot 1 for the city
        // maximum, matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (com.google.android.material.button.MaterialButton) bindings[4], (android.widget.TextView) bindings[3], (com.alsavia.ui.common.component.AppProgressBar) bindings[1]);
        this.configureButton.setTag(null);
        this.instructionsTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first binding pass applies the button color and click
        // listener and reads both LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 lies inside both the 0xd and 0xe masks in
            // executeBindings and so already forces every view to refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x8 left by construction, means executeBindings has not
            // yet consumed the pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false and leaves the
        // binding unchanged, and a value of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.hotSheet.instructions.InstructionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.alsavia.ui.hotSheet.instructions.InstructionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is inside both the 0xd and 0xe masks, so a new view model makes the next
            // pass re-read and re-register both LiveData fields. Passing null drops both observers
            // and shows the not-loading state with a null city value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cases follow the slot numbers passed to updateLiveDataRegistration. A true
                // return tells the base class the change needs a rebind.
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCityMaximumSelection((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) marks the loading bit; any other field id is
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCityMaximumSelection(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCityMaximumSelection, int fieldId) {
        // Follows the same rule as for loading, marking bit 0x2 for the city maximum.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that lands while
            // views are being updated sets a fresh bit. A later pass then handles it instead of
            // losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alsavia.ui.hotSheet.instructions.InstructionsViewModel viewModel = this.mViewModel;
        java.lang.Integer viewModelCityMaximumSelectionGetValue = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGetValueUnbox = false;
        int viewModelLoadingViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCityMaximumSelection = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines loading (0x1), a new view model (0x4) and a full refresh (0x8). A
            // change to only the city maximum (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering, even with null, moves the slot-0 observer to the current LiveData,
                // so later loading changes reach onChangeViewModelLoading.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // LiveData counts as not loading.
                viewModelLoadingGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelLoadingGetValueUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // the progress bar is shown while loading, the instructions layout otherwise
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // For example, loading true gives the layout GONE and the progress bar VISIBLE,
                // while false or null gives the reverse.
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGetValueUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe combines the city maximum bit (0x2) with the new-view-model and full-refresh
            // bits.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cityMaximumSelection
                    viewModelCityMaximumSelection = viewModel.getCityMaximumSelection();
                }
                updateLiveDataRegistration(1, viewModelCityMaximumSelection);


                if (viewModelCityMaximumSelection != null) {
                    // read viewModel.cityMaximumSelection.getValue()
                    viewModelCityMaximumSelectionGetValue = viewModelCityMaximumSelection.getValue();
                }
            }
        }
        // Only invalidateAll sets 0x8, so the button color and listener are applied on the first
        // pass and on full refreshes, not when the view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.alsavia.ui.common.bindingadapter.BrandingColorBindingAdaptersKt.setButtonColor(this.configureButton, com.quanelor.data.AppColorTheme.ACCENT);
            this.configureButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The value is null when there is no view model, no LiveData or no value yet, and the
            // adapter receives it as is.
            com.alsavia.ui.hotSheet.instructions.InstructionsBindingAdapterKt.loadUpToCityCountLabel(this.instructionsTextView, viewModelCityMaximumSelectionGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alsavia.ui.hotSheet.instructions.InstructionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is read into a local once, and a click with no view model bound is
        // ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.openCityPicker();
        }
    }
}
