/*
 * Wires the previous and next listing buttons of a bottom navigation bar to a
 * ListingInfoViewModel, and keeps the contact button as a plain view reference. The constructor
 * creates two click listeners once, with source ids 1 and 2, and both route back into
 * _internalCallbackOnClick. That method reads mViewModel at click time and calls
 * loadPreviousListing or loadNextListing. mDirtyFlags uses bit 0x1 for a new view model and 0x2
 * for invalidateAll. executeBindings attaches the listeners only on 0x2, since swapping the view
 * model needs no view update.
 */
package com.alsavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alsavia.BR;
import com.alsavia.R;

public class ListingInfoBottomNavigationFragBindingImpl extends ListingInfoBottomNavigationFragBinding implements com.alsavia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the contact button is found by id; slots 1 and 2 are the tagged image buttons.
        sViewsWithIds.put(R.id.contactAgentButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Listener for the previous button with source id 1; mCallback5 carries id 2 for the next
     * button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    
    private long mDirtyFlags = -1L;
    public ListingInfoBottomNavigationFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListingInfoBottomNavigationFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            // =   3
            , (android.widget.Button) bindings[3]
            // =   2
            , (android.widget.ImageButton) bindings[2]
            // =   1
            , (android.widget.ImageButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextListingButton.setTag(null);
        this.previousListingButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback5 = new com.alsavia.generated.callback.OnClickListener(this, 2);
        // The source id picks the branch in _internalCallbackOnClick: 1 loads the previous listing
        // and 2 the next.
        this.mCallback4 = new com.alsavia.generated.callback.OnClickListener(this, 1);
        // initiate
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but that bit triggers
                // no view work anyway.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.listingInfo.ListingInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.alsavia.ui.listingInfo.ListingInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model, and the requestRebind below schedules
            // executeBindings, which finds nothing to update for this bit.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
                default:
            }
        return false;
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from a listener built in the constructor; ids other than 1 and 2 match no
        // case and do nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alsavia.ui.listingInfo.ListingInfoViewModel viewModel = mViewModel;



                // A click that arrives before setViewModel, or after the view model was set to
                // null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loadNextListing();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.alsavia.ui.listingInfo.ListingInfoViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.loadPreviousListing();
                }
                break;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.alsavia.ui.listingInfo.ListingInfoViewModel viewModel = mViewModel;
        // Listeners are attached only after invalidateAll (bit 0x2), so the constructor's call
        // makes the first pass set both. A later setViewModel yields only 0x1 and leaves them as
        // they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.nextListingButton.setOnClickListener(mCallback5);
            this.previousListingButton.setOnClickListener(mCallback4);
        }
    }
}
