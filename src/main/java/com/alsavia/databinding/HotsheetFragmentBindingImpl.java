/*
 * Drives the hot sheet summary screen from a HotsheetViewModel. Three LiveData fields feed the
 * info list, the frequency chip group and the update-since text view, and three callbacks route
 * taps and frequency choices back to the view model. Bits in mDirtyFlags record what changed: 0x1
 * info items, 0x2 frequencies, 0x4 frequency selection, 0x8 a new view model and 0x10 a full
 * refresh. executeBindings masks these bits to decide which LiveData to re-register and which
 * adapters to call. Each callback carries a source id that selects the view model method to run.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.generated.callback.FrequencySelectionChangeListener;
import com.alsavia.generated.callback.OnClickListener;

public class HotsheetFragmentBindingImpl extends HotsheetFragmentBinding implements com.alsavia.generated.callback.OnClickListener.Listener, FrequencySelectionChangeListener.Listener {

    /**
     * Source id 3. It is attached to changeLocationButton and handled by the case 3 branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Source id 1. It is handed to the frequency picker adapter and forwarded to
     * _internalCallbackOnFrequencySelectionChanged.
     */
    @Nullable
    private final com.alsavia.ui.hotSheet.picker.frequency.FrequencySelectionChangeListener mCallback7;
    /**
     * Source id 2. It is attached to changePropertyTypeButton and handled by the case 2 branch.
     */
    @Nullable
    private final View.OnClickListener mCallback8;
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
    private final NestedScrollView mboundView0;

    public HotsheetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six tagged views: index 0 is the scroll view root, 1 the chip group, 2 the update-since
        // text, 3 the list, and 4 and 5 the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x10 before the
     * first pass. All access happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    private HotsheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves LiveData observer slots 0, 1 and 2 for the info items, the frequencies
        // and the selection, matching onFieldChange.
        super(bindingComponent, root, 3, (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (com.google.android.material.chip.ChipGroup) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2]);
        this.changeLocationButton.setTag(null);
        this.changePropertyTypeButton.setTag(null);
        this.frequencyPicker.setTag(null);
        this.hotsheetInfoRecyclerView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.updateSinceTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        mCallback7 = new FrequencySelectionChangeListener(this, 1);
        mCallback8 = new OnClickListener(this, 2);
        // The ids given to the listeners above must match the cases in the callback methods. The
        // full-refresh bit set here makes the first pass attach the listeners and read every
        // LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask used in executeBindings, so it forces every view update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.hotSheet.summary.HotsheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.alsavia.ui.hotSheet.summary.HotsheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 is inside both 0x19 and 0x1e, so a new view model re-reads and re-registers all
            // three LiveData fields. The button listeners, tied to 0x10, are not set again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is an observer slot number. A true return asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHotsheetInfoItems((androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.hotsheet.HotsheetInfo>>) object, fieldId);
            case 1:
                return onChangeViewModelFrequencies((androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.common.TimeFrequency>>) object, fieldId);
            case 2:
                return onChangeViewModelFrequencySelection((androidx.lifecycle.LiveData<com.quanelor.data.common.TimeFrequency>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelHotsheetInfoItems(androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.hotsheet.HotsheetInfo>> ViewModelHotsheetInfoItems, int fieldId) {
        // Only a whole-value change (BR._all) marks the info-items bit; the frequency handlers
        // below follow the same rule for 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFrequencies(androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.common.TimeFrequency>> ViewModelFrequencies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFrequencySelection(androidx.lifecycle.LiveData<com.quanelor.data.common.TimeFrequency> ViewModelFrequencySelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock the setters use means changes arriving mid-pass set new
            // bits for a later pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.util.List<com.quanelor.data.hotsheet.HotsheetInfo> viewModelHotsheetInfoItemsGetValue = null;
        java.util.List<com.quanelor.data.common.TimeFrequency> viewModelFrequenciesGetValue = null;
        com.alsavia.ui.hotSheet.summary.HotsheetViewModel viewModel = this.mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.common.TimeFrequency>> viewModelFrequencies = null;
        androidx.lifecycle.LiveData<com.quanelor.data.common.TimeFrequency> viewModelFrequencySelection = null;
        androidx.lifecycle.LiveData<java.util.List<com.quanelor.data.hotsheet.HotsheetInfo>> viewModelHotsheetInfoItems = null;
        com.quanelor.data.common.TimeFrequency viewModelFrequencySelectionGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is the info-items bit plus the new-view-model and full-refresh bits. A
            // frequency change alone (0x2 or 0x4) skips this block.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hotsheetInfoItems
                    viewModelHotsheetInfoItems = viewModel.getHotsheetInfoItems();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when no view model
                // is bound, so later list changes reach onChangeViewModelHotsheetInfoItems.
                updateLiveDataRegistration(0, viewModelHotsheetInfoItems);


                if (viewModelHotsheetInfoItems != null) {
                    // read viewModel.hotsheetInfoItems.getValue()
                    viewModelHotsheetInfoItemsGetValue = viewModelHotsheetInfoItems.getValue();
                }
            }
            // Both frequency LiveData are fetched together when either one changes, so slots 1 and
            // 2 always follow the same view model.
            if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.frequencies
                    viewModelFrequencies = viewModel.getFrequencies();
                    // read viewModel.frequencySelection
                    viewModelFrequencySelection = viewModel.getFrequencySelection();
                }
                updateLiveDataRegistration(1, viewModelFrequencies);
                updateLiveDataRegistration(2, viewModelFrequencySelection);




                if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelFrequencies != null) {
                        // read viewModel.frequencies.getValue()
                        viewModelFrequenciesGetValue = viewModelFrequencies.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelFrequencySelection != null) {
                        // read viewModel.frequencySelection.getValue()
                        viewModelFrequencySelectionGetValue = viewModelFrequencySelection.getValue();
                    }
                }
            }
        }
        // Only the full-refresh bit passes this test, so the button listeners are set on the first
        // pass and after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.changeLocationButton.setOnClickListener(mCallback9);
            this.changePropertyTypeButton.setOnClickListener(mCallback8);
        }
        // the binding adapters receive the LiveData objects themselves
        if ((dirtyFlags & 0x1eL) != 0) {

            // For example, a selection change (0x4) passes both 0x1e and 0x1c and refreshes the
            // picker and the text view. A change to the frequency list (0x2) passes 0x1e only and
            // leaves the text view alone.
            com.alsavia.ui.hotSheet.picker.frequency.FrequencyPickerBindingAdapterKt.setFrequencies(this.frequencyPicker, viewModelFrequencies, viewModelFrequencySelection, mCallback7);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter receives null for the LiveData when no view model is bound.
            com.alsavia.ui.hotSheet.summary.HotsheetBindingAdapterKt.hotsheetInfoItems(this.hotsheetInfoRecyclerView, viewModelHotsheetInfoItems);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            com.alsavia.ui.hotSheet.picker.frequency.FrequencyLabelBindingAdapterKt.setFrequencyLabel(this.updateSinceTextView, viewModelFrequencySelection);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull;
        // Source ids 3 and 2 come from the two button listeners; any other id does nothing.
        switch (sourceId) {
            case 3: {
                // viewModel
                com.alsavia.ui.hotSheet.summary.HotsheetViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The view model is read once into a local, and with none bound the tap is
                // ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLocationPicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.alsavia.ui.hotSheet.summary.HotsheetViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openListingCategoryPicker();
                }
                break;
            }
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnFrequencySelectionChanged(int sourceId, com.quanelor.data.common.TimeFrequency callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alsavia.ui.hotSheet.summary.HotsheetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The chosen frequency is forwarded unchanged. With no view model bound, the selection is
        // dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.updateFrequency(callbackArg_0);
        }
    }
}
