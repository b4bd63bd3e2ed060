/*
 * Connects the settings_preferences_frag layout to its typed binding, which holds one variable,
 * the PreferencesViewModel. mapBindings fills a 10-slot array from the nine mapped ids plus the
 * root, and the private constructor passes every slot to the superclass, including the root
 * NestedScrollView in slot 0. Flag 0x1 marks a new view model and flag 0x2 marks a full
 * invalidation. setVariable routes BR.viewModel to setViewModel, which sets its flag and requests
 * a rebind, while executeBindings only clears the flags and writes nothing to the views.
 */
package com.alsavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alsavia.BR;
import com.alsavia.R;

/**
 * Binds settings_preferences_frag.
 */
public class SettingsPreferencesFragBindingImpl extends SettingsPreferencesFragBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myListingDefaultStatusLayout, 1);
        sViewsWithIds.put(R.id.myListingDefaultStatusFilterValueTextView, 2);
        sViewsWithIds.put(R.id.teamListingsEnabledLayout, 3);
        sViewsWithIds.put(R.id.defaultDownPaymentPercentEditText, 4);
        sViewsWithIds.put(R.id.defaultSortFiltersRecyclerView, 5);
        sViewsWithIds.put(R.id.saveMapSearchCriteriaLayout, 6);
        sViewsWithIds.put(R.id.useLastMapSearchValueTextView, 7);
        sViewsWithIds.put(R.id.saveAdvancedSearchCriteriaLayout, 8);
        sViewsWithIds.put(R.id.rememberLastAdvancedSearchSwitch, 9);
    }

    public SettingsPreferencesFragBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SettingsPreferencesFragBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike layouts that keep a private mboundView0, this root is passed to the superclass
        // and is reached afterwards as contentScrollView.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.alsavia.ui.common.component.PercentTextInputEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.contentScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, replacing any pending 0x1 left by setViewModel.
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
        // Any other id returns false, which tells the caller the variable is not declared for this
        // layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.alsavia.ui.mainmenu.tabcontent.settingsmenu.preferences.PreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alsavia.ui.mainmenu.tabcontent.settingsmenu.preferences.PreferencesViewModel ViewModel) {
        // Null is stored like any other value, and each call notifies BR.viewModel listeners even
        // when the same object is passed again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Neither bit is read here, so a view model change leaves the views as they are.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
